/*
 * Builds the header of a user detail screen: profile fields, a playable voice signature, a
 * follower count with a follow button, and two four-column photo grids, one ordinary and one
 * secret. The constructor inflates the layout and caches the child views. Callers then fill it
 * through setUserView, setAttentionCount, setPhotos and setSecretPhotos. The photo setters can
 * come before or after setUserView, because setUserView passes the user to any photo adapter that
 * already exists, and each adapter also gets the user when it is created. The click handler, the
 * player's state listener and stopVoice all share playback state through the voicePlaying flag and
 * the background animation.
 */
package com.midenix.dongxin.one.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.AreaView;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.one.myspace.attention.OneAttentionUtil;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.util.Constants;

import java.util.ArrayList;

public class OneDetailTopView extends RelativeLayout {
    private ImageView portraitView;
    private TextView nickView;
    private ImageView sexView;
    private TextView ageView;
    private TextView addressView;
    private TextView onlineView;
    private ImageView emotionView;
    private ImageView voiceStartView;
    private LinearLayout voiceSignLayout;
    /**
     * Frame animation taken from the voice background view's background; the cast in the
     * constructor needs the layout to give that view an AnimationDrawable background.
     */
    private AnimationDrawable voiceAnimation;
    private ImageView voiceBgView;
    /**
     * True from a click that starts playback until the next pause, stop, idle or error; it decides
     * whether the next click plays or pauses.
     */
    private boolean voicePlaying;
    private MediaPlayUtils mediaPlayer;
    /**
     * Voice signature source handed to the player; when it is empty the voice row is hidden.
     */
    private String voiceSignText;
    private LinearLayout userLayout;
    private TextView userIdView;
    private TextView attentionView;
    private LinearLayout photoLayout;
    private TextView photoCountView;
    private RecyclerView photoList;
    private Context context;
    private UserView userView;
    private LinearLayout secretLayout;
    private TextView secretCountView;
    private RecyclerView secretPhotoList;
    private OneDetailPictureAdapter secretPhotoAdapter;
    private OneDetailPictureAdapter photoAdapter;

    public OneDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.one_detail_top_layout, this);
        portraitView = (ImageView) rootView.findViewById(R.id.detail_portrait);
        nickView = (TextView) rootView.findViewById(R.id.detail_nick);
        sexView = (ImageView) rootView.findViewById(R.id.detail_sex);
        ageView = (TextView) rootView.findViewById(R.id.detail_age);
        addressView = (TextView) rootView.findViewById(R.id.detail_address);
        onlineView = (TextView) rootView.findViewById(R.id.detail_online);
        emotionView = (ImageView) rootView.findViewById(R.id.detail_emotion);
        voiceStartView = (ImageView) rootView.findViewById(R.id.detail_voice_start);
        voiceBgView = (ImageView) rootView.findViewById(R.id.detail_voice_bg);
        voiceAnimation = (AnimationDrawable) voiceBgView.getBackground();
        photoList = (RecyclerView) rootView.findViewById(R.id.detail_total_picture);
        voiceSignLayout = (LinearLayout) rootView.findViewById(R.id.detail_voice_sign);
        userLayout = (LinearLayout) rootView.findViewById(R.id.detail_user_layout);
        userIdView = (TextView) rootView.findViewById(R.id.detail_user_id);
        // Stays invisible until setUserView has filled in the profile fields.
        userLayout.setVisibility(INVISIBLE);
        attentionView = (TextView) rootView.findViewById(R.id.detail_attention);
        photoLayout = (LinearLayout) rootView.findViewById(R.id.detail_pic_layout);
        photoCountView = (TextView) rootView.findViewById(R.id.detail_pic_count);
        secretLayout = (LinearLayout) rootView.findViewById(R.id.detail_secret_layout);
        secretCountView = (TextView) rootView.findViewById(R.id.detail_secret_count);
        secretPhotoList = (RecyclerView) rootView.findViewById(R.id.detail_secret_picture);

        // One player per view, reused for every play and pause of the voice signature and stopped
        // through stopVoice.
        mediaPlayer = new MediaPlayUtils();
    }

    /**
     * Fills the profile fields and binds the click handlers. It also keeps the user, so later
     * album launches and follow clicks can read its id, sex, icon and nickname.
     */
    public void setUserView(final UserView userView) {
        this.userView = userView;
        ImageLoader.load(portraitView, userView.getUserIcon(), R.drawable.one_portrait_default_big);
        nickView.setText(userView.getNickName());
        if (Utils.containCertUser(userView.getUserId())) {
            Drawable drawable = UIUtils.getDrawable(R.drawable.one_ico_offcuser);
            // Compound drawables are drawn at their bounds, so the badge needs explicit bounds: 57
            // by 15 dp, converted to pixels, placed to the right of the nickname.
            drawable.setBounds(0, 0, UIUtils.dip2px(57), UIUtils.dip2px(15));
            nickView.setCompoundDrawables(null, null, drawable, null);
        }
        AreaView areaView = userView.getArea();
        if (areaView != null) {
            addressView.setText(areaView.getCityName());
        }
        ageView.setText(userView.getAge());
        // An empty active-time string is taken to mean the user is online now, so a fixed online
        // label is shown instead.
        if (!StringUtils.isEmpty(userView.getActiveTimeString())) {
            onlineView.setText(userView.getActiveTimeString());
        } else {
            onlineView.setText("在线");
        }
        // Any positive emotion-auth status shows the badge; zero or a negative value hides it.
        if (userView.getEmotionAuthStatus() > 0) {
            emotionView.setVisibility(VISIBLE);
        } else {
            emotionView.setVisibility(GONE);
        }
        voiceSignText = userView.getVoiceSign();
        // Sex value 1 selects the female icon; every other value, including 0, selects the male
        // icon.
        sexView.setImageResource(userView.getSex() == 1 ? R.drawable.detail_icon_female : R.drawable.detail_icon_male);
        if (StringUtils.isEmpty(voiceSignText)) {
            voiceSignLayout.setVisibility(GONE);
        }
        voiceSignLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission the helper requests it and returns false, so this tap
                // does nothing; the user must tap again after granting.
                if (checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 0)) {
                    if (!StringUtils.isEmpty(voiceSignText)) {
                        if (!voicePlaying) {
                            mediaPlayer.startPlay(voiceSignText, voiceStateListener);
                        } else {
                            mediaPlayer.pausePlay();
                        }
                        // The flag flips right after the player call, so it follows the request
                        // rather than a confirmed player state; the state listener sets it back to
                        // false on idle or error.
                        voicePlaying = !voicePlaying;
                        if (voicePlaying) {
                            voiceAnimation.start();
                        } else {
                            voiceAnimation.stop();
                        }
                    } else {
                        UIUtils.showToast("对方还没有设置语音签名");
                    }

                }
            }
        });
        // A long press on the nickname shows the user id below it. Returning true consumes the
        // press.
        nickView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                userIdView.setVisibility(VISIBLE);
                userIdView.setText("id: " + userView.getUserId());
                return true;
            }
        });

        userLayout.setVisibility(VISIBLE);
        // Existing adapters get the new user here; adapters created later get it in setPhotos or
        // setSecretPhotos.
        if (photoAdapter != null) {
            photoAdapter.setUserView(userView);
        }
        if (secretPhotoAdapter != null && userView != null) secretPhotoAdapter.setUserView(userView);
    }

    /**
     * An isFollow of 0 means the viewer does not follow yet: the count shows in white with a
     * follow label and is clickable. Any other value greys it out and turns clicks off.
     */
    public void setAttentionCount(final RelationShipStatusResponse relationShipStatusResponse) {
        attentionView.setVisibility(VISIBLE);
        if (relationShipStatusResponse.getIsFollow() == 0) {
            attentionView.setTextColor(Color.WHITE);
            attentionView.setClickable(true);
            attentionView.setText(Html.fromHtml("<font><big>" + relationShipStatusResponse.getFollowerCount() + "</big><br>+关注</font>"));
            attentionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before setUserView do nothing, because the target id is not known
                    // yet. Otherwise the helper gets the target id, the signed-in user's id, the
                    // current count, the value 1 and this view.
                    if (userView != null)
                        OneAttentionUtil.attention(userView.getUserId(), MyApplication.getInstance().getUserView().getUserId(),
                                relationShipStatusResponse.getFollowerCount(), 1, attentionView);
                }
            });
        } else {
            attentionView.setTextColor(Color.parseColor("#9c9c9c"));
            attentionView.setClickable(false);
            attentionView.setText(Html.fromHtml("<font><big>" + relationShipStatusResponse.getFollowerCount() + "</big><br>已关注</font>"));
        }
    }

    /**
     * Hides the whole section when the photo state is 1 or the list has no data; otherwise shows
     * it and binds the grid.
     */
    public void setPhotos(final OneGetUserPhotosResponse response) {
        if (response.getMyPhotosState() == 1 || !CollectionUtils.hasData(response.getPhotos())) {
            photoLayout.setVisibility(GONE);
            return;
        }
        photoLayout.setVisibility(VISIBLE);
        // The grid has four columns, so the album link appears only past four photos. With 6
        // photos the link shows and opens the album at index 4, the fifth photo; with exactly 4 it
        // stays hidden.
        if (response.getPhotos().size() > 4) {
            photoCountView.setVisibility(VISIBLE);
            photoCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an Activity, since the launch casts it to call
                    // startActivityForResult; the result comes back to that Activity under request
                    // code 17.
                    Intent intent = new Intent(context, OneDetailAlbumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("album", (ArrayList) response.getPhotos());
                    bundle.putInt("index", 4);
                    boolean isSecret = false;//是否是秘密未知相册
                    if (isSecret && userView != null) {
                        Constants.payId = userView.getUserId();
                        Constants.payFrom = 7;
                    }
                    bundle.putBoolean("secret", isSecret);
                    if (userView != null) {
                        bundle.putInt("sex", userView.getSex());
                        bundle.putString("userIcon", userView.getUserIcon());
                        bundle.putString("nickName", userView.getNickName());
                    }
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, 17);
                }
            });
        } else {
            photoCountView.setVisibility(GONE);
        }
        // The first call sets up the adapter, layout manager and item decoration. Later calls only
        // swap the data in the existing adapter, so the decoration is not added twice and the
        // spacing does not grow.
        if (photoAdapter == null) {
            photoAdapter = new OneDetailPictureAdapter(getContext(), (ArrayList) response.getPhotos(), false);
            photoList.setLayoutManager(new OneFullGridLayoutManager(getContext(), 4));
            photoList.addItemDecoration(new OneDetailItemDecoration());
            photoList.setAdapter(photoAdapter);
            if (userView != null) photoAdapter.setUserView(userView);
        } else {
            photoAdapter.setPhotos((ArrayList) response.getPhotos(), false);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same flow as setPhotos for the secret album, with the adapter in secret mode; a
     * global flag then decides whether the section finally shows.
     */
    public void setSecretPhotos(final OneGetUserPhotosResponse response) {
        if (response.getMyPhotosState() == 1 || !CollectionUtils.hasData(response.getPhotos())) {
            secretLayout.setVisibility(GONE);
            return;
        }
        secretLayout.setVisibility(VISIBLE);
        if (response.getPhotos().size() > 4) {
            secretCountView.setVisibility(VISIBLE);
            secretCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OneDetailAlbumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("album", (ArrayList) response.getPhotos());
                    bundle.putInt("index", 4);
                    boolean isSecret = true;//是否是秘密未知相册
                    // Before the secret album opens, the target user id and source code 7 are
                    // stored in static payment fields on Constants.
                    if (isSecret && userView != null) {
                        Constants.payId = userView.getUserId();
                        Constants.payFrom = 7;
                    }
                    bundle.putBoolean("secret", isSecret);
                    if (userView != null) {
                        bundle.putInt("sex", userView.getSex());
                        bundle.putString("userIcon", userView.getUserIcon());
                        bundle.putString("nickName", userView.getNickName());
                    }
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, 17);
                }
            });
        } else {
            secretCountView.setVisibility(GONE);
        }
        if (secretPhotoAdapter == null) {
            secretPhotoAdapter = new OneDetailPictureAdapter(getContext(), (ArrayList) response.getPhotos(), true);
            secretPhotoList.setLayoutManager(new OneFullGridLayoutManager(getContext(), 4));
            secretPhotoList.addItemDecoration(new OneDetailItemDecoration());
            secretPhotoList.setAdapter(secretPhotoAdapter);
            if (userView != null) secretPhotoAdapter.setUserView(userView);
        } else {
            secretPhotoAdapter.setPhotos((ArrayList) response.getPhotos(), true);
            secretPhotoAdapter.notifyDataSetChanged();
        }
        // This overrides the VISIBLE set above: the section shows only when IS_SHOW_ALIPAY is 0,
        // but the adapter and its data are updated either way.
        if (Constants.IS_SHOW_ALIPAY == 0) {
            secretLayout.setVisibility(VISIBLE);
        } else {
            secretLayout.setVisibility(GONE);
        }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it starts an asynchronous
     * request with the given code and returns false. The answer goes to the Activity's permission
     * callback, not back to the caller, and the context must be an Activity.
     */
    public static boolean checkSelfPermission(Context context, String permission, int requestCode) {
        boolean result = true;
        if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
            result = false;

        }
        return result;
    }

    /**
     * Keeps the icon, animation and flag in step with the player. Idle (playback ended) and errors
     * reset all three, so the next tap starts over. Playing shows the pause icon. Pause only
     * restores the play icon and stops the animation, because the click has already cleared the
     * flag.
     */
    private MediaPlayUtils.OnStateChangedListener voiceStateListener = new MediaPlayUtils.OnStateChangedListener() {
        @Override
        public void onStateChanged(MediaPlayUtils.State state) {
            switch (state) {
                case IDLE_STATE:
                    voicePlaying = false;
                    voiceStartView.setImageResource(R.drawable.one_mine_voice_play);
                    voiceAnimation.stop();
                    break;

                case PLAYING_STATE:
                    voiceStartView.setImageResource(R.drawable.one_mine_voice_pause);
                    break;

                case PLAYING_PAUSED_STATE:
                    voiceStartView.setImageResource(R.drawable.one_mine_voice_play);
                    voiceAnimation.stop();
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onError(MediaPlayUtils.State state) {
            // Shows a fixed error toast, then resets the same state as idle.
            UIUtils.showToast("地址错误");
            voicePlaying = false;
            voiceStartView.setImageResource(R.drawable.one_mine_voice_play);
            voiceAnimation.stop();
        }

        @Override
        public void onPlayingProgress(int playProgress, int totalProgress, float percent) {

        }
    };


    /**
     * Clears the flag first so the next tap starts playback rather than pausing. The animation is
     * stopped only if it is running, while the player is told to stop in every case.
     */
    public void stopVoice() {
        voicePlaying = false;
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
        }
        mediaPlayer.stopPlay();
    }


}
