package com.midenix.dongxin.one.wish;

import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a recorded voice as an ImageCropEvent, tagged with "8450" so subscribers can tell where it
 * came from.
 */
final class OneWishListAdapter$MyHolder$2
implements OneWishVoiceDialog.OnVoiceSaveListener {
    final OneWishListAdapter.MyHolder holder;

    OneWishListAdapter$MyHolder$2(OneWishListAdapter.MyHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSave(String localFilePath, int audioTime) {
        ImageCropEvent event = new ImageCropEvent(localFilePath);
        event.from = "8450";
        event.audioTime = audioTime;
        EventBus.getDefault().post(event);
    }
}
