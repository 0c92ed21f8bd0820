// Stand-in for the outside graph library's b.e.gN: a router's shape handler. No member of it is called.
package b.e;

public interface gN {
}
