/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.midenix.dongxin.one.chat.gift;

public class OneOpenGiftEvent {
}
