/*
 * Self-rescheduling tasks for a running MetronomeEngine. Type 0 produces one tick each time it
 * runs: it posts the tick notifications, handles bar-based tempo steps, writes the tick's audio
 * and advances tickIndex. Type 1 updates the elapsed time every second, and any other type sends
 * timer updates every second. Each type reposts itself only while owner.playing is true, so
 * clearing it ends the chain after the current run.
 */
package app.ui.listeners;

public final class MetronomeTickRunnable implements Runnable {
    public final MetronomeEngine owner;
    public final int type;

    public MetronomeTickRunnable(MetronomeEngine owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> {
                if (owner.playing) {
                    // Reposting first keeps the period at interval divided by subdivisions. For
                    // example, 500 with 2 subdivisions ticks every 250 ms.
                    owner.tickHandler.postDelayed(
                        this, owner.getInterval() / owner.getSubdivisionsCount());

                    // With 4 beats and 2 subdivisions, tickIndex 5 gives beat 5/2%4+1 = 3 and sub
                    // 5%2+1 = 2. Both values count from 1.
                    int beat = (int) (owner.tickIndex / owner.getSubdivisionsCount()
                        % owner.beats.length) + 1;
                    int sub = (int) (owner.tickIndex % owner.getSubdivisionsCount()) + 1;
                    String type;
                    // The first sub of a beat takes that beat's type. Later subs take subdivisions
                    // at the sub index, so subdivisions needs at least getSubdivisionsCount
                    // entries.
                    if (owner.tickIndex % owner.getSubdivisionsCount() == 0) {
                        type = owner.beats[
                            (int) (owner.tickIndex / owner.getSubdivisionsCount()
                                % owner.beats.length)];
                    } else {
                        type = owner.subdivisions[
                            (int) (owner.tickIndex % owner.getSubdivisionsCount())];
                    }
                    Tick tick = new Tick(beat, type, sub, owner.tickIndex);

                    // Prepare is posted 25 ms ahead of play, clamped at 0. For example, latency
                    // 100 posts prepare at 75 ms and play at 100 ms, while latency 10 posts
                    // prepare immediately.
                    owner.callbackHandler.postDelayed(
                        new TickNotifier(owner, tick, 0),
                        Math.max(0L, owner.latency - 25L)
                    );
                    owner.callbackHandler.postDelayed(
                        new TickNotifier(owner, tick, 1),
                        owner.latency
                    );

                    // tempo change after every interval of bars, once the start bars have passed
                    boolean isFirstSub = sub == 1;
                    boolean isFirstBeat =
                        owner.tickIndex / owner.getSubdivisionsCount() % owner.beats.length == 0;
                    if (isFirstSub && isFirstBeat) {
                        // Bars count from 0. With start 2 and interval 4, bars 6, 10 and 14 fire
                        // (playedBars 4, 8 and 12). Bar 2 gives playedBars 0, which fails the >=
                        // test, so the first step comes one full interval after the start.
                        long bars = owner.tickIndex / owner.getSubdivisionsCount()
                            / owner.beats.length;
                        boolean standby = bars < owner.incrementalStart;
                        if (owner.incrementalAmount > 0
                            && owner.incrementalUnit.equals("bars") && !standby) {
                            long playedBars = bars - owner.incrementalStart;
                            if (playedBars >= owner.incrementalInterval
                                && playedBars % owner.incrementalInterval == 0) {
                                int difference =
                                    owner.incrementalAmount * (owner.incrementalIncrease ? 1 : -1);
                                int prev = owner.tempo;
                                int next = owner.tempo + difference;
                                // Listeners get prev and next, but owner.tempo itself is not
                                // changed here.
                                for (MetronomeListener listener : owner.listeners) {
                                    listener.onTempoChange(prev, next);
                                }
                            }
                        }
                    }

                    // sound of this tick first, then silence for the rest of the tick
                    AudioEngine audio = owner.audioEngine;
                    // Integer arithmetic: tempo 120 with 2 subdivisions gives 48*60000/120/2 =
                    // 12000. A tempo of 0 would throw ArithmeticException.
                    int samplesPerTick = 48 * 60000 / owner.tempo / owner.getSubdivisionsCount();
                    // Muted audio writes silence whatever the tick type.
                    float[] samples = audio.muted ? audio.silence : switch (type) {
                        case "strong" -> audio.strongTick;
                        case "sub" -> audio.subTick;
                        case "muted" -> audio.silence;
                        default -> audio.normalTick;
                    };
                    // The return value is treated as the number of samples written from offset 0,
                    // toward the target length samplesPerTick.
                    int pos = audio.writeAudio(
                        samples, samplesPerTick, 0
                    );
                    // Pads with silence up to samplesPerTick; the loop ends only if writeAudio
                    // returns a positive count.
                    while (pos < samplesPerTick) {
                        pos += audio.writeAudio(
                            audio.silence, samplesPerTick, pos
                        );
                    }

                    // tickIndex is incremented last, so every computation above uses this tick's
                    // index.
                    owner.tickIndex++;
                }
            }
            case 1 -> {
                if (owner.playing) {
                    // Wall-clock time since elapsedStartTime plus elapsedPrevious. For example, a
                    // start 3000 ms ago with 10000 already counted gives 13000.
                    owner.elapsedTime =
                        System.currentTimeMillis() - owner.elapsedStartTime + owner.elapsedPrevious;
                    owner.elapsedHandler.postDelayed(this, 1000);

                    for (MetronomeListener listener : owner.listeners) {
                        listener.onTick();
                    }
                }
            }
            default -> {
                if (owner.playing) {
                    // With timerUnit "bars" this task neither reposts nor notifies, so its
                    // one-second chain stops.
                    if (!owner.timerUnit.equals("bars")) {
                        owner.timerHandler.postDelayed(this, 1000);

                        for (MetronomeListener listener : owner.listeners) {
                            listener.onTimer();
                        }
                    }
                }
            }
        }
    }
}
