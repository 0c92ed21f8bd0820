// Stand-in for the outside graph library's b.e.j8: a router's route listener. No member of it is called.
package b.e;

public interface j8 {
}
