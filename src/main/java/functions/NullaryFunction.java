/*
 * Function type with no arguments whose invoke returns an Object.
 */
package functions;

import core.FunctionType;

public interface NullaryFunction extends FunctionType {
    Object invoke();
}
