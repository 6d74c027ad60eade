/*
 * Covers three parts of the JSON code. UnsignedNumberWriter prints signed Java values as unsigned
 * numbers, optionally quoted. PoolSizeConfig takes POOL_SIZE from a system property, with a
 * fallback. StateMachine.readObject suspends and leaves its result to a Scope.
 */
package json;

import static org.junit.Assert.*;

import core.Scope;
import intrinsics.CoroutineSingletons;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class JsonTest {

    @Test
    public void unsignedNumbersPrintUnsignedAndQuotedWhenAsked() {
        Output output = new Output();
        // Both passes write into one Output; the second quotes each number, while the separators
        // printed around them stay bare.
        for (boolean quoted : new boolean[] {false, true}) {
            UnsignedNumberWriter writer = new UnsignedNumberWriter(output, quoted);
            writer.writeByte((byte) -1);
            writer.print(",");
            writer.writeUShort((short) -1);
            writer.print(",");
            writer.writeUInt(-1);
            for (long value : new long[] {-1L, Long.MIN_VALUE, 42L, 0L}) {
                writer.print(",");
                writer.writeULong(value);
            }
            writer.print(";");
        }
        // The -1 bit patterns read as unsigned are 2^8-1, 2^16-1, 2^32-1 and 2^64-1, and
        // Long.MIN_VALUE is 2^63.
        String plain = "255,65535,4294967295,18446744073709551615,9223372036854775808,42,0";
        assertEquals(plain + ";\"" + plain.replace(",", "\",\"") + "\";", output.text.toString());
    }

    @Test
    public void poolSizeComesFromItsPropertyOrDefault() throws Exception {
        String key = "kotlinx.serialization.json.pool.size";
        URL classes = PoolSizeConfig.class.getProtectionDomain().getCodeSource().getLocation();
        String[] values = {"4096", "many", null};
        // "many" does not parse, so it falls back to the same 2097152 as an unset property.
        int[] sizes = {4096, 2097152, 2097152};
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, values[i]);
            }
            // A fresh loader runs the static initializer again.
            try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null)) {
                // The null parent keeps the class from being found through the test's own loader,
                // so each pass reads the property anew.
                assertEquals(sizes[i], Class.forName("json.PoolSizeConfig", true, loader).getField("POOL_SIZE").getInt(null));
            }
        }
    }

    @Test
    public void readObjectReadsNestedObjectsIntoMaps() {
        // The escaped quote inside "x\"y" checks that string reading keeps it as a plain quote.
        StateMachine reader = new StateMachine("{\"a\": {\"b\": {}, \"c\": \"x\\\"y\"}, \"n\": 12}");
        Scope scope = new Scope();
        // readObject returns the suspended marker at once; the map appears only after scope.run
        // drives the rest.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, StateMachine.readObject(reader, scope, null));
        scope.run();
        assertEquals("{a={b={}, c=x\"y}, n=12}", scope.result.toString());
    }
}
