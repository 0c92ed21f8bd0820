// Stand-in for the outside graph library's b.e.c_: a router's connector listener. No member of it is called.
package b.e;

public interface c_ {
}
