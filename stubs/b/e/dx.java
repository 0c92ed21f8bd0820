// Stand-in for the outside graph library's b.e.dx: a router's route decorator. No member of it is called.
package b.e;

public interface dx {
}
