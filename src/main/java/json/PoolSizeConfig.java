/*
 * Reads the pool size once at class load from a system property. It falls back to 2097152 when the
 * property is unset, parses to null, or reading it throws.
 */
package json;

import core.FailureResult;
import result.ResultSupport;
import text.StringParsing;

public abstract class PoolSizeConfig {
    public static final int POOL_SIZE;

    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            parsed = property != null ? StringParsing.toIntOrNull(property) : null;
        } catch (Throwable e) {
            parsed = ResultSupport.failure(e);
        }
        Integer size = (Integer) ((parsed instanceof FailureResult) ? null : parsed);
        POOL_SIZE = size != null ? size.intValue() : 2097152;
    }
}
