/*
 * Supplies ad loaders and SDK start-up for one ad platform, using the ids it was built with. The
 * native, banner and splash loader factories each read the fields set in the constructor. init
 * must run before isReady is useful: it clears ready, then either returns at once or starts the
 * SDK.
 */
package app.ads;

import android.util.Log;

import adcore.AdProvider;
import adcore.BannerAdLoader;
import adcore.NativeAdLoader;
import adcore.SplashAdLoader;

import adplatform.AdPlatform;

import androidx.lifecycle.k_2;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import gdt.GdtAdLoader;

import java.util.HashMap;
import java.util.Map;

import splash.GdtSplashAdLoader;

import app.ui.SplashAdFailureHandler;

import xyz.zedler.patrick.tack.MyApplication;

public final class GdtAdProvider implements AdProvider {

    public final String appId;
    public final String bannerPosId;
    public final boolean enabled;
    public final String nativePosId;
    /**
     * Cleared at the start of every init; isReady returns it as is, and GdtStartListener is given
     * this provider.
     */
    public boolean ready;
    public final String splashPosId;

    public GdtAdProvider(String appId, String bannerPosId, String splashPosId, boolean enabled, String nativePosId
    ) {
        this.appId = appId;
        this.bannerPosId = bannerPosId;
        this.splashPosId = splashPosId;
        this.enabled = enabled;
        this.nativePosId = nativePosId;
    }

    @Override
    public final NativeAdLoader createNativeAdLoader() {
        // Native and banner loaders share GdtAdLoader and differ only in position id and the int
        // argument, 3 here and 4 below.
        return new GdtAdLoader(nativePosId, 3);
    }

    @Override
    public final BannerAdLoader createBannerAdLoader() {
        return new GdtAdLoader(bannerPosId, 4);
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    @Override
    public final SplashAdLoader createSplashAdLoader() {
        // Only the splash loader receives the enabled flag.
        return new GdtSplashAdLoader(splashPosId, enabled);
    }

    @Override
    public final AdPlatform getPlatform() {
        return AdPlatform.GDT;
    }

    @Override
    public final void init(MyApplication app, k_2 initCallback, SplashAdFailureHandler adCallback) {
        ready = false;

        // A null or empty appId skips the SDK, calls initCallback at once and leaves ready false.
        if (appId == null || appId.length() == 0) {
            Log.d("TAds", "gdt appId null");
            ready = false;
            initCallback.invoke();
            return;
        }

        // The privacy map is set before initWithoutStart and start, so both calls run with these
        // three keys already set to true.
        Map<String, Boolean> options = new HashMap<>();
        options.put("mac_address", true);
        options.put("android_id", true);
        options.put("device_id", true);
        GlobalSetting.setAgreeReadPrivacyInfo(options);

        GDTAdSdk.initWithoutStart(app, appId);
        // start's outcome is handled by GdtStartListener, which gets this provider and both
        // callbacks.
        GDTAdSdk.start(new GdtStartListener(this, initCallback, adCallback));
    }
}
