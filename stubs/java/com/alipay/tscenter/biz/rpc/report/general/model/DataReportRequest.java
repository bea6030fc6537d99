// Stand-in for Alipay's device-data report request (com.alipay.tscenter, not served). No code of
// the app fills one, so it has no fields here.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
