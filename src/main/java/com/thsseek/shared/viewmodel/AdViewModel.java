package com.thsseek.shared.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ad.AdType;

import app.ui.listeners.LogoPointerAnimator;

import com.lvxingetch.metronome.R;

import java.util.Locale;
import java.util.concurrent.Executors;

import json.RequestOptions;

import net.ResponseListener;

import prefs.AppPreferences;

import report.AdAction;

import repository.RepositoryArgs;

import request.RequestDispatcher;

import verifier.VerifierArgs;

/** Ad state of the main screen; every ad report goes out as a statistics request. */
public final class AdViewModel extends AndroidViewModel {

    public boolean adShowing;
    /** Takes each onAdFinished value: true after a close, false after a reset. */
    public final MutableLiveData<Boolean> adFinished = new MutableLiveData<>();
    public final AppPreferences preferences;
    /** Sends the reports: its target is the application and its dispatcher a one-thread queue. */
    public final LogoPointerAnimator sender;

    private final ResponseListener logger = new ResponseListener() {
        @Override
        public void onResponse(int code, String body) {
            Log.d("TAds", "stat answered " + code);
        }

        @Override
        public void onFailure(Exception e) {
            Log.w("TAds", "stat failed", e);
        }
    };

    /** The repository and verifier arguments serve no report here. */
    public AdViewModel(Application application, RepositoryArgs firstArgs, RepositoryArgs secondArgs,
        VerifierArgs verifierArgs, AppPreferences preferences, RepositoryArgs thirdArgs) {
        super(application);
        this.preferences = preferences;
        sender = new LogoPointerAnimator();
        sender.target = application;
        // a daemon worker: pending reports do not keep the process alive
        sender.pointerDrawable = new RequestDispatcher(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "ad-stats");
            t.setDaemon(true);
            return t;
        }));
    }

    public void onAdFinished(boolean closed) {
        adFinished.setValue(closed);
    }

    public void reportEvent(AdType type, AdAction action, String appId, String channel, String adId) {
        send(query(name(type), action, appId, channel, adId));
    }

    public void reportError(AdType type, AdAction action, Integer code, String message, String appId,
        String channel, String adId) {
        send(query(name(type), action, appId, channel, adId)
            .appendQueryParameter("code", String.valueOf(code))
            .appendQueryParameter("message", message));
    }

    public void reportSplash(String adId, String appId, String imageUrl, String customData, String type,
        String channel) {
        send(query(type, AdAction.SHOW, appId, channel, adId)
            .appendQueryParameter("image_url", imageUrl)
            .appendQueryParameter("custom_data", customData));
    }

    private static String name(Enum<?> value) {
        return value.name().toLowerCase(Locale.ROOT);
    }

    /** The statistics URL comes from the "stats_url" setting, else from the string resource. */
    private Uri.Builder query(String type, AdAction action, String appId, String channel, String adId) {
        String base = preferences.prefs.getString("stats_url", getApplication().getString(R.string.stats_url));
        return Uri.parse(base).buildUpon()
            .appendQueryParameter("type", type)
            .appendQueryParameter("action", name(action))
            .appendQueryParameter("app_id", appId)
            .appendQueryParameter("channel", channel)
            .appendQueryParameter("ad_id", adId);
    }

    private void send(Uri.Builder url) {
        sender.request(url.build().toString(), logger, new RequestOptions(true));
    }

    @Override
    protected void onCleared() {
        // queued reports still go out; the worker thread ends after them
        ((RequestDispatcher) sender.pointerDrawable).executor.shutdown();
    }
}
