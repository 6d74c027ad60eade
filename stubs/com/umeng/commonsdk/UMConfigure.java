// Stand-in for the UMeng analytics SDK's configuration class (not served by any registry).
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Records the privacy grant that the analytics SDK would act on.
 */
public final class UMConfigure {

    public static Boolean policyGranted;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }
}
