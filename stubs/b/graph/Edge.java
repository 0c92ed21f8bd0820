// Stand-in for the outside graph library's b.graph.Edge: an edge between two nodes, made by
// Graph.createEdge.
package b.graph;

public class Edge {
    private final Node source;
    private final Node target;

    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }
}
