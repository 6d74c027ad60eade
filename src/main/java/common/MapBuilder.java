package common;

import android.content.Context;

import args.StringArgs;

import java.util.LinkedHashMap;

public final class MapBuilder {

    /**
     * The application Context, a LinkedHashMap or the StringArgs, by the constructor used.
     */
    public final Object map;

    public MapBuilder(Context context) {
        this.map = context;
    }

    public MapBuilder(int expectedSize) {
        this.map = new LinkedHashMap<>(expectedSize);
    }

    public MapBuilder(StringArgs args) {
        this.map = args;
    }
}
