/*
 * Carries a tapped gift's global index, page*8 + position, to the dialog through EventBus.
 */
package com.midenix.dongxin.one.chat.gift;

public class OneGiftEvent {
    public int index;

    public OneGiftEvent(int index) {
        this.index = index;
    }
}
