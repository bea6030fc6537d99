// Stand-in for Alipay's device-data report result (com.alipay.tscenter, not served).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {

    /** Whether the report was taken; false in a new result. */
    public boolean success;
}
