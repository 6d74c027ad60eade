package json;

/**
 * Collects the text that writers print.
 */
public final class Output {
    public final StringBuilder text = new StringBuilder();
}
