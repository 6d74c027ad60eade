package net;

import android.os.Handler;
import android.os.Looper;

import app.ui.listeners.LogoPointerAnimator;

import json.RequestOptions;

/** Hands a request's outcome to its listener, on the given looper when callbackOnMain is set. */
public final class ResponseCallback {

    public final Handler handler;
    public final boolean callbackOnMain;
    public final String url;
    public final ResponseListener listener;

    /** The sender and the options are not needed once callbackOnMain has been read. */
    public ResponseCallback(LogoPointerAnimator sender, Looper looper, boolean callbackOnMain,
        RequestOptions options, String url, ResponseListener listener) {
        this.handler = new Handler(looper);
        this.callbackOnMain = callbackOnMain;
        this.url = url;
        this.listener = listener;
    }

    public void onResponse(int code, String body) {
        deliver(() -> listener.onResponse(code, body));
    }

    public void onFailure(Exception e) {
        deliver(() -> listener.onFailure(e));
    }

    private void deliver(Runnable r) {
        if (callbackOnMain) {
            handler.post(r);
        } else {
            r.run();
        }
    }
}
