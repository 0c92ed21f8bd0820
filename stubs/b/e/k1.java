// Stand-in for the outside graph library's b.e.k1: a router's route style. No member of it is called.
package b.e;

public interface k1 {
}
