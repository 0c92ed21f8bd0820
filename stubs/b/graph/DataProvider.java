// Stand-in for the outside graph library's b.graph.DataProvider: gives a value for an item of a
// graph.
package b.graph;

public interface DataProvider {
    Object get(Object item);

    /** The value read as a flag: true only for Boolean.TRUE. */
    default boolean getBool(Object item) {
        return Boolean.TRUE.equals(get(item));
    }
}
