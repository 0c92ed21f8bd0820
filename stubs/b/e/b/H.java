// Stand-in for the outside graph library's b.e.b.H: a part type of a GenericNodeRealizer
// configuration. No member of it is called.
package b.e.b;

public interface H {
}
