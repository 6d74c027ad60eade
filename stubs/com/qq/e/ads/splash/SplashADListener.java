// Stand-in for the GDT ad SDK's splash listener (not served by any registry).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** End of a splash ad: dismissed after showing, or no ad at all. */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);
}
