/*
 * Reports a named event with the app id and Context held in config. It does nothing when no app id
 * is set or the name is empty.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.p0_2;
import ms.bz.bd.c.Pgl.pblz;
import ms.bz.bd.c.Pgl.q0_2;

public final class EventReporter implements q0_2.pgla {

    public final p0_2 config;

    public EventReporter(p0_2 config) {
        this.config = config;
    }

    public final void a(String eventName) {
        // A value of -1 in config.a means no app id. TextUtils.isEmpty treats a null name the same
        // as an empty one, so both are skipped.
        if (config.a != -1L && !TextUtils.isEmpty(eventName)) {
            long appId = config.a;
            Context context = config.b;
            // Read so that pblz is initialized before reporting.
            SparseArray registry = pblz.a;
            pgla.a(33554433, 0, appId, eventName, context);
        }
    }
}
