package com.jetbrains.crypto.keys;

/**
 * Base of the key pairs. The marker names the kind of pair; the pairs check it before they use
 * their values.
 */
public class KeyPairBase {

    public KeyPairBase(boolean flag) {
    }

    public String getMarker() {
        return getClass().getName();
    }
}
