package com.alipay.b.a.a.c;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * Data reporter of the security environment module: reports device data and sends logs.
 */
public interface a_2 {

    /**
     * Reports device data and waits for the result.
     */
    DataReportResult a(DataReportRequest request) throws InterruptedException;

    /**
     * Sends a log; true when the server took it.
     */
    boolean a(String log) throws JSONException;
}
