// Stand-in for the GDT ad SDK's global settings (not served by any registry).
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

/** Records which device data the user agreed the SDK may read. */
public class GlobalSetting {

    public static final Map<String, Boolean> agreedPrivacyInfo = new HashMap<>();

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        agreedPrivacyInfo.putAll(info);
    }
}
