/*
 * Subclass of pblv that only keeps the ParamSetter passed to its constructor.
 */
package app.report;

import ms.bz.bd.c.Pgl.pblv;

public final class ParamSource extends pblv {

    public final ParamSetter paramSetter;

    public ParamSource(ParamSetter paramSetter) {
        this.paramSetter = paramSetter;
    }
}
