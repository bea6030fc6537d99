/*
 * Reports each processed incoming chat message to the server together with a short code for the
 * push channel it came from. Messages whose source is Local are not reported.
 */
package com.midenix.dongxin.util;

import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.net.NetworkDataApi;

public class StatisticsUtil {

    private static int sentCount = 0;
    private static int receivedCount = 0;
    private static int failedCount = 0;

    /**
     * synchronized on the class, so concurrent pushes report one at a time; the fixed "I" argument
     * goes with every report.
     */
    public static synchronized void messageProcessed(Chat chat, PushSource pushSource) {
        //来自本地的数据，不用统计
        if (!PushSource.Local.equals(pushSource)) {
            NetworkDataApi.logMsgin(chat.getFrom(), chat.getToUser(), chat.getMsgId(), "I", pushSource.source, null);
        }
    }

    /**
     * Each constant carries the code sent in the report; Local's "NONE" is never sent because
     * Local messages are skipped.
     */
    public enum PushSource {
        Youyuan("Y"),
        Rongcloud("R"),
        Poll("L"),
        Mi("M"),
        Local("NONE");

        public String source;
        PushSource(String source) {
            this.source = source;
        }
    }
}
