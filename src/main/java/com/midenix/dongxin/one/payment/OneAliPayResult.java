/*
 * Picks the three known keys out of the raw map into fields and ignores any other key; the getters
 * and toString only read those fields back.
 */
package com.midenix.dongxin.one.payment;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of PayTask.payV2, read by key: resultStatus ("9000" success, "6001" cancel), result
 * and memo.
 */
public class OneAliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public OneAliPayResult(Map<String, String> rawResult) {
        // With no map all three fields stay null, so the status matches neither "9000" nor "6001".
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
