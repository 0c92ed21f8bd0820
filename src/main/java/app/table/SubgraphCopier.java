/*
 * Copy factory that, around the delegate's graph copy, carries group membership and parent links
 * over to the target graph. beginCopy picks the group-flag provider and makes sure the target has
 * a GroupHierarchy. transferEdge marks the copies of flagged nodes as groups through that
 * hierarchy. copyEdges then rebuilds parent links from node and parent ids and clears both fields,
 * so beginCopy has to run before the other two.
 */
package app.table;

import b.e.b.GroupHierarchy;
import b.layout.grouping.GroupKeys;
import b.util.ProviderFactory;
import java.util.HashMap;
import java.util.Map;

public class SubgraphCopier extends b.util.WrappingCopyFactory
{
    /**
     * Hierarchy of the graph being filled; set in beginCopy and cleared at the end of copyEdges.
     */
    private GroupHierarchy targetHierarchy;
    /**
     * Group flag per source node; falls back to a constant false provider when none is found.
     */
    private b.graph.DataProvider groupFlags;
    
    public SubgraphCopier()
    {
        // The actual node and edge copying is delegated to a DefaultGraphCopyFactory.
        this(new DefaultGraphCopyFactory());
    }
    
    public SubgraphCopier(final b.util.CopyFactory delegate)
    {
        super(delegate);
    }
    
    protected void beginCopy(final b.graph.Graph source, final b.graph.Graph target)
    {
        final boolean altMode = RouteFlags.altMode;
        super.beginCopy(source, target);
        // The source's own hierarchy is preferred; without one, or with altMode set, the provider
        // under GROUP_KEY is used.
        final GroupHierarchy sourceHierarchy = this.getHierarchy(source);
        if (sourceHierarchy != null) {
            this.groupFlags = sourceHierarchy.getGroupFlags();
            if (altMode) {
                this.groupFlags = source.getProvider(GroupKeys.GROUP_KEY);
            }
        }
        else {
            this.groupFlags = source.getProvider(GroupKeys.GROUP_KEY);
        }
        // Without any flags no node becomes a group, so no target hierarchy is needed and the
        // method returns here unless altMode is set.
        if (this.groupFlags == null) {
            this.groupFlags = ProviderFactory.constant(Boolean.FALSE);
            if (!altMode) {
                return;
            }
        }
        this.targetHierarchy = this.getHierarchy(target);
        // A target without a hierarchy gets a new one; this cast requires such a target to be a
        // Projector.
        if (this.targetHierarchy == null) {
            ((Projector)target).setHierarchy(this.targetHierarchy = new GroupHierarchy(target));
        }
    }
    
    // rebuilds the parent relations of the copied nodes from the ids of the source graph
    public void copyEdges(final b.graph.Graph source, final b.graph.Graph target, final Map nodeMap, final Map edgeMap) {
        final boolean altMode = RouteFlags.altMode;
        super.copyEdges(source, target, nodeMap, edgeMap);
        final GroupHierarchy sourceHierarchy = this.getHierarchy(source);
        b.graph.DataProvider ids;
        b.graph.DataProvider parentIds;
        // Ids and parent ids come from the same place as the flags in beginCopy: the source
        // hierarchy, or the providers under NODE_ID_KEY and PARENT_ID_KEY.
        if (sourceHierarchy != null) {
            ids = sourceHierarchy.getNodeIds();
            parentIds = sourceHierarchy.getParentIds();
            if (altMode) {
                ids = source.getProvider(GroupKeys.NODE_ID_KEY);
                parentIds = source.getProvider(GroupKeys.PARENT_ID_KEY);
            }
        }
        else {
            ids = source.getProvider(GroupKeys.NODE_ID_KEY);
            parentIds = source.getProvider(GroupKeys.PARENT_ID_KEY);
        }
        // Parents are rebuilt only when beginCopy set up a target hierarchy and both id providers
        // exist. Example: node A with id 7 and node B with parent id 7 give parents[B] = A, and
        // the copy of B becomes a child of the copy of A.
        if (this.targetHierarchy != null && ids != null && parentIds != null) {
            // If several nodes share one id, the last one wins in nodesById; a parent id with no
            // matching node maps to null and is skipped later.
            final HashMap nodesById = new HashMap();
            final HashMap parents = new HashMap();
            
            b.graph.NodeCursor cursor = source.nodes();
            while (true) {
                if (cursor.valid()) {
                    final b.graph.Node node = cursor.node();
                    nodesById.put(ids.get(node), node);
                    cursor.next();
                    // With altMode set, each of these loops stops after one node without resetting
                    // the cursor.
                    if (altMode) {
                        break;
                    }
                    continue;
                }
                cursor = source.nodes();
                break;
            }
            
            while (true) {
                if (cursor.valid()) {
                    final b.graph.Node node = cursor.node();
                    parents.put(node, nodesById.get(parentIds.get(node)));
                    cursor.next();
                    if (altMode) {
                        break;
                    }
                    continue;
                }
                cursor = source.nodes();
                break;
            }
            
            do {
                if (!cursor.valid()) {
                    break;
                }
                final b.graph.Node node = cursor.node();
                final b.graph.Node parent = (b.graph.Node) parents.get(node);
                // With altMode set the method returns here, before the fields are cleared.
                if (altMode) {
                    return;
                }
                // A link is set only when the node has a parent and both the node and its parent
                // have copies in nodeMap.
                if (parent != null) {
                    final b.graph.Node copy = (b.graph.Node) nodeMap.get(node);
                    if (copy != null) {
                        final b.graph.Node parentCopy = (b.graph.Node) nodeMap.get(parent);
                        if (parentCopy != null) {
                            this.targetHierarchy.setParent(copy, parentCopy);
                        }
                    }
                }
                cursor.next();
            } while (!altMode);
        }
        // With both fields cleared, transferEdge needs another beginCopy before it can run again.
        this.targetHierarchy = null;
        this.groupFlags = null;
    }
    
    /**
     * A Projector supplies its own hierarchy; any other graph uses the one registered through
     * GroupHierarchy.forGraph, or null.
     */
    private GroupHierarchy getHierarchy(final b.graph.Graph graph) {
        GroupHierarchy hierarchy = null;
       
            if (graph instanceof Projector) {
                hierarchy = ((Projector)graph).getHierarchy();
            }
            else if (GroupHierarchy.forGraph(graph) != null) {
                hierarchy = GroupHierarchy.forGraph(graph);
            }
       
        return hierarchy;
    }
    
    /**
     * targetHierarchy is null only while the flags are the constant false provider, so makeGroup is
     * not reached then.
     */
    protected void transferEdge(final b.graph.Node original, final b.graph.Node copy) {
        super.transferEdge(original, copy);
        // groupFlags must have been set by beginCopy; a true flag for the original node turns its
        // copy into a group.
        if (this.groupFlags.getBool(original)) {
            this.targetHierarchy.makeGroup(copy);
        }
    }
    
    /**
     * Only delegates to the inherited implementation.
     */
    protected void copyNodeRealizer(final b.graph.Edge original, final b.graph.Edge copy) {
        super.copyNodeRealizer(original, copy);
    }
}
