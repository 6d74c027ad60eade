package args;

import data.Strings;

/**
 * The shared Strings with the id of the part that reads them.
 */
public final class StringArgs {

    public final Strings strings;
    public final int id;

    public StringArgs(Strings strings, int id) {
        this.strings = strings;
        this.id = id;
    }
}
