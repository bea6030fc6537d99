// Stand-in for Alipay's security center log service (com.alipay.tscenter, not served), called
// through an mrpc proxy.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {

    /** Sends a log; the reply is JSON with a Boolean "success". */
    String logCollect(String log);
}
