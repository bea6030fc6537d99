/*
 * Holds the wish list, the current reply target and the open voice dialog, state shared by all
 * rows and the owning fragment. A row's grab request, once it succeeds, sets isGrab so the row
 * rebinds with a reply button. A reply button records selectId and selectPosition before it opens
 * the picture picker or the voice dialog. After the fragment's send succeeds it calls
 * replySuccess, which removes the row at selectPosition, so that index must still point at the
 * same wish by then.
 */
package com.midenix.dongxin.one.wish;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Wishes open for fulfilling. A wish is first grabbed (its red packet); once grabbed, the row
 * replies with the medium the wish asks for: mediaType 2 a cropped picture (tag "8449"), 3 a voice
 * recording (tag "8450"). Both reach OneWishListFragment as an ImageCropEvent, which sends the
 * reply for selectId.
 */
public class OneWishListAdapter extends RecyclerView.Adapter<OneWishListAdapter.MyHolder> {

    /**
     * Hosts the picture picker, the progress dialog and the dialog fragments.
     */
    final FragmentActivity activity;
    /**
     * Held by reference, not copied. setWishLists swaps it, while addWishList, replySuccess and
     * the grab callbacks change it in place, so it must be a modifiable list.
     */
    List<OneWishList> items;
    OnEmptyListener emptyListener;
    /**
     * _id of the wish whose reply button was tapped last.
     */
    public String selectId;
    /**
     * Set together with selectId when a reply starts. -1 means no reply is pending, and
     * replySuccess sets it back to -1 after removing that row.
     */
    private int selectPosition = -1;
    /**
     * The dialog created last; each voice reply replaces it.
     */
    private OneWishVoiceDialog voiceDialog;

    public OneWishListAdapter(FragmentActivity activity, List<OneWishList> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setEmptyListener(OnEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Swaps the list reference without notifying, so the caller refreshes the view itself.
     */
    public void setWishLists(List<OneWishList> items) {
        this.items = items;
    }

    /**
     * Puts the new wishes at the top, newest first.
     */
    public void addWishList(List<OneWishList> lists) {
        // Needs a non-null, modifiable list. The adapter is not notified here, so the caller must
        // refresh the view afterwards.
        items.addAll(0, lists);
    }

    /**
     * The wish last replied to is fulfilled and leaves the list.
     */
    public void replySuccess() {
        // The range check makes a second call, or a call after the list shrank below the index, do
        // nothing.
        if (selectPosition >= 0 && selectPosition < items.size()) {
            items.remove(selectPosition);
            selectPosition = -1;
            // A full refresh, because every later row's position shifts down by one.
            notifyDataSetChanged();
            if (items.size() == 0 && emptyListener != null) {
                emptyListener.onEmpty();
            }
        }
    }

    /**
     * Stops the recorder of an open voice dialog.
     */
    public void destroy() {
        if (voiceDialog != null) {
            voiceDialog.destroy();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so there is only one view type.
        return new MyHolder(UIUtils.inflate(R.layout.one_wish_list_item_layout, parent));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Reads items directly, so items must not be null once the adapter is attached.
        return items.size();
    }

    public interface OnEmptyListener {
        void onEmpty();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView portraitImage;
        private TextView nickText;
        private TextView contentText;
        private TextView redPacketText;
        private TextView operationText;

        public MyHolder(View itemView) {
            super(itemView);
            portraitImage = (ImageView) itemView.findViewById(R.id.wish_list_portrait);
            nickText = (TextView) itemView.findViewById(R.id.wish_list_nick);
            contentText = (TextView) itemView.findViewById(R.id.wish_list_content);
            redPacketText = (TextView) itemView.findViewById(R.id.wish_list_red_count);
            operationText = (TextView) itemView.findViewById(R.id.wish_list_operation);
        }

        public void bind(final int position) {
            final OneWishList wish = items.get(position);
            ImageLoader.loadCircle(portraitImage, wish.userIcon);
            nickText.setText(wish.nickName);
            contentText.setText(wish.content);
            // Concatenating with "" turns the int count into text. Passing the int itself would be
            // taken as a string resource id.
            redPacketText.setText("" + wish.redPacketCount);
            // isGrab 1 means this wish was already grabbed and can be answered; any other value
            // shows the grab button.
            if (wish.isGrab == 1) {
                // Any mediaType except 3 gets the picture-reply label, while only 2 opens the
                // picker.
                operationText.setText(wish.mediaType == 3 ? "语音回复" : "图片回复");
                operationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectId = wish._id;
                        selectPosition = position;
                        if (wish.mediaType == 3) {
                            showVoiceDialog();
                        } else if (wish.mediaType == 2) {
                            // Request code 8449 marks the returned picture as a wish reply.
                            IntentUtils.toSelectPic(activity, 1, 8449, 0);
                        }
                    }
                });
            } else {
                operationText.setText("抢红包");
                operationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog is closed in both callbacks before any message is
                        // shown.
                        DialogUtils.showProgressFragment("", activity.getSupportFragmentManager());
                        // Callback of the grab request for the item at position.
                        NetworkDataApi.getInstance().grabRedPacket(wish._id, new DefaultCallBack() {
                            @Override
                            public final boolean onSuccess(String url, Object result) {
                                OneWishRobRedResonse response = (OneWishRobRedResonse) result;
                                DialogUtils.closeProgressFragment();
                                // Error code 0 means the grab request was handled; the time field
                                // then tells a ban from a success.
                                if (response.getErrorCode() == 0) {
                                    // A positive time means the user is banned from grabbing for that period, shown
                                    // through TimeUtil.hoursToDay.
                                    if (response.time > 0) {
                                        DialogUtils.showOneChoiceDialogFragment("抢单失败",
                                                "对不起，您违反了回复公约"
                                                + TimeUtil.hoursToDay(response.time) + "内不能抢红包",
                                                "我知道了", null, activity.getFragmentManager());
                                    } else {
                                        // Marking the wish as grabbed and rebinding this row swaps
                                        // the grab button for the reply button.
                                        items.get(position).isGrab = 1;
                                        notifyItemChanged(position);
                                        DialogUtils.showOneChoiceDialogFragment("抢单成功",
                                                UIUtils.getString(R.string.wish_grab), "我知道了", null,
                                                activity.getFragmentManager());
                                    }
                                } else {
                                    // Any error code drops the item, notifies, and reports empty when the list runs out.
                                    // The index is not range-checked here, unlike onFailure.
                                    items.remove(position);
                                    notifyDataSetChanged();
                                    if (items.size() == 0 && emptyListener != null) {
                                        emptyListener.onEmpty();
                                    }
                                    UIUtils.showToast(response.getErrorMsg());
                                }
                                return super.onSuccess(url, result);
                            }

                            @Override
                            public final boolean onFailure(String url, HttpException httpException) {
                                // The item may already be gone, so the index is checked before removing.
                                if (CollectionUtils.hasData(items) && position < items.size()) {
                                    items.remove(position);
                                }
                                DialogUtils.closeProgressFragment();
                                notifyDataSetChanged();
                                UIUtils.showToast("抢单失败");
                                return super.onFailure(url, httpException);
                            }
                        });
                    }
                });
            }
        }

        private void showVoiceDialog() {
            // A new dialog on every voice reply, so no recording state carries over from an
            // earlier one.
            voiceDialog = new OneWishVoiceDialog();
            Bundle args = new Bundle();
            // The recorder's own prompt names 30 seconds as the longest take.
            args.putLong("time", 30000L);
            voiceDialog.setArguments(args);
            // Sends a recorded voice as an ImageCropEvent, tagged with "8450" so subscribers can tell where it
            // came from.
            voiceDialog.setListener(new OneWishVoiceDialog.OnVoiceSaveListener() {
                @Override
                public final void onSave(String localFilePath, int audioTime) {
                    // The voice file travels in an ImageCropEvent, the same event the picture path
                    // uses, and audioTime carries its length as the recorder reports it.
                    ImageCropEvent event = new ImageCropEvent(localFilePath);
                    event.from = "8450";
                    event.audioTime = audioTime;
                    EventBus.getDefault().post(event);
                }
            });
            // Shown through the platform fragment manager, while the progress dialog uses the
            // support one.
            voiceDialog.show(activity.getFragmentManager(), "");
        }
    }
}
