// Stand-in for RongCloud's MessageContent (io.rong.imlib.model, not served): the base of message
// contents such as TextMessage.
package io.rong.imlib.model;

public abstract class MessageContent {
}
