// Stand-in for the GDT ad SDK's entry point (not served by any registry).
package com.qq.e.comm.managers;

import android.content.Context;

/** Local SDK state: initWithoutStart stores the app id, start marks the SDK started. */
public class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static String appId;
    public static boolean started;

    /** The stand-in needs only the app id. */
    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static void start(OnStartListener listener) {
        // start needs the app id from initWithoutStart
        if (appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
            return;
        }
        started = true;
        listener.onStartSuccess();
    }
}
