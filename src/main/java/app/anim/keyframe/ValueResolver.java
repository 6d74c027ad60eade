/*
 * Turns keyframe data into a value by copying it into one reused FrameInfo and passing that to
 * getValue. By default getValue ignores the frame data and returns callback, which is null after
 * the no-argument constructor.
 */
package app.anim.keyframe;

import com.airbnb.lottie.k0;

public class ValueResolver {
  public final FrameInfo values = new FrameInfo();
  public final k0 callback;

  public ValueResolver() {
    callback = null;
  }

  public Object getValue(FrameInfo frameInfo) {
    return callback;
  }

  /**
   * Each call overwrites the same FrameInfo instance, so a subclass must not keep the object from
   * one getValue call for use in a later one.
   */
  public final Object getValueInternal(
      float startFrame,
      float endFrame,
      Object startValue,
      Object endValue,
      float linearKeyframeProgress,
      float interpolatedKeyframeProgress,
      float overallProgress) {
    values.startFrame = startFrame;
    values.endFrame = endFrame;
    values.startValue = startValue;
    values.endValue = endValue;
    values.linearKeyframeProgress = linearKeyframeProgress;
    values.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
    values.overallProgress = overallProgress;
    return getValue(values);
  }

  public ValueResolver(k0 callback) {
    this.callback = callback;
  }
}
