package xyz.zedler.patrick.tack;

import android.app.Application;

import app.ads.GdtAdProvider;
import app.di.SingletonComponentImpl;

import common.MapBuilder;

import components.GeneratedComponentOwner;

public class MyApplication extends Application implements GeneratedComponentOwner {

    public SingletonComponentImpl singletonComponent;
    /** Set by the splash screen once the ad SDK is initialised. */
    public GdtAdProvider adProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock and mutex arguments are ignored by the component.
        singletonComponent = new SingletonComponentImpl(new MapBuilder(this), null, null, null);
    }

    @Override
    public Object getComponent() {
        return singletonComponent;
    }
}
