// Stand-in for the host runtime's runtime.keys.KeyDerivation: a plain mixing of the numbers it is
// given, not any real key derivation.
package runtime.keys;

public final class KeyDerivation {
    private final long state;

    private KeyDerivation(long state) {
        this.state = state;
    }

    public static KeyDerivation create(long first, long second, Object context) {
        return new KeyDerivation(first * 31 + second);
    }

    public long derive(long value) {
        return state ^ value;
    }
}
