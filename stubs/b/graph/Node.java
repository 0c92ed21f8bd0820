// Stand-in for the outside graph library's b.graph.Node: a node, made by Graph.createNode.
package b.graph;

public class Node {
    Node() {
    }
}
