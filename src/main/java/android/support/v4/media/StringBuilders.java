package android.support.v4.media;

/**
 * R8-outlined StringBuilder chains of the app's data-class toString methods and labels.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** prefix + value + suffix, e.g. "平台(" + 3 + ")". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the last field and the closing text to a toString builder and returns the string. */
    public static String finish(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** A toString builder started with four more pieces. */
    public static StringBuilder start(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** Appends four pieces to a toString builder. */
    public static void append(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
