/*
 * Writes byte, short, int and long values as unsigned decimal text, through printQuoted when
 * forceQuoting is set and print otherwise. Narrow types are masked to their unsigned range. A long
 * uses Long.toString when it is non-negative and manual digit extraction otherwise.
 */
package json;

public final class UnsignedNumberWriter extends NumberWriter {
    public final boolean forceQuoting;

    public UnsignedNumberWriter(Output output, boolean forceQuoting) {
        super(output);
        this.forceQuoting = forceQuoting;
    }

    /**
     * Reads the byte as 0..255, so -1 prints 255; the text is quoted when forceQuoting is set.
     */
    @Override // json.NumberWriter
    public final void writeByte(byte b) {
        String s = String.valueOf(b & 255);
        if (this.forceQuoting) {
            printQuoted(s);
        } else {
            print(s);
        }
    }

    @Override // json.NumberWriter
    public final void writeUInt(int i) {
        // Masking to the low 32 bits as a long turns -1 into 4294967295.
        String string = Long.toString(i & 4294967295L, 10);
        if (this.forceQuoting) {
            printQuoted(string);
        } else {
            print(string);
        }
    }

    @Override // json.NumberWriter
    public final void writeULong(long value) {
        // Zero skips the conversion and keeps this default.
        String string = "0";
        if (this.forceQuoting) {
            if (value != 0) {
                if (value > 0) {
                    string = Long.toString(value, 10);
                } else {
                    // A negative value stands for an unsigned value of at least 2^63, which
                    // Long.toString cannot print; for example, -1 stands for 18446744073709551615.
                    char[] chars = new char[64];
                    long half = value >>> 1;
                    long radix = 10;
                    // unsigned division of value by 10
                    long quotient = half / 5;
                    // The last digit is value minus quotient*10 with wraparound: for -1 the
                    // quotient is 1844674407370955161, times 10 wraps to -6, and -1 - (-6) = 5.
                    chars[63] = Character.forDigit((int) (value - (quotient * radix)), 10);
                    int pos = 64;
                    // Digits fill right to left from index 62, and pos ends one past the first
                    // digit's slot, so the text starts at pos-1 with 65-pos chars, which is
                    // indices 44 to 63 for -1.
                    while (quotient > 0) {
                        chars[pos - 2] = Character.forDigit((int) (quotient % radix), 10);
                        quotient /= radix;
                        pos--;
                    }
                    string = new String(chars, pos - 1, 65 - pos);
                }
            }
            printQuoted(string);
            return;
        }
        // Same conversion as the quoted branch, printed without quotes.
        if (value != 0) {
            if (value > 0) {
                string = Long.toString(value, 10);
            } else {
                char[] chars = new char[64];
                long half = value >>> 1;
                long radix = 10;
                // unsigned division of value by 10
                long quotient = half / 5;
                chars[63] = Character.forDigit((int) (value - (quotient * radix)), 10);
                int pos = 64;
                while (quotient > 0) {
                    chars[pos - 2] = Character.forDigit((int) (quotient % radix), 10);
                    quotient /= radix;
                    pos--;
                }
                string = new String(chars, pos - 1, 65 - pos);
            }
        }
        print(string);
    }

    @Override // json.NumberWriter
    public final void writeUShort(short s) {
        // Masking to 16 bits turns -1 into 65535.
        String text = String.valueOf(s & 65535);
        if (this.forceQuoting) {
            printQuoted(text);
        } else {
            print(text);
        }
    }
}
