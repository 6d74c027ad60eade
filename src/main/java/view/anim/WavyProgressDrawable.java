/*
 * Draws a horizontal progress bar whose filled part, getLevel()/10000 of the width, is a wave, and
 * whose remainder is a straight track after a gap. setRunning animates amplitude toward 1 or 0
 * through AmplitudeUpdateListener and StateAnimatorListener. While running, draw moves the wave's
 * phase by elapsed time, and while animating is set it keeps requesting redraws. In indeterminate
 * mode the filled part is drawn as a straight line instead of the wave.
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
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ui.listeners.UiUtil;

import com.google.android.material.color.MaterialColors;
import com.lvxingetch.metronome.R;

import ui.anim.StateAnimatorListener;

public final class WavyProgressDrawable extends Drawable {
   /**
    * Peak distance of the wave from the centre line, scaled by amplitude.
    */
   public final float waveHeight;
   public final float wavelength;
   /**
    * How far the phase advances, in pixels per second.
    */
   public final float speed;
   /**
    * Space between the end of the progress and the start of the track.
    */
   public final float gap;
   public float strokeWidth;
   public final Paint primaryPaint = new Paint();
   public final Paint secondaryPaint = new Paint();
   public final Path wavePath = new Path();
   /**
    * 0 draws a flat line and 1 a full wave; setRunning animates between them.
    */
   public float amplitude = 0.0F;
   public ValueAnimator animator = null;
   /**
    * Horizontal shift of the wave, kept below one wavelength by the modulo in draw.
    */
   public float phase = 0.0F;
   /**
    * Time of the last phase update; -1 until running first starts.
    */
   public long startTime = -1L;
   public boolean indeterminate = false;
   public boolean running = false;
   /**
    * Set when running starts and makes draw request every next frame; no code in this class sets
    * it back to false.
    */
   public boolean animating = false;

   public WavyProgressDrawable(Context context) {
      secondaryPaint.setAntiAlias(true);
      Paint.Style style = Paint.Style.STROKE;
      secondaryPaint.setStyle(style);
      Paint.Cap cap = Paint.Cap.ROUND;
      secondaryPaint.setStrokeCap(cap);
      secondaryPaint.setColor(MaterialColors.getColor(context, R.attr.colorSecondaryContainer, Color.BLACK));
      primaryPaint.setAntiAlias(true);
      primaryPaint.setStyle(style);
      primaryPaint.setStrokeCap(cap);
      primaryPaint.setColor(MaterialColors.getColor(context, R.attr.colorPrimary, Color.BLACK));
      wavelength = UiUtil.dpToPx(context, 20.0F);
      waveHeight = UiUtil.dpToPx(context, 1.5F);
      speed = UiUtil.dpToPx(context, 8.0F);
      gap = UiUtil.dpToPx(context, 4.0F);
      float width = UiUtil.dpToPx(context, 4.0F);
      if (strokeWidth == width) {
         return;
      }
      // Both paints share one stroke width, so the wave and the track are equally thick.
      strokeWidth = width;
      primaryPaint.setStrokeWidth(strokeWidth);
      secondaryPaint.setStrokeWidth(strokeWidth);
   }

   public final void setRunning(boolean isRunning) {
      // A repeated call with the same state returns early, so an ongoing transition isn't
      // restarted.
      if (this.running == isRunning) {
         return;
      }

      this.running = isRunning;
      if (isRunning) {
         animating = true;
         // Resets the phase clock, so the first frame doesn't add the time spent stopped as a
         // jump.
         startTime = SystemClock.uptimeMillis();
      }

      // The old animator loses its listeners before cancel, so its end callback can't act on the
      // replaced state.
      if (animator != null) {
          animator.pause();
          animator.removeAllListeners();
          animator.removeAllUpdateListeners();
          animator.cancel();
          animator = null;
      }

      float target;
      if (isRunning) {
         target = 1.0F;
      } else {
         target = 0.0F;
      }

       // Starts from the current amplitude, so toggling midway turns back smoothly; rising takes
       // 800 ms and settling 500 ms.
       animator = ValueAnimator.ofFloat(amplitude, target);
       animator.setDuration(isRunning ? 800L : 500L);
       animator.setInterpolator(new FastOutSlowInInterpolator());
       animator.addUpdateListener(new AmplitudeUpdateListener(this, 3));
       animator.addListener(new StateAnimatorListener(this, isRunning, 3));
       animator.start();
       this.invalidateSelf();
   }

   @Override
   public final void draw(Canvas canvas) {
      float wavelength = this.wavelength;
      // Moves the wave along while running
      if (running) {
         long currentTime = SystemClock.uptimeMillis();
         // Example: at density 3, speed is 24 px/s, so 50 ms adds 1.2 px, wrapped by the 60 px
         // wavelength.
         this.phase = ((currentTime - startTime) / 1000.0F * speed + this.phase) % wavelength;
         startTime = currentTime;
      }

      if (animating) {
         // Calling invalidateSelf inside draw schedules the next frame, which keeps the wave
         // moving.
         this.invalidateSelf();
      }

      // Level runs from 0 to 10000, so 5000 fills half the width.
      float fraction = this.getLevel() / 10000.0F;
      float width = this.getBounds().width();
      float progressPx = width * fraction;
      float startX = -this.phase;
      float halfWave = wavelength / 2.0F;
      // Starting half a wave left of the shifted origin keeps the path's start left of x = 0,
      // outside the clip, so the wave already covers x = 0.
      float plotX0 = startX - halfWave;
      Paint secondaryPaint = this.secondaryPaint;
      Paint primaryPaint = this.primaryPaint;

      if (indeterminate) {
         float clipHeight = this.waveHeight + this.strokeWidth;
         canvas.save();
         canvas.translate(this.getBounds().left, this.getBounds().centerY());
         canvas.save();
         // The clip is tall enough for the wave peak plus the stroke and ends at the progress
         // point.
         canvas.clipRect(0.0F, -1.0F * clipHeight, progressPx, clipHeight);
         canvas.drawLine(plotX0, 0.0F, progressPx, 0.0F, primaryPaint);
         canvas.restore();
         // The track starts one stroke width (covering the round caps) plus gap after the progress
         // point, clamped to width so it shrinks to nothing at full progress.
         canvas.drawLine(Math.min(secondaryPaint.getStrokeWidth() + progressPx + this.gap, width), 0.0F, width, 0.0F, secondaryPaint);
         canvas.drawPoint(width, 0.0F, primaryPaint);
         // The start dot uses the primary colour once there is any progress, otherwise the track
         // colour.
         canvas.drawPoint(0.0F, 0.0F, progressPx > 0.0F ? primaryPaint : secondaryPaint);
         canvas.restore();
         return;
      }

      Path wavePath = this.wavePath;
      wavePath.rewind();
      wavePath.moveTo(plotX0, 0.0F);
      // The first point sits at +amplitude × waveHeight, and the first step flips the sign, so the
      // wave heads toward the negative side.
      float prevY = this.amplitude * 1.0F * this.waveHeight;
      float sign = 1.0F;
      float x = plotX0;
      // One half wave per step, alternating up and down
      while (x < progressPx) {
         sign = -sign;
         float newX = x + halfWave;
         // Both control points share the middle x, which gives a smooth S-shaped half wave from
         // prevY to y2. Example: halfWave 30 and x = -45 give control x -30 and end x -15.
         float controlX = halfWave / 2.0F + x;
         float y2 = this.amplitude * sign * this.waveHeight;
         wavePath.cubicTo(controlX, prevY, controlX, y2, newX, y2);
         prevY = y2;
         x = newX;
      }

      float clipHeight = this.strokeWidth + this.waveHeight;
      canvas.save();
      canvas.translate(this.getBounds().left, this.getBounds().centerY());
      canvas.save();
      canvas.clipRect(0.0F, -1.0F * clipHeight, progressPx, clipHeight);
      canvas.drawPath(wavePath, primaryPaint);
      canvas.restore();
      canvas.drawLine(Math.min(secondaryPaint.getStrokeWidth() + progressPx + this.gap, width), 0.0F, width, 0.0F, secondaryPaint);
      canvas.drawPoint(width, 0.0F, primaryPaint);
      // Places the start dot near the wave's height at x = 0: the path begins at +amplitude ×
      // waveHeight at plotX0, and the cosine of the distance from there, as a fraction of a
      // wavelength, follows that height.
      canvas.drawPoint(0.0F, (float) (Math.cos(Math.abs(plotX0) / wavelength * 6.2831855F) * this.waveHeight * this.amplitude), progressPx > 0.0F ? primaryPaint : secondaryPaint);
      canvas.restore();
   }

   @Override
   public final boolean onLevelChange(int level) {
      // Returning true makes each level change trigger a redraw.
      return true;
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
