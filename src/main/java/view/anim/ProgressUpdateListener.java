/*
 * Copies each animation frame's value into a ProgressFillDrawable and redraws it: kind 0 writes
 * progress, and any other kind writes the fade alpha. The animated value must be a Float, which
 * ofFloat animators supply.
 */
package view.anim;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final ProgressFillDrawable drawable;

   public ProgressUpdateListener(ProgressFillDrawable drawable, int kind) {
      this.kind = kind;
      this.drawable = drawable;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      switch (kind) {
         case 0:
            {
               // invalidateSelf after each write makes draw pick up the new value on the next
               // frame.
               drawable.progress = (Float) valueAnimator.getAnimatedValue();
               drawable.invalidateSelf();
               return;
            }
         default:
            {
               drawable.alpha = (Float) valueAnimator.getAnimatedValue();
               drawable.invalidateSelf();
               return;
            }
      }
   }
}
