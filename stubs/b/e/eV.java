// Stand-in for the outside graph library's b.e.eV: a router's arrow handler. No member of it is called.
package b.e;

public interface eV {
}
