package adcore;

import android.app.Activity;
import android.view.ViewGroup;

import app.ui.AdEventReporter;

import functions.NullaryFunction;

/** Loads an ad into a container on the current screen. */
public interface BannerAdLoader {

    /**
     * Shows the ad in container and tells reporter of its success, show, click, close and fail,
     * each with appId and channel; after a fail, onFailure runs.
     */
    void load(Activity activity, ViewGroup container, String appId, String channel,
        AdEventReporter reporter, NullaryFunction onFailure);
}
