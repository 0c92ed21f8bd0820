// Stand-in for the outside graph library's b.graph.EdgeCursor: walks a list of edges in order.
package b.graph;

import java.util.List;

public class EdgeCursor {
    private final List edges;
    private int index;

    EdgeCursor(List edges) {
        this.edges = edges;
    }

    public boolean valid() {
        return index < edges.size();
    }

    public Edge edge() {
        return (Edge) edges.get(index);
    }

    public void next() {
        index++;
    }
}
