// Stand-in for the outside graph library's b.graph.NodeCursor: walks a list of nodes in order.
package b.graph;

import java.util.List;

public class NodeCursor {
    private final List nodes;
    private int index;

    NodeCursor(List nodes) {
        this.nodes = nodes;
    }

    public boolean valid() {
        return index < nodes.size();
    }

    public Node node() {
        return (Node) nodes.get(index);
    }

    public void next() {
        index++;
    }
}
