/*
 * Empty interface that only extends FunctionType and declares no methods.
 */
package functions;

import core.FunctionType;

public interface TaggedS extends FunctionType {
}
