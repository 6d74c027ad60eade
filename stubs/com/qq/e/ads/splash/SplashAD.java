// Stand-in for the GDT ad SDK's splash ad (not served by any registry).
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/** A splash ad whose ad is a local placeholder shown for SHOW_MS; tapping it skips. */
public class SplashAD {

    public static final long SHOW_MS = 3000;

    public final Context context;
    public final String posId;
    public final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads on the next main-loop turn, then shows the placeholder in container. */
    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> show(container));
    }

    private void show(ViewGroup container) {
        AdError error = AdError.check(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextSize(32);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(144, 202, 249));
        ad.setOnClickListener(v -> dismiss());
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(this::dismiss, SHOW_MS);
    }

    private void dismiss() {
        // a skip tap and the timer both end the ad; only the first counts
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
