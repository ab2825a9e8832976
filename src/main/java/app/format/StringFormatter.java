/*
 * Appends a long to a string: appendLong(42, "id=") gives "id=42".
 */
package app.format;

public final class StringFormatter {
    public static String appendLong(long value, String str) {
        return new StringBuilder(str).append(value).toString();
    }
}
