package platform;

import app.random.RandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random source for SDK 34 and up (and an unknown SDK): the platform's ThreadLocalRandom.
 */
public final class PlatformRandom extends RandomProvider {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
