/*
 * Function type taking four Object arguments and returning an Object.
 */
package functions;

import core.FunctionType;

public interface QuaternaryFunction extends FunctionType {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
