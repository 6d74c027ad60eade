package adcore;

import android.app.Activity;
import android.view.ViewGroup;

import functions.NullaryFunction;

/** Loads the full-screen ad shown at launch. */
public interface SplashAdLoader {

    /** Shows the ad in container; onDone runs once, when the ad ends or fails. */
    void load(Activity activity, ViewGroup container, NullaryFunction onDone);
}
