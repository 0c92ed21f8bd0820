// Stand-in for the outside graph library's b.util.WrappingCopyFactory: copies a graph into another
// through a wrapped CopyFactory, with hooks subclasses override around each step.
package b.util;

import b.graph.Edge;
import b.graph.EdgeCursor;
import b.graph.Graph;
import b.graph.Node;
import b.graph.NodeCursor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WrappingCopyFactory {
    private final CopyFactory delegate;

    public WrappingCopyFactory(CopyFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Copies every node and edge of source into target. Returns the map from each source node to
     * its copy.
     */
    public Map copy(Graph source, Graph target) {
        List nodes = new ArrayList();
        for (NodeCursor c = source.nodes(); c.valid(); c.next()) {
            nodes.add(c.node());
        }
        return copy(source, target, nodes);
    }

    /**
     * Copies the given nodes of source, and the edges between them, into target. Returns the map
     * from each given node to its copy.
     */
    public Map copy(Graph source, Graph target, Collection nodes) {
        beginCopy(source, target);
        Map nodeMap = new HashMap();
        for (Iterator i = nodes.iterator(); i.hasNext();) {
            Node node = (Node) i.next();
            Node copy = delegate.copyNode(target, node);
            nodeMap.put(node, copy);
            transferEdge(node, copy);
        }
        copyEdges(source, target, nodeMap, new HashMap());
        return nodeMap;
    }

    protected void beginCopy(Graph source, Graph target) {
    }

    /** Runs after each node is copied. */
    protected void transferEdge(Node original, Node copy) {
    }

    /** Copies the edges of source whose ends were both copied, and records them in edgeMap. */
    public void copyEdges(Graph source, Graph target, Map nodeMap, Map edgeMap) {
        for (EdgeCursor c = source.edges(); c.valid(); c.next()) {
            Edge edge = c.edge();
            Node from = (Node) nodeMap.get(edge.source());
            Node to = (Node) nodeMap.get(edge.target());
            if (from != null && to != null) {
                Edge copy = delegate.copyEdge(target, from, to, edge);
                edgeMap.put(edge, copy);
                copyNodeRealizer(edge, copy);
            }
        }
    }

    /** Runs after each edge is copied. */
    protected void copyNodeRealizer(Edge original, Edge copy) {
    }
}
