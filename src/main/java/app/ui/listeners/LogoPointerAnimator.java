/*
 * Holds two unrelated jobs that share the same three fields. animate treats pointerDrawable as the
 * logo's RotateDrawable and keeps the running AnimatorSet in target, so the next call can stop it.
 * request reads target as a Context and pointerDrawable as a RequestDispatcher, builds a ParamDTO
 * and RequestTask, and hands the task to the dispatcher's executor. forward only affects animate.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.lvxingetch.metronome.R;

import java.util.HashMap;

import json.RequestOptions;

import net.ResponseCallback;
import net.ResponseListener;

import request.EmptyPayload;
import request.ParamDTO;
import request.RequestDispatcher;
import request.RequestTask;

import util.NetworkUtil;

/** Animates the pointer of the logo; also sends requests with a stored context. */
public final class LogoPointerAnimator {

  public Object target;
  public boolean forward;
  public Object pointerDrawable;

  /**
   * Finds the logo_pointer layer in the ImageView's LayerDrawable and resets its level to 0.
   * forward starts true, so the first animate moves toward 10000.
   */
  public LogoPointerAnimator(ImageView logo) {
    forward = true;
    pointerDrawable =
        (RotateDrawable) ((LayerDrawable) logo.getDrawable())
            .findDrawableByLayerId(R.id.logo_pointer);
    ((Drawable) pointerDrawable).setLevel(0);
  }

  /**
   * Wraps listener in a ResponseCallback built with the main looper and options.callbackOnMain. It
   * then queues a RequestTask of mode 1 carrying the url, the context and that callback.
   */
  public void request(String url, ResponseListener listener, RequestOptions options) {
    Context context = (Context) this.target;
    // Returns without notifying listener when there is no context or no network.
    if (context == null || !NetworkUtil.isAvailable(context)) {
      return;
    }
    RequestDispatcher dispatcher = (RequestDispatcher) this.pointerDrawable;
    ParamDTO param;
    {
      param = new ParamDTO();
      param.payload = new EmptyPayload(0);
      param.requestType = 2;
      new HashMap<>(1);
      param.url = url;
      param.payload = listener;
      param.extras = null;
    }
    ResponseCallback callback =
        new ResponseCallback(
            this, Looper.getMainLooper(), options.callbackOnMain, options, url, listener);
    // Any exception while the task is built or queued goes to callback.onFailure instead of
    // propagating.
    try {
      if (context == null) {
        throw new IllegalArgumentException("Invalid context argument");
      }
      // A null or empty url reaches callback.onFailure as an IllegalArgumentException and is never
      // queued.
      if (TextUtils.isEmpty(param.url)) {
        throw new IllegalArgumentException(
            "paramDTO can't be null or paramDTO.url can't be empty");
      }
      RequestTask task;
      {
        // incrementAndGet gives each task a distinct id, one above the counter's current value,
        // even when calls overlap.
        int newSeq = dispatcher.sequence.incrementAndGet();
        task = new RequestTask();
        task.id = newSeq;
        task.mode = 1;
        task.context = context;
        task.param = param;
        task.callback = callback;
      }
      dispatcher.executor.execute(task);
    } catch (Exception e) {
      e.getMessage();
      e.getMessage();
      callback.onFailure(e);
    }
  }

  /**
   * Cancels any running animation, then animates the level from its current value to 10000 or 0
   * over duration ms. The direction alternates on each call.
   */
  public void animate(long duration) {
    // Pausing and cancelling the previous set stops it from changing the level while the new
    // animation reads that level as its start.
    if (target != null) {
      ((AnimatorSet) target).pause();
      ((AnimatorSet) target).cancel();
    }
    AnimatorSet animatorSet = new AnimatorSet();
    target = animatorSet;
    // The animation starts from the drawable's current level, so a call made mid-animation turns
    // around from where it is. For example, level 4000 with forward false animates from 4000 to 0.
    ObjectAnimator animator =
        ObjectAnimator.ofInt(
                pointerDrawable,
                "level",
                ((RotateDrawable) pointerDrawable).getLevel(),
                forward ? 10000 : 0)
            .setDuration(duration);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet.play(animator);
    animatorSet.start();
    forward = !forward;
  }

  /**
   * Leaves target and pointerDrawable null and forward false. request returns early until target
   * holds a Context, and animate needs pointerDrawable set.
   */
  public LogoPointerAnimator() {}
}
