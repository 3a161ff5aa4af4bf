// Stand-in for Tencent GDT's AdError (the GDT ad SDK is not served): an ad error's code and message.
package com.qq.e.comm.util;

/** Why an ad could not be loaded or played. */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
