/*
 * Holds the splash layout's root, ad container and a text view as final fields set once by the
 * constructor; SplashActivity makes root its content view and hands adContainer to the splash ad
 * loader.
 */
package xyz.zedler.patrick.tack.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_splash, bound by SplashBindingFactory.
 */
public final class ActivitySplashBinding {

    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final TextView randomMark;

    public ActivitySplashBinding(ConstraintLayout root, FrameLayout adContainer, TextView randomMark) {
        this.root = root;
        this.adContainer = adContainer;
        this.randomMark = randomMark;
    }
}
