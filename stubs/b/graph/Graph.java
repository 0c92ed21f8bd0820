// Stand-in for the outside graph library's b.graph.Graph: a graph that creates and lists its nodes
// and edges and keeps data providers by key.
package b.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Graph {
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final Map providers = new HashMap();

    public Graph() {
    }

    public Node createNode() {
        Node node = new Node();
        nodes.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        return edge;
    }

    /** A cursor over the nodes there are now; nodes created later are not visited. */
    public NodeCursor nodes() {
        return new NodeCursor(new ArrayList(nodes));
    }

    /** A cursor over the edges there are now; edges created later are not visited. */
    public EdgeCursor edges() {
        return new EdgeCursor(new ArrayList(edges));
    }

    /** Registers the provider under the key, replacing one already there. */
    public void addDataProvider(Object key, DataProvider provider) {
        providers.put(key, provider);
    }

    /** The provider registered under the key, or null. */
    public DataProvider getProvider(Object key) {
        return (DataProvider) providers.get(key);
    }
}
