// Stand-in for the GDT ad SDK's banner listener (not served by any registry).
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Events of one banner ad. */
public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
