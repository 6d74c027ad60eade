/*
 * Binder that carries the MetronomeService it was built with, so a bound client can reach that
 * object.
 */
package app.binder;

import android.os.Binder;

import xyz.zedler.patrick.tack.service.MetronomeService;

public final class MetronomeBinder extends Binder {

    public final MetronomeService service;

    public MetronomeBinder(MetronomeService service) {
        this.service = service;
    }
}
