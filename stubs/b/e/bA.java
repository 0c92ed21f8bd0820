// Stand-in for the outside graph library's b.e.bA: a router's spacing handler. No member of it is called.
package b.e;

public interface bA {
}
