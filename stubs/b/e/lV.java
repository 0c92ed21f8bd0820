// Stand-in for the outside graph library's b.e.lV: a router's stub handler. No member of it is called.
package b.e;

public interface lV {
}
