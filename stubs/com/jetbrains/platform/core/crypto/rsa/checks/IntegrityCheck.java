// Stand-in for the host program's licence integrity check. It always refuses.
package com.jetbrains.platform.core.crypto.rsa.checks;

public final class IntegrityCheck {

    private IntegrityCheck() {
    }

    public static boolean check(int id, String name, short low, char tag) {
        return false;
    }
}
