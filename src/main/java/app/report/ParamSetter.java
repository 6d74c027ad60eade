package app.report;

import ms.bz.bd.c.Pgl.pblv;

/**
 * Subclass that only adds the enable helper.
 */
public final class ParamSetter extends pblv.pgla {

    /** Stores the value "1" under the given key. */
    public final void enable(String key) {
        this.i.put(key, "1");
    }
}
