// Stand-in for the outside graph library's b.e.bl: a router's route strategy. No member of it is called.
package b.e;

public interface bl {
}
