package app.anim.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

import model.KeyframeValue;

/**
 * Data class which represents a keyframe of an animation: its start and end values, its start and
 * end frames and the interpolators used between them.
 * <br/>
 * The progress values are computed from the frames of the composition by
 * {@link #getStartProgress()} and {@link #getEndProgress()} and then cached.
 */
public class Keyframe {
    public final LottieComposition composition;

    public final Object startValue;
    public Object endValue;

    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public final float startFrame;
    public Float endFrame;

    /**
     * Float.MIN_VALUE marks a progress that is not computed yet; each getter computes it once and
     * caches it.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    // These start with sentinel values until they are set.
    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    public PointF controlPoint1 = null;
    public PointF controlPoint2 = null;

    /**
     * Keyframe with one value for the whole range; with no composition, the progress getters
     * return 0 and 1.
     */
    public Keyframe(Object value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
        Interpolator interpolator, float startFrame, Float endFrame
    ) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
        Interpolator interpolator, Interpolator xInterpolator,
        Interpolator yInterpolator, float startFrame, Float endFrame
    ) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Keyframe between two values with no composition and no interpolators, so it is static and
     * spans progress 0 to 1.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Leaves endFrame null, which makes getEndProgress return 1 once a composition is set.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
        Interpolator xInterpolator, Interpolator yInterpolator, float startFrame
    ) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Whether no interpolator is set on this keyframe.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * Computes (startFrame - composition start) / (composition end - composition start); for
     * example, frames 0 to 60 and startFrame=30 give 0.5.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }

        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame())
                / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgress;
    }

    /**
     * Start progress plus the keyframe's share of the composition's frames; for example, frames 0
     * to 60 and keyframe frames 30 to 45 give 0.5 + 15/60 = 0.75.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float keyframeDuration = endFrame - startFrame;
                float compDuration = composition.getEndFrame() - composition.getStartFrame();
                // The 1. makes the division run in double before the result is narrowed to float.
                endProgress = (float) (startProgress + 1. * keyframeDuration / compDuration);
            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{"
            + "startValue="
            + startValue
            + ", endValue="
            + endValue
            + ", startFrame="
            + startFrame
            + ", endFrame="
            + endFrame
            + ", interpolator="
            + interpolator
            + '}';
    }
}
