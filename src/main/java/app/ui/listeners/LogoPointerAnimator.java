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

  /**
   * Cast at each use: request reads it as a Context and animate as an AnimatorSet, so one instance
   * can serve only one of the two.
   */
  public Object target;
  public boolean forward;
  /**
   * Read as a RotateDrawable by animate and as a RequestDispatcher by request.
   */
  public Object pointerDrawable;

  public LogoPointerAnimator(ImageView logo) {
    forward = true;
    // Drawable levels run from 0 to 10000; the pointer starts at 0, so the first animate call
    // moves it toward 10000.
    pointerDrawable =
        (RotateDrawable) ((LayerDrawable) logo.getDrawable())
            .findDrawableByLayerId(R.id.logo_pointer);
    ((Drawable) pointerDrawable).setLevel(0);
  }

  public void request(String statId, ResponseListener cb, RequestOptions opt) {
    Context mContext = (Context) this.target;
    // Returns without notifying cb when there is no context or no network.
    if (mContext == null || !NetworkUtil.isAvailable(mContext)) {
      return;
    }
    RequestDispatcher d = (RequestDispatcher) this.pointerDrawable;
    ParamDTO f;
    {
      f = new ParamDTO();
      f.payload = new EmptyPayload(0);
      f.requestType = 2;
      new HashMap<>(1);
      f.url = statId;
      f.payload = cb;
      f.extras = null;
    }
    ResponseCallback cb2 =
        new ResponseCallback(this, Looper.getMainLooper(), opt.callbackOnMain, opt, statId, cb);
    // Any exception while the task is built or queued goes to cb2.onFailure instead of
    // propagating.
    try {
      if (mContext == null) {
        throw new IllegalArgumentException("Invalid context argument");
      }
      if (TextUtils.isEmpty((String) f.url)) {
        throw new IllegalArgumentException(
            "paramDTO can't be null or paramDTO.url can't be empty");
      }
      RequestTask cmd;
      {
        // Each task takes the next id from the dispatcher's shared counter.
        int newSeq = d.sequence.incrementAndGet();
        RequestTask cmd2 = new RequestTask();
        cmd2.id = newSeq;
        cmd2.mode = 1;
        cmd2.context = mContext;
        cmd2.param = f;
        cmd2.callback = cb2;
        cmd = cmd2;
      }
      d.executor.execute(cmd);
    } catch (Exception e) {
      e.getMessage();
      e.getMessage();
      cb2.onFailure(e);
    }
  }

  /**
   * Cancels any running animation, then animates the level from its current value to 10000 or 0
   * over delay ms. The direction alternates on each call.
   */
  public void animate(long delay) {
    if (target != null) {
      ((AnimatorSet) target).pause();
      ((AnimatorSet) target).cancel();
    }
    AnimatorSet tempSet = new AnimatorSet();
    target = tempSet;
    ObjectAnimator animator =
        ObjectAnimator.ofInt(
                pointerDrawable,
                "level",
                ((RotateDrawable) pointerDrawable).getLevel(),
                forward ? 10000 : 0)
            .setDuration(delay);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    tempSet.play(animator);
    ((AnimatorSet) target).start();
    // Flipped after start, so the next call reverses from wherever the pointer is at that moment.
    forward = !forward;
  }

  public LogoPointerAnimator() {}
}
