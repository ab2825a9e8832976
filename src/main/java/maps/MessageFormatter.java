/*
 * Builds a message by replacing each "%s" in the template, in order, with the string form of the
 * next argument. Each argument is first turned into a string: null becomes "null", and a toString
 * that throws is logged as a warning and replaced by a marker naming the class, identity hash and
 * exception type. Any "%s" left after the arguments run out stays in the text literally.
 */
package maps;

import java.util.logging.Level;
import java.util.logging.Logger;

import text.StringConcat;
import util.UrlUtils;

public final class MessageFormatter {
    // Lenient "%s" substitution; arguments left without a placeholder are appended in brackets.
    public static String format(String template, Object... args) {
        int placeholderStart;
        String objectToString;
        int length = args.length;
        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            if (arg == null) {
                objectToString = "null";
            } else {
                try {
                    objectToString = arg.toString();
                } catch (Exception e) {
                    String description = UrlUtils.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), (Throwable) e);
                    // This produces text such as "<Foo@1a2b threw IllegalStateException>", so one
                    // bad argument never aborts the whole message.
                    objectToString = StringConcat.concat("<", description, " threw ", e.getClass().getName(), ">");
                }
            }
            // This overwrites the caller's array with the strings, so an array passed in directly
            // is changed.
            args[i] = objectToString;
        }
        // About 16 characters per argument are reserved beyond the template length, only as a
        // capacity hint.
        StringBuilder builder = new StringBuilder(template.length() + (length * 16));
        int argIndex = 0;
        int pos = 0;
        // The loop stops when either the arguments or the "%s" occurrences run out; "a%sb%s" with
        // the single argument 1 gives "a1b%s".
        for (; argIndex < args.length && (placeholderStart = template.indexOf("%s", pos)) != -1; pos = placeholderStart + 2) {
            builder.append((CharSequence) template, pos, placeholderStart);
            builder.append(args[argIndex]);
            argIndex++;
        }
        builder.append((CharSequence) template, pos, template.length());
        // With "x=%s" and the arguments 1, 2 and 3, the result is "x=1 [2, 3]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
