/*
 * Extends ModularKeyPair with six BigInteger key components and a class-wide derivationKey string.
 * Construction is handed entirely to ModularKeyPair, so the same public-value check and secret
 * derivation run there. Each getter returns its field as stored. A static initializer gives
 * derivationKey a non-null value when the class loads.
 */
package com.jetbrains.crypto.keys;

import java.math.BigInteger;

public class CrtKeyPair extends ModularKeyPair {
    private BigInteger primeP;
    private BigInteger primeQ;
    private BigInteger exponentD;
    private BigInteger crtCoefficient;
    private BigInteger exponentE;
    private BigInteger crtExponentQ;
    private static String derivationKey;

    /**
     * All five arguments pass unchanged to ModularKeyPair, whose constructor does the validation
     * and sets the shared secret and public value.
     */
    public CrtKeyPair(boolean flag, char keyHigh, BigInteger secret, BigInteger publicValue, long keyLow) {
        super(flag, keyHigh, secret, publicValue, keyLow);
    }

    public BigInteger getPrimeP() {
        return this.primeP;
    }

    public BigInteger getPrimeQ() {
        return this.primeQ;
    }

    public BigInteger getExponentD() {
        return this.exponentD;
    }

    public BigInteger getCrtCoefficient() {
        return this.crtCoefficient;
    }

    public BigInteger getExponentE() {
        return this.exponentE;
    }

    public BigInteger getCrtExponentQ() {
        return this.crtExponentQ;
    }

    public static void setDerivationKey(String value) {
        derivationKey = value;
    }

    public static String getDerivationKey() {
        return derivationKey;
    }

    static {
        // Runs once at class load, so getDerivationKey returns null only if setDerivationKey(null)
        // is called later.
        if (getDerivationKey() == null) {
            setDerivationKey("");
        }

    }
}
