/*
 * Builds DEFAULT_BEATS once, when the class loads, by joining four beat labels with commas, which
 * gives "strong,normal,normal,normal".
 */
package app.di;

public abstract class DefaultBeats {

    public static final String DEFAULT_BEATS;

    static {
        CharSequence[] labels = {"strong", "normal", "normal", "normal"};
        StringBuilder builder = new StringBuilder();
        builder.append(labels[0]);
        for (int i = 1; i < labels.length; i++) {
            builder.append(",");
            builder.append(labels[i]);
        }
        DEFAULT_BEATS = builder.toString();
    }
}
