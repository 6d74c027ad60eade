/*
 * Unchanging record of one tick: its running index, its 1-based beat and sub positions, and a type
 * string such as "strong", "sub" or "muted". The type selects both the tick's sound and its
 * vibration.
 */
package app.ui.listeners;

public final class Tick {

    public final long index;
    public final int beat;
    public final int sub;
    public final String type;

    public Tick(int beat, String type, int sub, long index) {
        this.index = index;
        this.beat = beat;
        this.sub = sub;
        this.type = type;
    }

    @Override
    public final String toString() {
        return "Tick{index = " + index + ", beat=" + beat + ", sub=" + sub + ", type=" + type
            + '}';
    }
}
