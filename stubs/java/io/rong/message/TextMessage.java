// Stand-in for RongCloud's TextMessage (io.rong.message, not served): a text message content.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private String content;

    /**
     * Always null here; RongCloud's TextMessage returns the message text.
     */
    public String getContent() {
        return content;
    }
}
