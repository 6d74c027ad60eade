/*
 * Checks the progress values of Keyframe against a composition spanning frames 0 to 60. Also
 * checks that ValueResolver.getValueInternal fills the FrameInfo held in its values field with the
 * given frames, values and progresses. It then passes that FrameInfo to getValue and returns what
 * getValue gives, here the object the resolver was built with.
 */
package app.anim.keyframe;

import static org.junit.Assert.*;

import android.graphics.Rect;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.k0;
import java.util.ArrayList;
import java.util.HashMap;
import model.KeyframeValue;
import org.junit.Test;

public class KeyframeTest {

    /**
     * Builds a composition in which only the start frame, end frame and a frame rate of 30 are
     * set; every collection is empty.
     */
    private static LottieComposition frames(float start, float end) {
        LottieComposition composition = new LottieComposition();
        composition.init(new Rect(), start, end, 30f, new ArrayList<>(), new LongSparseArray<>(),
            new HashMap<>(), new HashMap<>(), 1f, new SparseArrayCompat<>(), new HashMap<>(),
            new ArrayList<>());
        return composition;
    }

    @Test
    public void progressAndFrameInfo() {
        Keyframe keyframe = new Keyframe(frames(0f, 60f), "a", "b", null, 30f, 45f);
        // Progress is the frame's place in the composition span: (30 - 0) / (60 - 0) = 0.5 for the
        // start, and 45 / 60 = 0.75 for the end.
        assertEquals(0.5f, keyframe.getStartProgress(), 0f);
        assertEquals(0.75f, keyframe.getEndProgress(), 0f);

        FrameInfo[] seen = new FrameInfo[1];
        k0 callback = new k0();
        ValueResolver resolver = new ValueResolver(callback) {
            @Override
            public Object getValue(FrameInfo info) {
                seen[0] = info;
                return super.getValue(info);
            }
        };
        assertSame(callback, resolver.getValueInternal(1f, 2f, "s", "e", .25f, .5f, .75f));
        FrameInfo info = seen[0];
        // The FrameInfo passed to getValue is the very object in the resolver's values field, so
        // it is reused rather than created per call.
        assertSame(resolver.values, info);
        assertArrayEquals(new float[] {1f, 2f, .25f, .5f, .75f}, new float[] {info.startFrame,
            info.endFrame, info.linearKeyframeProgress, info.interpolatedKeyframeProgress,
            info.overallProgress}, 0f);
        assertEquals("s", info.startValue);
        assertEquals("e", info.endValue);
    }

    @Test
    public void missingEndFrameOrComposition() {
        // A null end frame counts as the end of the composition, giving 1; a keyframe built from
        // two values alone covers the full 0 to 1 range.
        assertEquals(1f, new Keyframe(frames(0f, 60f), "a", "b", null, null, 30f).getEndProgress(), 0f);
        Keyframe still = new Keyframe(new KeyframeValue() {}, new KeyframeValue() {});
        assertEquals(0f, still.getStartProgress(), 0f);
        assertEquals(1f, still.getEndProgress(), 0f);
    }
}
