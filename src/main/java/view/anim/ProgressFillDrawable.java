/*
 * Draws a pill-shaped track with a translucent fill that covers the left share of the width given
 * by progress (0 to 1), or the right share in right-to-left layouts. setProgress and fadeTo each
 * cancel their own previous animator, then either jump to the target or animate toward it, with
 * ProgressUpdateListener writing progress or alpha and invalidating on every frame. When a
 * progress animation ends, AnimEndListener fades the fill out over 1.5 seconds. Fill opacity is
 * maxAlpha times the animated alpha.
 */
package view.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ui.listeners.UiUtil;

import com.google.android.material.color.MaterialColors;
import com.lvxingetch.metronome.R;

public final class ProgressFillDrawable extends Drawable {
   /**
    * Upper bound on fill opacity: 0.08 in light mode, 0.12 in dark mode.
    */
   public final float maxAlpha;
   /**
    * Progress level at which the fill starts to fade; at 1.0 the fill keeps full opacity up to the
    * end of the bar.
    */
   public final float threshold = 1.0F;
   public final Paint fillPaint = new Paint();
   public final Paint trackPaint = new Paint();
   public final RectF clipRect = new RectF();
   public final RectF roundRect = new RectF();
   public final Path clipPath = new Path();
   public final Path roundPath = new Path();
   public ValueAnimator progressAnimator;
   public ValueAnimator fadeAnimator;
   public final boolean isRtl;
   /**
    * Fade factor from 0 to 1 set by fadeTo; it starts at 0, so the fill stays invisible until a
    * fade in.
    */
   public float alpha;
   public float progress;

   public ProgressFillDrawable(Context context) {
      isRtl = UiUtil.isRtl(context);
       trackPaint.setColor(MaterialColors.getColor(context, R.attr.colorSurfaceContainerHigh, Color.BLACK));
       fillPaint.setColor(MaterialColors.getColor(context, R.attr.colorOnSurface, Color.BLACK));
       maxAlpha = !UiUtil.isDarkMode(context) ? 0.08F : 0.12F;
      // Starts at progress 0 with no animation, so the 400 ms duration has no effect here.
      this.setProgress(400L, 0.0F, false);
   }

   public final void setProgress(long duration, float target, boolean animate) {
      // Listeners are removed before cancel, because cancel also ends the animator, and its end
      // listener would otherwise start a fade.
      if (progressAnimator != null) {
          progressAnimator.pause();
          progressAnimator.removeAllUpdateListeners();
          progressAnimator.removeAllListeners();
          progressAnimator.cancel();
          progressAnimator = null;
      }

      if (animate) {
          // Starts from the current progress, so a replaced animation carries on from where it
          // stopped.
          progressAnimator = ValueAnimator.ofFloat(progress, target);
          progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 0));
          progressAnimator.addListener(new AnimEndListener(this, 0));
          progressAnimator.setInterpolator(new LinearInterpolator());
          progressAnimator.setDuration(duration);
          progressAnimator.start();
          return;
      }

      progress = target;
      this.invalidateSelf();
   }

   public final void fadeTo(boolean visible, long duration, boolean animate) {
      if (fadeAnimator != null) {
          fadeAnimator.pause();
          fadeAnimator.removeAllUpdateListeners();
          fadeAnimator.removeAllListeners();
          fadeAnimator.cancel();
          fadeAnimator = null;
      }

      float target;
      if (animate) {
         if (visible) {
            target = 1.0F;
         } else {
            target = 0.0F;
         }

          // Starts from the current alpha, so reversing a fade midway doesn't jump.
          fadeAnimator = ValueAnimator.ofFloat(alpha, target);
          fadeAnimator.addUpdateListener(new ProgressUpdateListener(this, 1));
          fadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
          fadeAnimator.setDuration(duration);
          fadeAnimator.start();
          return;
      }

      if (visible) {
         target = 1.0F;
      } else {
         target = 0.0F;
      }

      alpha = target;
      this.invalidateSelf();
   }

   @Override
   public final void draw(Canvas canvas) {
      // Half the height as corner radius makes both ends fully round.
      float radius = this.getBounds().height() / 2.0F;
      float width = this.getBounds().width();
      float height = this.getBounds().height();
      RectF rect = roundRect;
      rect.set(0.0F, 0.0F, width, height);
      Path roundPath = this.roundPath;
      roundPath.reset();
      Path.Direction direction = Path.Direction.CW;
      roundPath.addRoundRect(rect, radius, radius, direction);
      canvas.drawPath(roundPath, trackPaint);
      RectF clipRect = this.clipRect;
      clipRect.set(rect);
      // Example: width 200 and progress 0.25 give right = 50 in left-to-right layouts, or left =
      // 150 in right-to-left ones.
      if (isRtl) {
         clipRect.left = (1.0F - progress) * this.getBounds().width();
      } else {
         clipRect.right = this.getBounds().width() * progress;
      }

      Path clipPath = this.clipPath;
      clipPath.reset();
      clipPath.addRect(clipRect, direction);
      // Intersecting with the rounded track keeps the fill inside the rounded ends at low and full
      // progress.
      clipPath.op(roundPath, Path.Op.INTERSECT);
      float alphaFraction = maxAlpha;
      // Past the threshold the fill fades out towards full progress
      if (threshold < 1.0F) {
         float current = progress;
         if (current > threshold) {
            alphaFraction *= 1.0F - (current - threshold) / (1.0F - threshold);
         }
      }

      // Example: dark mode with alpha 1 gives 0.12 × 1 × 255 = 30.6, truncated to 30.
      int paintAlpha = (int)(alphaFraction * alpha * 255.0F);
      Paint fillPaint = this.fillPaint;
      fillPaint.setAlpha(paintAlpha);
      canvas.drawPath(clipPath, fillPaint);
   }

   @Override
   public final void setAlpha(int alpha) {
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
   }

   @Override
   public final int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
