package text;

public final class StringParsing {

    /**
     * The decimal int in text (an optional sign, then digits), or null when text is not one or
     * does not fit in an int.
     */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
