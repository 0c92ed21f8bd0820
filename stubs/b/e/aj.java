// Stand-in for the outside graph library's b.e.aj: a router's route finder. No member of it is called.
package b.e;

public interface aj {
}
