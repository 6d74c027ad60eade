package adcore;

import adplatform.AdPlatform;

import androidx.lifecycle.k_2;

import app.ui.SplashAdFailureHandler;

import xyz.zedler.patrick.tack.MyApplication;

/** One ad network: its init and the loaders for each placement. */
public interface AdProvider {

    NativeAdLoader createNativeAdLoader();

    BannerAdLoader createBannerAdLoader();

    boolean isReady();

    SplashAdLoader createSplashAdLoader();

    AdPlatform getPlatform();

    void init(MyApplication app, k_2 initCallback, SplashAdFailureHandler adCallback);
}
