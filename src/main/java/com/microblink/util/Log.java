package com.microblink.util;

/**
 * Logging with "{}" placeholders, under the class name of the object that logs.
 */
public final class Log {

    private Log() {
    }

    /**
     * Logs an error; each "{}" in the message is replaced by the next argument.
     *
     * @param tag     the object that logs
     * @param message the message with "{}" placeholders
     * @param args    the values for the placeholders
     */
    public static void e(Object tag, String message, Object... args) {
        // The log tag is the simple class name of tag, so callers pass the logging object itself;
        // a null tag throws.
        android.util.Log.e(tag.getClass().getSimpleName(), format(message, args));
    }

    private static String format(String message, Object... args) {
        StringBuilder result = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int placeholder = message.indexOf("{}", start);
            // Arguments beyond the placeholders are dropped, and placeholders beyond the arguments
            // stay as "{}". For example, "a {} b {}" with 1 gives "a 1 b {}".
            if (placeholder < 0) {
                break;
            }
            result.append(message, start, placeholder).append(arg);
            // Skips the two characters of "{}".
            start = placeholder + 2;
        }
        return result.append(message.substring(start)).toString();
    }
}
