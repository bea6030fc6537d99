/*
 * Holds a b_2 instance and a request; run passes either the service reply or an empty
 * DataReportResult to the static b_2.a.
 */
package unnamed;

import com.alipay.b.a.a.c.b_2;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Sends one device-data report through the reporter's service and gives the result to the
 * reporter, which waits for it. A failed call gives an unsuccessful result, so the wait ends.
 */
public final class ReportDataTask implements Runnable {
    private final b_2 reporter;
    private final DataReportRequest request;

    public ReportDataTask(b_2 reporter, DataReportRequest request) {
        this.reporter = reporter;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            b_2.a(b_2.a(reporter).reportData(request));
        } catch (Throwable e) {
            // Catching every Throwable, errors included, means b_2.a gets a result on every path,
            // even when the call throws.
            b_2.a(new DataReportResult());
        }
    }
}
