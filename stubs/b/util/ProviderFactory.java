// Stand-in for the outside graph library's b.util.ProviderFactory: makes data providers.
package b.util;

import b.graph.DataProvider;

public final class ProviderFactory {
    private ProviderFactory() {
    }

    /** A provider that gives the same value for every item. */
    public static DataProvider constant(Object value) {
        return item -> value;
    }
}
