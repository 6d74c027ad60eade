/*
 * Function type taking three Object arguments and returning an Object.
 */
package functions;

import core.FunctionType;

public interface TernaryFunction extends FunctionType {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
