/*
 * Function type taking one Object argument and returning an Object.
 */
package functions;

import core.FunctionType;

public interface UnaryFunction extends FunctionType {
    Object invoke(Object arg);
}
