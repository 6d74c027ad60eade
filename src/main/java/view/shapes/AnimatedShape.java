/*
 * Draws the play button's icon as a filled four-corner path whose corners are interpolated between
 * PLAY and STOP by morph. setPlaying animates morph over 200 ms toward 1 or 0. Each animation
 * starts from the current morph, so a change of state midway runs back from where the shape is
 * instead of jumping.
 */
package view.shapes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.material.color.MaterialColors;
import com.lvxingetch.metronome.R;

import view.anim.AnimEndListener;

/** The play button's icon: a play triangle that morphs into a stop square while playing. */
public final class AnimatedShape extends Drawable {

    // Corners as x, y fractions of the bounds; the triangle doubles its tip.
    public static final float[] PLAY = {0.2F, 0.1F, 0.9F, 0.5F, 0.9F, 0.5F, 0.2F, 0.9F};
    /**
     * Same corner order as PLAY, so corner i of one morphs into corner i of the other.
     */
    public static final float[] STOP = {0.2F, 0.2F, 0.8F, 0.2F, 0.8F, 0.8F, 0.2F, 0.8F};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /** 0 draws the triangle, 1 the square. */
    public float morph;
    public ValueAnimator animator;

    public AnimatedShape(Context context) {
        // The theme's colorOnPrimary, or white when the theme does not set it.
        paint.setColor(MaterialColors.getColor(context, R.attr.colorOnPrimary, Color.WHITE));
    }

    public void setPlaying(boolean playing) {
        // Cancelling ends the old animation, whose end listener drops it.
        if (animator != null) {
            animator.cancel();
        }
        // From the current morph, not from 0 or 1: at morph 0.4, stopping animates 0.4 to 0 in the
        // same 200 ms.
        animator = ValueAnimator.ofFloat(morph, playing ? 1.0F : 0.0F);
        animator.setDuration(200L);
        animator.addUpdateListener(a -> {
            morph = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.addListener(new AnimEndListener(this, 2));
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        float width = getBounds().width();
        float height = getBounds().height();
        // rewind clears the path but keeps its storage, as it is rebuilt on each draw.
        path.rewind();
        for (int i = 0; i < PLAY.length; i += 2) {
            // Linear blend per coordinate: at morph 0.5 the first corner is x 0.2 and y 0.1 + (0.2
            // - 0.1) * 0.5 = 0.15, scaled by the bounds.
            float x = (PLAY[i] + (STOP[i] - PLAY[i]) * morph) * width;
            float y = (PLAY[i + 1] + (STOP[i + 1] - PLAY[i + 1]) * morph) * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Closing joins the last corner back to the first.
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only part of the bounds is painted, so the rest shows through.
        return PixelFormat.TRANSLUCENT;
    }
}
