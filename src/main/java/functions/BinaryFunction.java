/*
 * Function type taking two Object arguments and returning an Object.
 */
package functions;

import core.FunctionType;

public interface BinaryFunction extends FunctionType {
    Object invoke(Object arg1, Object arg2);
}
