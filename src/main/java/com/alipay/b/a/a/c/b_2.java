/*
 * Reports data and logs for the security environment through two service proxies built once in a
 * shared instance. The first call to the static factory fixes the context and server config, and
 * later calls return that same instance with their arguments ignored. Reporting runs on a new
 * thread while the caller polls the static field e until a result appears or five minutes pass.
 * Log collection calls the bug-track service directly and reads a JSON reply.
 */
package com.alipay.b.a.a.c;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReportDataTask;

/**
 * Data reporter implementation, for reporting data or keeping log of SecurityEnv module.
 */
public final class b_2 implements a_2 {

    private static b_2                  d         = null;

    private w                        a        = null;

    private BugTrackMessageService b = null;
    private DataReportService      c  = null;
    /**
     * Holds the latest report result for all callers; it is volatile so the polling loop sees a
     * value stored from another thread.
     */
    private static volatile DataReportResult     e;

    /**
     * Get the shared instance, creating it on the first call.
     */
    public synchronized static b_2 a(Context context,
                                     String serverConfig) {
        if (d == null) {
            d = new b_2(context, serverConfig);
        }
        return d;
    }

    private b_2(Context context, String serverConfig) {
        aa config = new aa();
        // Both service proxies come from one aa config filled from serverConfig and one object
        // built as h over the context.
        config.a(serverConfig);

        a = new h(context);
        b = a.a(BugTrackMessageService.class, config);
        c = a.a(DataReportService.class, config);
    }

    @Override
    public final synchronized DataReportResult a(DataReportRequest request) throws InterruptedException {
        if (c != null) {

            //reset first;
            e = null;

            Runnable task = new ReportDataTask(this,request)    ;
            Thread thread = new Thread(task);
            thread.start()   ;
            // wait up to five minutes for the result, polling every 50 ms
            int mills = 5 * 60 * 1000;
            // The budget starts at 300000 ms and each pass subtracts 50, running while it is at
            // least 0. That gives up to 6001 sleeps, about 300.05 s. If e is still unset after
            // that, the method returns null.
            while (e == null && mills >= 0) {
                mills -= 50;
                Thread.sleep(50);
            }
            return e;
        }
        // With no report service, no task starts and whatever e last held, possibly null, is
        // returned.
        return e;
    }

    @Override
    public final boolean a(String log) throws JSONException {

        if (com.alipay.b.a.a.a.a_2.a(log)) {
            return false;
        }

        String stringResult = null;

        try {
            if (b != null) {
                stringResult = b
                        .logCollect(com.alipay.b.a.a.a.a_2.f(log));
            }
        } catch (Throwable e) {
        }

        if (!com.alipay.b.a.a.a.a_2.a(stringResult)) {
            // Parsing is outside the try, so malformed text or a missing success key throws
            // JSONException to the caller.
            JSONObject result = new JSONObject(stringResult);
            if ((Boolean) result.get("success")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    public static DataReportService a(b_2 reportClient){
        return reportClient.c ;
    }
    public static DataReportResult a(){
        return e ;
    }
    /**
     * Stores and returns the result; a non-null value ends the polling loop in the report method.
     */
    public static DataReportResult a(DataReportResult lastResult1){
        return e = lastResult1 ;
    }
}
