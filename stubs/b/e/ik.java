// Stand-in for the outside graph library's b.e.ik: a part type of a GenericNodeRealizer
// configuration. No member of it is called.
package b.e;

public interface ik {
}
