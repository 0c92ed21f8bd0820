/*
 * Copies graphs with SubgraphCopier into a Projector and checks the group structure of the copy.
 * Groups described by data providers or by a GroupHierarchy both come out as group flags and
 * parent links between the copies. A chosen subset of nodes keeps only the links and edges inside
 * that subset. A graph without group marking yields no hierarchy.
 */
package app.table;

import static org.junit.Assert.*;

import b.e.b.GroupHierarchy;
import b.graph.Edge;
import b.graph.Graph;
import b.graph.Node;
import b.layout.grouping.GroupKeys;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class SubgraphCopierTest {
    @Test
    public void groupsFromProvidersAreCopied() {
        Graph source = new Graph();
        Node group = source.createNode();
        Node child = source.createNode();
        Map flags = new HashMap();
        Map ids = new HashMap();
        Map parentIds = new HashMap();
        flags.put(group, Boolean.TRUE);
        ids.put(group, "g");
        ids.put(child, "c");
        parentIds.put(child, "g");
        // a parent id that names no node leaves the node top-level
        parentIds.put(group, "missing");
        // The providers read through each map's get, so a node missing from a map yields null for
        // that key.
        source.addDataProvider(GroupKeys.GROUP_KEY, flags::get);
        source.addDataProvider(GroupKeys.NODE_ID_KEY, ids::get);
        source.addDataProvider(GroupKeys.PARENT_ID_KEY, parentIds::get);
        assertGroupsCopied(source, group, child);
    }

    @Test
    public void groupsFromHierarchyAreCopied() {
        Graph source = new Graph();
        Node group = source.createNode();
        Node child = source.createNode();
        GroupHierarchy hierarchy = new GroupHierarchy(source);
        hierarchy.makeGroup(group);
        hierarchy.setParent(child, group);
        assertGroupsCopied(source, group, child);
    }

    /**
     * Shared by both group sources. It adds an edge from group to child and copies the whole
     * graph. It then expects the returned map to send each source node to its copy, the group flag
     * on the group's copy only, the child's parent link pointing at the group's copy, and the one
     * edge rebuilt between the copies.
     */
    private static void assertGroupsCopied(Graph source, Node group, Node child) {
        source.createEdge(group, child);
        Projector target = new Projector();
        Map copies = new SubgraphCopier().copy(source, target);
        Object groupCopy = copies.get(group);
        Object childCopy = copies.get(child);
        GroupHierarchy hierarchy = target.getHierarchy();
        assertTrue(hierarchy.getGroupFlags().getBool(groupCopy));
        assertFalse(hierarchy.getGroupFlags().getBool(childCopy));
        // The stored parent is the group's copy object itself, not the source id string.
        assertSame(groupCopy, hierarchy.getParentIds().get(childCopy));
        assertNull(hierarchy.getParentIds().get(groupCopy));
        Edge edge = target.edges().edge();
        assertSame(groupCopy, edge.source());
        assertSame(childCopy, edge.target());
    }

    @Test
    public void chosenNodesAreCopiedWithTheirGroupsOnly() {
        Graph source = new Graph();
        Node group = source.createNode();
        Node child = source.createNode();
        Node other = source.createNode();
        GroupHierarchy hierarchy = new GroupHierarchy(source);
        hierarchy.makeGroup(group);
        hierarchy.setParent(child, group);
        source.createEdge(child, other);

        Projector alone = new Projector();
        // Copying the child alone drops its link to the group, since the group is not part of the
        // copy.
        Map alones = new SubgraphCopier().copy(source, alone, Collections.singleton(child));
        assertNull(alone.getHierarchy().getParentIds().get(alones.get(child)));

        Projector target = new Projector();
        Map copies = new SubgraphCopier().copy(source, target, Arrays.asList(group, child));
        // other is left out, so only two nodes are copied and the edge from child to other is not
        // rebuilt.
        assertEquals(2, copies.size());
        assertTrue(target.getHierarchy().getGroupFlags().getBool(copies.get(group)));
        assertSame(copies.get(group), target.getHierarchy().getParentIds().get(copies.get(child)));
        assertFalse(target.edges().valid());
    }

    @Test
    public void graphWithoutGroupMarkerCopiesWithoutHierarchy() {
        Graph source = new Graph();
        source.createNode();
        Projector target = new Projector();
        new SubgraphCopier().copy(source, target);
        assertTrue(target.nodes().valid());
        // With no group marking on the source, the target's hierarchy is null, though the node
        // itself is still copied.
        assertNull(target.getHierarchy());
    }
}
