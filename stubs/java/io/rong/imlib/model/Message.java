// Stand-in for RongCloud's Message (io.rong.imlib.model, not served): a received message and its
// content.
package io.rong.imlib.model;

public class Message {

    private MessageContent content;

    /**
     * Always null in this stub, as nothing sets content; RongCloud's Message returns the received
     * content.
     */
    public MessageContent getContent() {
        return content;
    }
}
