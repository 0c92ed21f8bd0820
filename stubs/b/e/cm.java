// Stand-in for the outside graph library's b.e.cm: a router's endpoint handler. No member of it is called.
package b.e;

public interface cm {
}
