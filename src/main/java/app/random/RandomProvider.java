/*
 * Base for objects that return a java.util.Random. It is built through RandomFactory(int).
 */
package app.random;

import java.util.Random;

public abstract class RandomProvider extends RandomFactory {

    public abstract Random getRandom();

    public RandomProvider() {
        super(0);
    }
}
