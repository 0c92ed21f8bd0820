package app.table;

import b.graph.Edge;
import b.graph.Graph;
import b.graph.Node;

/**
 * The plain copy factory: a new node for a node, a new edge between the copied ends for an edge.
 */
class DefaultGraphCopyFactory implements b.util.CopyFactory {
    public Node copyNode(final Graph target, final Node original) {
        return target.createNode();
    }

    public Edge copyEdge(final Graph target, final Node source, final Node targetNode, final Edge original) {
        return target.createEdge(source, targetNode);
    }
}
