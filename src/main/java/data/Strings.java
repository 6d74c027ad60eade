package data;

import android.content.Context;

/**
 * The application's string resources, shared by every view model.
 */
public final class Strings {

    public final Context context;

    public Strings(Context context) {
        this.context = context;
    }
}
