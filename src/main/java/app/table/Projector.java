package app.table;

import b.e.b.GroupHierarchy;

/**
 * A graph that holds its group hierarchy and gives what is drawn for each of its items.
 */
public class Projector extends b.graph.Graph {
    private GroupHierarchy hierarchy;

    public Projector() {
    }

    /**
     * Null until a hierarchy is set.
     */
    public GroupHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(GroupHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    /**
     * Each item of the graph is drawn as itself.
     */
    public Object project(Object item) {
        return item;
    }
}
