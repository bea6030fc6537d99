/*
 * Has no fields, so only its type carries any meaning.
 */
package com.midenix.dongxin.event;

public class ChangePublishStateEvent {
}
