// Stand-in for the outside graph library's b.e.j0: a router's bend handler. No member of it is called.
package b.e;

public interface j0 {
}
