// Stand-in for the outside graph library's b.e.e_: a router's label handler. No member of it is called.
package b.e;

public interface e_ {
}
