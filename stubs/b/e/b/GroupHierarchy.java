// Stand-in for the outside graph library's b.e.b.GroupHierarchy: which nodes of a graph are groups
// and which group each node lies in. Each node serves as its own id.
package b.e.b;

import b.graph.DataProvider;
import b.graph.Graph;
import b.graph.Node;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class GroupHierarchy {
    private static final Map hierarchies = new WeakHashMap();
    private final Set groups = new HashSet();
    private final Map parents = new HashMap();

    /** Becomes the hierarchy forGraph gives for the graph. */
    public GroupHierarchy(Graph graph) {
        hierarchies.put(graph, this);
    }

    /** The hierarchy last made for the graph, or null. */
    public static GroupHierarchy forGraph(Graph graph) {
        return (GroupHierarchy) hierarchies.get(graph);
    }

    public DataProvider getGroupFlags() {
        return node -> Boolean.valueOf(groups.contains(node));
    }

    public DataProvider getNodeIds() {
        return node -> node;
    }

    /** The id of each node's parent, null for a top-level node. */
    public DataProvider getParentIds() {
        return parents::get;
    }

    public void setParent(Node node, Node parent) {
        parents.put(node, parent);
    }

    public void makeGroup(Node node) {
        groups.add(node);
    }
}
