/*
 * Kind 0 inflates the splash layout and builds its view binding, which needs an ad container and a
 * random-mark text view. Any other kind calls the activity's proceed() and returns the unit value.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lvxingetch.metronome.R;

import functions.NullaryFunction;

import runtime.UnitResult;

import xyz.zedler.patrick.tack.activity.SplashActivity;
import xyz.zedler.patrick.tack.databinding.ActivitySplashBinding;

public final class SplashBindingFactory implements NullaryFunction {

    public final int kind;

    public final SplashActivity activity;

    public SplashBindingFactory(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
            // The layout is inflated without a parent, and its root is cast to ConstraintLayout to
            // become the binding's root.
            View inflate = activity.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
            // missingId follows the view being looked up, so the error names the first required
            // child that is absent: ad_container if it is missing, otherwise random_mark.
            int missingId = R.id.ad_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_container);
            if (frameLayout != null) {
                missingId = R.id.random_mark;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.random_mark);
                if (textView != null) {
                    return new ActivitySplashBinding((ConstraintLayout) inflate, frameLayout, textView);
                }
            }
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        default:
            activity.proceed();
            return UnitResult.VALUE;
        }
    }
}
