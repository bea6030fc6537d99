// Stand-in for Alipay mobile RPC's client factory (com.alipay.android.phone.mrpc.core, not
// served): gives a proxy of an RPC service interface for a gateway config.
package com.alipay.android.phone.mrpc.core;

public interface w {

    <T> T a(Class<T> service, aa config);
}
