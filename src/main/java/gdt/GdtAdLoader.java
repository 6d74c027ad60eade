package gdt;

import android.app.Activity;
import android.view.ViewGroup;

import ad.AdInfo;

import adcore.BannerAdLoader;
import adcore.NativeAdLoader;

import app.ui.AdEventReporter;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import functions.NullaryFunction;

/**
 * Loads a GDT banner or native ad; kind is 3 for native and 4 for banner. The container is left
 * to the caller once the ad closes or fails.
 */
public final class GdtAdLoader implements NativeAdLoader, BannerAdLoader {

    public final String posId;
    public final int kind;

    public GdtAdLoader(String posId, int kind) {
        this.posId = posId;
        this.kind = kind;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String appId, String channel,
        AdEventReporter reporter, NullaryFunction onFailure) {
        AdInfo info = new AdInfo(posId);
        // The stand-in SDK serves both kinds through its banner view.
        UnifiedBannerView view = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                reporter.reportFail(info, appId, channel, error.getErrorCode(), error.getErrorMsg());
                onFailure.invoke();
            }

            @Override
            public void onADReceive() {
                reporter.reportSuccess(info, appId, channel);
            }

            @Override
            public void onADExposure() {
                reporter.reportShow(info, appId, channel);
            }

            @Override
            public void onADClicked() {
                reporter.reportClick(info, appId, channel);
            }

            @Override
            public void onADClosed() {
                reporter.reportClose(info, appId, channel);
            }
        });
        container.removeAllViews();
        container.addView(view);
        view.loadAD();
    }
}
