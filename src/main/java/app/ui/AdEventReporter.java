/*
 * Forwards ad events from the main activity to its AdViewModel, tagging each one with the app id,
 * the channel and the ad's id. Only reportClose looks at kind: 0 reports an interstitial close,
 * and any other value reports a reward-video close. Every other callback reports as interstitial
 * whatever kind is, so this class is used with kind 0 only where a close is the event that
 * differs.
 */
package app.ui;

import ad.AdInfo;
import ad.AdType;

import report.AdAction;

import xyz.zedler.patrick.tack.activity.MainActivity;

public final class AdEventReporter {

    public final int kind;

    public final MainActivity activity;

    public AdEventReporter(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void reportClose(AdInfo info, String appId, String channel) {
        switch (kind) {
        case 0:
            activity.adViewModel.reportEvent(AdType.INTERSTITIAL, AdAction.CLOSE, appId, channel, info.id);
            // adShowing is cleared before onAdFinished(true) runs, so the flag is already false
            // while completion is handled.
            activity.adViewModel.adShowing = false;
            activity.adViewModel.onAdFinished(true);
            return;
        default:
            activity.adViewModel.reportEvent(AdType.REWARD_VIDEO, AdAction.CLOSE, appId, channel, info.id);
            activity.adViewModel.adShowing = false;
            activity.adViewModel.onAdFinished(true);
            return;
        }
    }

    public void reportFail(AdInfo info, String appId, String channel, Integer code, String message) {
        // A failure sends its boxed code and its message to reportError rather than to
        // reportEvent.
        activity.adViewModel.reportError(AdType.INTERSTITIAL, AdAction.FAIL, code, message, appId, channel, info.id);
    }

    public void reportShow(AdInfo info, String appId, String channel) {
        activity.adViewModel.reportEvent(AdType.INTERSTITIAL, AdAction.SHOW, appId, channel, info.id);
    }

    public void reportClick(AdInfo info, String appId, String channel) {
        activity.adViewModel.reportEvent(AdType.INTERSTITIAL, AdAction.CLICK, appId, channel, info.id);
    }

    public void reportSuccess(AdInfo info, String appId, String channel) {
        activity.adViewModel.reportEvent(AdType.INTERSTITIAL, AdAction.SUCCESS, appId, channel, info.id);
    }

    public void reportSplash(AdInfo info, String appId, String channel, String imageUrl, String customData) {
        // The argument order differs from the other reports: the ad id comes first and the channel
        // last, with a fixed "interstitial" type string.
        activity.adViewModel.reportSplash(info.id, appId, imageUrl, customData, "interstitial", channel);
    }
}
