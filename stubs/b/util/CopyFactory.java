// Stand-in for the outside graph library's b.util.CopyFactory: makes the copy of a node or an edge
// in a target graph.
package b.util;

import b.graph.Edge;
import b.graph.Graph;
import b.graph.Node;

public interface CopyFactory {
    Node copyNode(Graph target, Node original);

    /** Copies the edge between the given ends, which are already in the target. */
    Edge copyEdge(Graph target, Node source, Node targetNode, Edge original);
}
