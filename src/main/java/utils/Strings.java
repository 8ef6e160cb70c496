package utils;

/**
 * Small string helpers.
 */
public class Strings {

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
