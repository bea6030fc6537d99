// Stand-in for Alipay mobile RPC's call config (com.alipay.android.phone.mrpc.core, not served):
// the gateway URL that the calls are posted to.
package com.alipay.android.phone.mrpc.core;

public class aa {

    String a;

    /** Sets the gateway URL. */
    public void a(String gatewayUrl) {
        this.a = gatewayUrl;
    }
}
