/*
 * Checks EventReporter against the static reports list of pgla. An app id of 1234 with the name
 * "launch" must leave exactly one report carrying both and the context, while an app id of -1 or
 * an empty name leaves none. Also checks that ParamSetter.enable stores "1" under the given key.
 */
package app.report;

import static org.junit.Assert.*;

import android.content.Context;
import com.volcengine.mobsecBiz.matrix.pgla;
import ms.bz.bd.c.Pgl.p0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reportsEventWithAppId() {
        // The reports list is static and shared between tests, so each test clears it first.
        pgla.reports.clear();
        new EventReporter(new p0_2(1234L, context)).a("launch");
        assertEquals(java.util.List.of(new pgla.Report(33554433, 0, 1234L, "launch", context)),
            pgla.reports);
    }

    @Test
    public void noAppIdOrNoNameSendsNothing() {
        pgla.reports.clear();
        new EventReporter(new p0_2(-1L, context)).a("launch");
        new EventReporter(new p0_2(1234L, context)).a("");
        assertTrue(pgla.reports.isEmpty());
    }

    @Test
    public void enableStoresOne() {
        ParamSetter setter = new ParamSetter();
        setter.enable("debug");
        assertEquals("1", setter.i.get("debug"));
    }
}
