// Stand-in for the GDT ad SDK's error type (not served by any registry).
package com.qq.e.comm.util;

/** Why an ad could not be shown. */
public class AdError {

    /** The stand-in's own codes: the SDK was not started, or the position id is empty. */
    public static final int NOT_STARTED = 1;
    public static final int NO_POSITION = 2;

    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    /** The error for an ad of posId, or null when it can be shown. */
    public static AdError check(String posId) {
        if (!com.qq.e.comm.managers.GDTAdSdk.started) {
            return new AdError(NOT_STARTED, "SDK not started");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(NO_POSITION, "empty position id");
        }
        return null;
    }
}
