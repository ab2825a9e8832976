/*
 * Adds the flag's Boolean hash to hash1, multiplies by hash2, wrapping on overflow.
 */
package app.compose.animation;

public final class HashUtil {

    public static int combineHash(int hash1, int hash2, boolean flag) {
        return (Boolean.hashCode(flag) + hash1) * hash2;
    }
}
