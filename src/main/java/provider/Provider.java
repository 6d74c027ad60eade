/*
 * A source of an object on demand; DoubleCheck memoizes one.
 */
package provider;

public interface Provider {

    Object get();
}
