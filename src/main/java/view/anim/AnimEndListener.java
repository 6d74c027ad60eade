/*
 * One end-of-animation listener shared by several targets, with kind choosing how target is cast
 * and handled. Kind 0 fades a ProgressFillDrawable out once its progress animation ends. Kinds 1
 * to 4 clear the target's animator field, so later code sees no animation running; kind 1 also
 * first posts a ShowTextTask to the main looper.
 */
package view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import app.ui.listeners.AnimationController;
import app.ui.listeners.ShowTextTask;

import view.shapes.AnimatedShape;

import xyz.zedler.patrick.tack.view.CircleView;
import xyz.zedler.patrick.tack.view.CloverView;

public final class AnimEndListener extends AnimatorListenerAdapter {
   public final int kind;
   public final Object target;

   public AnimEndListener(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
       switch (kind) {
           case 0:
               // Once the fill is complete, fade it out
               ProgressFillDrawable drawable = (ProgressFillDrawable) target;
               // Runs only on a normal end, since setProgress removes listeners before cancelling;
               // with threshold at 1.0 every completed progress animation fades the fill out over
               // 1.5 seconds.
               if (drawable.threshold == 1.0F) {
                   drawable.fadeTo(false, 1500L, true);
               }
               return;
           case 1:
               (new Handler(Looper.getMainLooper())).post(new ShowTextTask(this, 7));
               ((AnimationController) target).animator = null;
               return;

           case 2:
               ((AnimatedShape) target).animator = null;
               return;

           case 3:
               ((CircleView) target).animator = null;
               return;

           default:
               ((CloverView) target).animator = null;
       }
   }
}
