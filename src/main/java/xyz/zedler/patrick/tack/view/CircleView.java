/*
 * Draws a filled dot in the theme's primary colour, centred and sized to the view's shorter side.
 * Each pulse call replaces any running animation kept in the animator field with a new 200 ms
 * scale from 1.4 down to 1.0.
 */
package xyz.zedler.patrick.tack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.lvxingetch.metronome.R;

import view.anim.AnimEndListener;

/** A beat shown as a dot that swells and shrinks back when the beat plays. */
public final class CircleView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public CircleView(Context context) {
        super(context);
        // MaterialColors.getColor falls back to black when the theme does not resolve
        // colorPrimary.
        paint.setColor(MaterialColors.getColor(context, R.attr.colorPrimary, Color.BLACK));
    }

    public void pulse() {
        // Cancelling ends the old animation, whose end listener drops it.
        if (animator != null) {
            animator.cancel();
        }
        // The dot starts 40 percent larger and settles at its laid-out size; scaling acts around
        // the view's pivot, by default its centre.
        animator = ValueAnimator.ofFloat(1.4F, 1.0F);
        animator.setDuration(200L);
        animator.addUpdateListener(a -> {
            setScaleX((Float) a.getAnimatedValue());
            setScaleY((Float) a.getAnimatedValue());
        });
        animator.addListener(new AnimEndListener(this, 3));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so in a 100 by 60 view the dot has radius 30 and
        // touches the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2.0F;
        canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, radius, paint);
    }
}
