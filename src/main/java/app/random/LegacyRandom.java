package app.random;

import java.util.Random;

/**
 * Random source for SDKs below 34: one java.util.Random per thread, kept in a ThreadLocal.
 */
public final class LegacyRandom extends RandomProvider {
    private final ThreadLocal<Random> random = ThreadLocal.withInitial(Random::new);

    @Override
    public Random getRandom() {
        return random.get();
    }
}
