// Stand-in for the outside graph library's b.layout.grouping.GroupKeys: the keys under which a
// graph's group data providers are registered.
package b.layout.grouping;

public final class GroupKeys {
    /** Provider of each node's flag: true for a group node. */
    public static final Object GROUP_KEY = "GROUP_KEY";
    /** Provider of each node's id. */
    public static final Object NODE_ID_KEY = "NODE_ID_KEY";
    /** Provider of the id of each node's parent group. */
    public static final Object PARENT_ID_KEY = "PARENT_ID_KEY";

    private GroupKeys() {
    }
}
