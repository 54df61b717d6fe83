// Stand-in for the app's string decoder: the strings stay hidden, so it hands back its first argument and decodes nothing.
package strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }
}
