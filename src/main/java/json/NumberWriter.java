package json;

/**
 * Prints numbers to an Output, signed by default.
 */
public class NumberWriter {
    public final Output output;

    public NumberWriter(Output output) {
        this.output = output;
    }

    public void writeByte(byte b) {
        print(String.valueOf(b));
    }

    public void writeUInt(int i) {
        print(String.valueOf(i));
    }

    public void writeULong(long value) {
        print(String.valueOf(value));
    }

    public void writeUShort(short s) {
        print(String.valueOf(s));
    }

    public final void print(String text) {
        output.text.append(text);
    }

    /**
     * Prints text inside double quotes; callers pass digits only, so nothing needs escaping.
     */
    public final void printQuoted(String text) {
        output.text.append('"').append(text).append('"');
    }
}
