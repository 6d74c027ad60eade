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

/** A strong beat shown as a four-leaf clover that swells and turns when the beat plays. */
public final class CloverView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public CloverView(Context context) {
        super(context);
        paint.setColor(MaterialColors.getColor(context, R.attr.colorTertiary, Color.BLACK));
    }

    public void pulse() {
        // Cancelling ends the old animation, whose end listener drops it.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(1.0F, 0.0F);
        animator.setDuration(200L);
        // Swells to 1.4 and turns by a quarter, both settling as the value falls to 0.
        animator.addUpdateListener(a -> {
            float value = (Float) a.getAnimatedValue();
            setScaleX(1.0F + 0.4F * value);
            setScaleY(1.0F + 0.4F * value);
            setRotation(90.0F * value);
        });
        animator.addListener(new AnimEndListener(this, 4));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four leaves of a quarter of the size, one on each side of the centre
        float cx = getWidth() / 2.0F;
        float cy = getHeight() / 2.0F;
        float leaf = Math.min(getWidth(), getHeight()) / 4.0F;
        canvas.drawCircle(cx - leaf, cy, leaf, paint);
        canvas.drawCircle(cx + leaf, cy, leaf, paint);
        canvas.drawCircle(cx, cy - leaf, leaf, paint);
        canvas.drawCircle(cx, cy + leaf, leaf, paint);
        canvas.drawCircle(cx, cy, leaf, paint);
    }
}
