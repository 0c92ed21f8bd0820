// Stand-in for the outside graph library's b.e.bV: a router's route validator. No member of it is called.
package b.e;

public interface bV {
}
