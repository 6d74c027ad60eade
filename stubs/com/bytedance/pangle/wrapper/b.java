// Stand-in for the plugin SDK's shrunk window helper (not served by any registry).
package com.bytedance.pangle.wrapper;

import android.os.Build;
import android.view.Window;

public final class b {

    private b() {
    }

    /**
     * Lets the window show a fully transparent navigation bar under gesture navigation: without
     * this the system keeps a contrast scrim behind a transparent bar.
     */
    public static void p(Window window) {
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
    }
}
