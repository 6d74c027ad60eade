package app.anim.keyframe;

/**
 * Frames, values and progress of the keyframe being resolved, as handed to ValueResolver.getValue.
 */
public class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearKeyframeProgress;
    public float interpolatedKeyframeProgress;
    public float overallProgress;
}
