/*
 * Checks that CrtKeyPair can't be built with any arguments. The first call fails in the class's
 * static set-up, with an IndexOutOfBoundsException as the cause.
 */
package com.jetbrains.crypto.keys;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;

import org.junit.Test;

public class CrtKeyPairTest {

    @Test
    public void staticSetUpRefusesEveryKeyPair() {
        try {
            new CrtKeyPair(true, 'a', BigInteger.ONE, BigInteger.TEN, 1L);
            fail("a key pair was made");
        } catch (ExceptionInInitializerError expected) {
            assertTrue(expected.getCause() instanceof IndexOutOfBoundsException);
        }
        // Relies on the first call having already run the failed set-up, so the order of the two
        // calls matters.
        try {
            new CrtKeyPair(false, '\0', BigInteger.valueOf(3), BigInteger.valueOf(7), -5L);
            fail("a key pair was made");
        } catch (NoClassDefFoundError expected) {
            // the failed set-up is final for the class
        }
    }
}
