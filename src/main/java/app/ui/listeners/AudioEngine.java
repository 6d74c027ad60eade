package app.ui.listeners;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Streams the tick sounds, mono float samples at 48 kHz, to an AudioTrack. */
public final class AudioEngine {

    public static final int SAMPLE_RATE = 48000;

    // The tick sounds are short generated tones, the placeholder for missing sound files.
    public final float[] strongTick = tone(1760.0F);
    public final float[] normalTick = tone(1320.0F);
    public final float[] subTick = tone(880.0F);
    // 100 ms, written as often as needed to fill the rest of a tick
    public final float[] silence = new float[SAMPLE_RATE / 10];
    public boolean muted;
    public final AudioTrack track;
    // Samples go through bytes: AudioTrack.write(ByteBuffer, ..) reports the bytes it took.
    public final ByteBuffer buffer =
        ByteBuffer.allocateDirect(silence.length * Float.BYTES).order(ByteOrder.nativeOrder());

    public AudioEngine() {
        track = new AudioTrack.Builder()
            .setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build())
            .setAudioFormat(new AudioFormat.Builder()
                .setSampleRate(SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_FLOAT)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .build())
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build();
    }

    /** A 20 ms sine that fades out linearly. */
    public static float[] tone(float frequency) {
        float[] samples = new float[SAMPLE_RATE / 50];
        for (int i = 0; i < samples.length; i++) {
            float fade = 1.0F - (float) i / samples.length;
            samples[i] = (float) Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * fade;
        }
        return samples;
    }

    /**
     * Writes samples from position pos up to end of the tick, blocking while the track is full;
     * returns how many samples it wrote.
     */
    public int writeAudio(float[] samples, int end, int pos) {
        int count = Math.min(samples.length, end - pos);
        buffer.clear();
        buffer.asFloatBuffer().put(samples, 0, count);
        buffer.limit(count * Float.BYTES);
        int written = track.write(buffer, count * Float.BYTES, AudioTrack.WRITE_BLOCKING);
        // A failed write drops the chunk, so the caller's padding loop still ends.
        return written < 0 ? count : written / Float.BYTES;
    }

    public void play() {
        track.play();
    }

    /** Pauses and drops what is still queued, so a stop is heard at once. */
    public void stop() {
        track.pause();
        track.flush();
    }
}
