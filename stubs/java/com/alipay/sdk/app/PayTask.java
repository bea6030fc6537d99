// Stand-in for the Alipay pay SDK's PayTask (com.alipay.sdk.app, not served). Billing: nothing is
// paid here, so payV2 answers "unpaid": resultStatus "4000" (order payment failed), never the
// success status "9000". Only a test's own call to setResultForTest may set another answer; no
// start, setting or other stand-in does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo and isShowPayLoading and returns at once, whereas the SDK's payV2 blocks
     * while its pay page runs.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "unpaid");
        result.put("result", "");
        return result;
    }

    /** Test hook: the answer of later payV2 calls; null restores "unpaid". */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result;
    }
}
