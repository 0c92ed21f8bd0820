// Stand-in for the host runtime's runtime.reflect.MethodTable, which resolves hashed method ids.
// It builds argument arrays, but resolves no hidden id: lookup always throws.
package runtime.reflect;

import java.lang.reflect.Method;

public final class MethodTable {

    private MethodTable() {
    }

    public static Object[] noArgs() {
        return new Object[0];
    }

    public static Object[] argsOf(Object value) {
        return new Object[] {value};
    }

    public static Object[] argsOfLong(long value) {
        return new Object[] {Long.valueOf(value)};
    }

    public static Method lookup(long id, long key) throws NoSuchMethodException {
        throw new NoSuchMethodException("hidden method id " + id + " is not resolved");
    }
}
