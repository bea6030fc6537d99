/*
 * No fields at all, so only the type is meaningful.
 */
package com.midenix.dongxin.event;

public class NewDatingMsgEvent {
}
