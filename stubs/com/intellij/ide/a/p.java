// Stand-in for the host program's counter class com.intellij.ide.a.p: o() reads the counter and
// e(int) sets it.
package com.intellij.ide.a;

public final class p {
    private static int count;

    private p() {
    }

    public static int o() {
        return count;
    }

    public static void e(int value) {
        count = value;
    }
}
