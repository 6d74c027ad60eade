// Stand-in for the GDT ad SDK's banner view (not served by any registry).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/** A banner whose ad is a local placeholder: tapping it is a click, tapping its "×" closes it. */
public class UnifiedBannerView extends FrameLayout {

    public final String posId;
    public final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads on the next main-loop turn, as the SDK answers asynchronously. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(this::fill);
    }

    private void fill() {
        AdError error = AdError.check(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(255, 224, 130));
        ad.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        ad.setOnClickListener(v -> listener.onADClicked());
        TextView close = new TextView(getContext());
        close.setText("×");
        close.setPadding(24, 0, 24, 0);
        close.setOnClickListener(v -> {
            removeAllViews();
            listener.onADClosed();
        });
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.END | Gravity.TOP));
        listener.onADReceive();
        listener.onADExposure();
    }
}
