/*
 * Checks which random source RandomFactory picks by SDK level: under the test's SDK level the
 * static instance is a PlatformRandom. With SDK_INT forced to 33 and then 34, a freshly loaded
 * copy of the factory gives LegacyRandom below 34 and PlatformRandom from 34 on. For each source,
 * a roll of nextInt(6) must stay below 6.
 */
package app.random;

import static org.junit.Assert.*;

import android.os.Build;
import java.io.InputStream;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import platform.PlatformRandom;

@RunWith(RobolectricTestRunner.class)
public class RandomFactoryTest {

    @Test
    public void platformSourceOnSdk35() {
        assertTrue(RandomFactory.instance instanceof PlatformRandom);
        assertTrue(RandomFactory.instance.getRandom().nextInt(6) < 6);
    }

    @Test
    public void choiceBySdkVersion() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        try {
            for (int version : new int[] {33, 34}) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", version);
                // Reflection is needed because the freshly loaded class is not the RandomFactory
                // this test was compiled against.
                Object instance = freshFactory().getField("instance").get(null);
                Random random = (Random) instance.getClass().getMethod("getRandom").invoke(instance);
                assertEquals(version < 34 ? "LegacyRandom" : "PlatformRandom",
                    instance.getClass().getSimpleName());
                assertTrue(random.nextInt(6) < 6);
            }
        } finally {
            // SDK_INT is restored in finally, so later tests see the real level even when an
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    // Loads RandomFactory and the classes it picks from anew, so the SDK version is read again.
    private Class<?> freshFactory() throws Exception {
        ClassLoader parent = getClass().getClassLoader();
        return new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only classes in the app.random, platform and sdk packages are defined anew;
                // everything else, including Build.VERSION, comes from the parent and stays
                // shared.
                if (!name.matches("(app\\.random|platform|sdk)\\..*")) {
                    return super.loadClass(name, resolve);
                }
                // A class this loader has already defined is returned as is, since defining the
                // same name twice in one loader throws a LinkageError.
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) {
                    return loaded;
                }
                // Defining the parent's class bytes in this loader makes the factory's static
                // initialiser run again and read the patched SDK_INT.
                try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] code = in.readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        }.loadClass("app.random.RandomFactory");
    }
}
