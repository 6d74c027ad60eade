// Stand-in for the security SDK's report entry point (obfuscated name, not served by any registry).
package com.volcengine.mobsecBiz.matrix;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each report in reports instead of sending it.
 */
public class pgla {
    public static final List<Report> reports = new ArrayList<>();

    public static void a(int type, int flags, long appId, String event, Context context) {
        reports.add(new Report(type, flags, appId, event, context));
    }

    public record Report(int type, int flags, long appId, String event, Context context) {}
}
