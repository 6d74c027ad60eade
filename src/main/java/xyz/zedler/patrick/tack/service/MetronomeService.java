package xyz.zedler.patrick.tack.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.binder.MetronomeBinder;
import app.di.ActivityRetainedComponentImpl;
import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelComponentImpl;
import app.ui.listeners.MetronomeEngine;

import components.GeneratedComponentOwner;

/** Owns the metronome engine; activities bind to it, so playing outlives an activity restart. */
public final class MetronomeService extends Service {

    public ServiceComponentImpl component;
    public MetronomeEngine engine;

    @Override
    public void onCreate() {
        super.onCreate();
        SingletonComponentImpl singleton = (SingletonComponentImpl)
            ((GeneratedComponentOwner) getApplication()).getComponent();
        // A service has no activity of its own, so it builds the view-model side itself.
        component = new ServiceComponentImpl(singleton,
            new ViewModelComponentImpl(singleton, new ActivityRetainedComponentImpl(singleton)));
        engine = new MetronomeEngine(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MetronomeBinder(this);
    }

    @Override
    public void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }
}
