/*
 * Builds a key pair from a secret and a public value. The public value is accepted when the flag
 * is set or an int looked up reflectively on it is odd, and the secret is stored only after
 * applyExponent transforms or checks it. Static initialization decrypts a five-entry string table
 * with DES/CBC under a key derived from seed. It then parses one entry as the hexadecimal modulus
 * and obtains publicExponent from a reflective static call. decryptString lazily turns table
 * entries into messages and check arguments, and sneakyThrow rethrows each caught throwable
 * unchecked. The constructor, applyExponent and decryptString all depend on the static initializer
 * having finished.
 */
package com.jetbrains.crypto.keys;

import runtime.keys.KeyDerivation;
import runtime.reflect.MethodTable;

import com.intellij.ide.a.p;
import com.jetbrains.platform.core.crypto.rsa.checks.IntegrityCheck;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ModularKeyPair extends KeyPairBase {
    /**
     * Parsed in base 16 from a decrypted table entry, and passed as the argument of the reflective
     * reduce call in applyExponent.
     */
    private static final BigInteger modulus;
    /**
     * Result of a reflective static call with argument 1L, and compared against the reduced value
     * in applyExponent.
     */
    private static final BigInteger publicExponent;
    private BigInteger sharedSecret;
    private BigInteger publicValue;
    private static String keyMaterial;
    /**
     * Declared before the static block, so it is already set when that block derives its DES key;
     * every key derivation in the class XORs it in.
     */
    private static final long seed = KeyDerivation.create(3215738181359550085L, -1289275366666070891L, (Object)null).derive(126049108499515L);
    /**
     * First-stage decrypted entries, indexed by the slot that decryptString computes.
     */
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;
    /**
     * Keyed by thread id, so each thread reuses its own Cipher, key factory and zero IV across
     * decryptString calls.
     */
    private static final Map threadCipherCache = new HashMap(13);

    public ModularKeyPair(boolean flag, char keyHigh, BigInteger secret, BigInteger publicValue, long keyLow) {
        super(flag);
        // Packs keyHigh into the top 16 bits and the low 48 bits of keyLow below it, then XORs
        // seed; for example, keyHigh 1 and keyLow 0x0001000000000005 give 0x0001000000000005
        // before the XOR, because the shifts clear keyLow's top 16 bits.
        long key = ((long) keyHigh << 48 | keyLow << 16 >>> 16) ^ seed;
        long derived = key ^ 0x67c2bb9ba078L;
        // derived is split the same way the key was packed, so applyExponent rebuilds its key as
        // derived ^ seed; nextLow is masked to 48 bits and is therefore never negative.
        int nextHigh = (int) (derived >>> 48);
        long nextLow = derived << 16 >>> 16;
        String marker = getMarker();
        try {
            if (marker != null) {
                // The public value is accepted when the flag is set or its looked-up int value is odd
                validated: {
                    int flags = flag ? 1 : 0;
                    // A char is never negative, so this test always passes and the lookup runs
                    // whenever flag is false.
                    if (keyHigh >= '\0') {
                        if (flags != 0) {
                            break validated;
                        }
                        Object[] args = MethodTable.noArgs();
                        Method method = MethodTable.lookup(-5163026915623817636L, key);
                        try {
                            flags = (Integer) method.invoke(publicValue, args);
                        } catch (InvocationTargetException e) {
                            // Unwrapping makes the looked-up method's own exception propagate
                            // instead of the reflection wrapper.
                            throw e.getTargetException();
                        }
                    }
                    if ((flags & 1) != 0) {
                        break validated;
                    }
                    throw passThrough(new IllegalArgumentException(decryptString(1623, 0x4663d085d5a5175fL ^ key)));
                }
                // Reached only after validation succeeds; the secret is stored in the form
                // applyExponent returns.
                this.sharedSecret = this.applyExponent((char) nextHigh, nextLow, secret);
                this.publicValue = publicValue;
            }
            // With no marker, neither field is assigned, so both getters return null, and p.o()'s
            // value plus one is passed to p.e.
            if (marker == null) {
                int count = p.o();
                count++;
                p.e(count);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes a parity bit from a looked-up int on value; when keyLow is positive, an even value
     * with a marker present throws, and an odd value runs IntegrityCheck.check. Depending on
     * marker and state, it returns value unchanged or reduces it against modulus. With a marker,
     * the reduced result is tested against publicExponent, and a false test throws while a true
     * test returns the original value.
     */
    private BigInteger applyExponent(char keyHigh, long keyLow, BigInteger value) {
        try {
            long key = ((long) keyHigh << 48 | keyLow << 16 >>> 16) ^ seed;
            long derived = key ^ 0x701e06299ccaL;
            // checkId takes the top 32 bits of derived, checkShort bits 16 to 31 and checkChar the
            // low 16 bits, and all three go to IntegrityCheck.check.
            int checkId = (int) (derived >>> 32);
            int checkShort = (int) (derived << 32 >>> 48);
            int checkChar = (int) (derived << 48 >>> 48);
            String marker = getMarker();
            int state;
            BigInteger reduced;
            verify: {
                String currentMarker;
                dispatch: {
                    guarded: {
                        odd: {
                            Object[] parityArgs = MethodTable.noArgs();
                            Method parityMethod = MethodTable.lookup(75205059819968270L, key);
                            int intValue;
                            try {
                                intValue = (Integer) parityMethod.invoke(value, parityArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            state = intValue & 1;
                            currentMarker = marker;
                            // Called from the constructor, keyLow is never negative, so this path
                            // is taken only when it is zero.
                            if (keyLow <= 0L) {
                                break dispatch;
                            }
                            if (currentMarker == null) {
                                break guarded;
                            }
                            if (state != 0) {
                                break odd;
                            }
                            throw passThrough(new IllegalArgumentException(decryptString(20712, 0x2eaadc5c0c06f8b6L ^ key)));
                        }
                        state = IntegrityCheck.check(checkId, decryptString(20413, 0x582f09f8e918e7e4L ^ key), (short) checkShort, (char) checkChar) ? 1 : 0;
                    }
                    if (keyLow <= 0L) {
                        break verify;
                    }
                    currentMarker = marker;
                }
                reduce: {
                    if (currentMarker == null) {
                        break verify;
                    }
                    if (state == 0) {
                        break reduce;
                    }
                    // A nonzero state with a marker present returns the input without reduction.
                    return value;
                }
                Object[] reduceArgs = MethodTable.argsOf(modulus);
                Method reduceMethod = MethodTable.lookup(77808511381391034L, key);
                try {
                    reduced = (BigInteger) reduceMethod.invoke(value, reduceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Without a marker, the reduced value is returned as is; with one, only the
                // boolean test result decides between throwing and returning the original value.
                if (marker != null) {
                    Object[] compareArgs = MethodTable.argsOf(publicExponent);
                    Method compareMethod = MethodTable.lookup(77271538844738455L, key);
                    BigInteger compared = reduced;
                    try {
                        state = ((Boolean) compareMethod.invoke(compared, compareArgs)).booleanValue() ? 1 : 0;
                        break verify;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return reduced;
            }
            // Every verify exit ends here: state zero throws, otherwise the unmodified value is
            // returned.
            if (state == 0) {
                throw passThrough(new IllegalArgumentException(decryptString(6800, 0x5b105976a723b2c8L ^ key)));
            }
            reduced = value;
            return reduced;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null when no marker was present at construction.
     */
    public BigInteger getSharedSecret() {
        return this.sharedSecret;
    }

    public BigInteger getPublicValue() {
        return this.publicValue;
    }

    public static void setKeyMaterial(String value) {
        keyMaterial = value;
    }

    public static String getKeyMaterial() {
        return keyMaterial;
    }

    static {
        try {
            // The DES key is seed XOR a constant, packed big-endian into eight bytes below.
            long key = seed ^ 0x581d835fe6bcL;
            // keyMaterial is reset to null on every class load, before anything else reads it.
            setKeyMaterial((String)null);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

            // DES key bytes are the big-endian bytes of the derived key
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (int) (key >>> 56);
            for (int i = 1; i < 8; i++) {
                keyBytes[i] = (byte) (int) (key << i * 8 >>> 56);
            }
            // Mode 2 is Cipher.DECRYPT_MODE, with an all-zero IV.
            cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));

            // Each chunk is prefixed by its length; every chunk decrypts to one table entry
            String[] decoded = new String[5];
            int index = 0;
            String chunks = "";
            int chunksLength = "".length();
            // The first chunk's length is fixed here; after each chunk, the char at the new offset
            // gives the next length, and the pre-increment of offset skips that length char.
            char chunkLength = '8';
            int offset = -1;
            while (true) {
                offset++;
                String entry = decodeModifiedUtf8(cipher.doFinal(chunks.substring(offset, offset + chunkLength).getBytes("ISO-8859-1"))).intern();
                decoded[index++] = entry;
                if ((offset += chunkLength) >= chunksLength) {
                    break;
                }
                chunkLength = chunks.charAt(offset);
            }
            String moreChunks = "";
            int moreChunksLength = "".length();
            char moreChunkLength = 'x';
            int moreOffset = -1;
            while (true) {
                moreOffset++;
                String entry = decodeModifiedUtf8(cipher.doFinal(moreChunks.substring(moreOffset, moreOffset + moreChunkLength).getBytes("ISO-8859-1"))).intern();
                decoded[index++] = entry;
                if ((moreOffset += moreChunkLength) >= moreChunksLength) {
                    break;
                }
                moreChunkLength = moreChunks.charAt(moreOffset);
            }
            // Both arrays must exist before decryptString runs on the next line, since it reads
            // one and fills the other.
            encryptedStrings = decoded;
            decryptedStrings = new String[5];
            modulus = new BigInteger(decryptString(10554, 0x59328ee099467fd5L ^ key), 16);
            Object[] args = MethodTable.argsOfLong(1L);
            // Invoked with a null receiver, so the looked-up method must be static; its BigInteger
            // result becomes publicExponent.
            Method method = MethodTable.lookup(-23289068645650600L, key);
            BigInteger exponent;
            try {
                exponent = (BigInteger) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            publicExponent = exponent;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged, and callers throw the result.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException exception) {
        return exception;
    }

    // Decodes modified UTF-8 bytes; an incomplete trailing three-byte sequence is skipped
    private static String decodeModifiedUtf8(byte[] bytes) {
        int count = 0;
        int length;
        char[] chars = new char[length = bytes.length];
        for (int i = 0; i < length; i++) {
            int current;
            // Values below 192 are copied as single chars; values 192 to 223 start a two-byte
            // sequence, for example 0xC3 0xA9 gives (3 << 6) | 0x29 = 0xE9.
            if ((current = 0xff & bytes[i]) < 192) {
                chars[count++] = (char) current;
            } else if (current < 224) {
                char high = (char) ((char) (current & 0x1f) << 6);
                // A two-byte lead in the last position makes the next read index past the array
                // and throw.
                i++;
                char combined = (char) (high | (char) (bytes[i] & 0x3f));
                chars[count++] = combined;
            } else if (i < length - 2) {
                char high = (char) ((char) (current & 0xf) << 12);
                i++;
                char middle = (char) (high | (char) (bytes[i] & 0x3f) << 6);
                i++;
                char combined = (char) (middle | (char) (bytes[i] & 0x3f));
                chars[count++] = combined;
            }
        }
        // count can be below length, because each multi-byte sequence yields one char.
        return new String(chars, 0, count);
    }

    // Decrypts the table entry selected by index and key once, then serves it from the cache
    private static String decryptString(int index, long key) {
        try {
            // Mixes the index with the key's low 15 bits and a constant; each caller's index and
            // key pair must land the slot within the five table entries.
            int slot = index ^ (int) (key & 0x7fffL) ^ 0x2978;
            if (decryptedStrings[slot] == null) {
                Object[] cipherParts;
                try {
                    Long threadId = Thread.currentThread().getId();
                    cipherParts = (Object[]) threadCipherCache.get(threadId);
                    if (cipherParts == null) {
                        cipherParts = new Object[]{Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8])};
                        threadCipherCache.put(threadId, cipherParts);
                    }
                } catch (Exception e) {
                    // Wraps checked lookup failures so the outer handler rethrows them.
                    throw new RuntimeException("", e);
                }

                // Same big-endian layout as the static block; for example, key 0x0102030405060708
                // gives bytes 01 to 08.
                byte[] keyBytes = new byte[8];
                keyBytes[0] = (byte) (int) (key >>> 56);
                for (int i = 1; i < 8; i++) {
                    keyBytes[i] = (byte) (int) (key << i * 8 >>> 56);
                }

                DESKeySpec spec = new DESKeySpec(keyBytes);
                SecretKey secretKey = ((SecretKeyFactory) cipherParts[1]).generateSecret(spec);
                ((Cipher) cipherParts[0]).init(2, secretKey, (IvParameterSpec) cipherParts[2]);
                // ISO-8859-1 maps each char from 0 to 255 to one byte, so the table strings turn
                // back into the raw cipher bytes.
                byte[] encrypted = encryptedStrings[slot].getBytes("ISO-8859-1");
                decryptedStrings[slot] = decodeModifiedUtf8(((Cipher) cipherParts[0]).doFinal(encrypted));
            }
            return decryptedStrings[slot];
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased type variable lets any throwable escape undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so their code
        // still compiles.
        throw (T) thrown;
    }
}
