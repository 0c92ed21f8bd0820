// Stand-in for the outside graph library's b.e.eg: a router's path calculator. No member of it is called.
package b.e;

public interface eg {
}
