/*
 * Shows the images passed in the intent as a swipeable full-screen pager, with a page counter and,
 * depending on the caller type in the FROM_KEY extra, a praise button, a "like" control for a
 * dynamic, or a delete button. onCreate reads every extra, then uses fromType to decide which
 * controls are visible and wired. The fields position and mDeletePosition follow the selected page
 * and are shared by the praise, animation and delete paths. The presenter reports back through the
 * IBrowsePictureView methods. A successful delete shortens both lists, rebuilds the adapter and
 * moves the page, closing the screen once no photo is left.
 */
package com.midenix.dongxin.view.activityimpl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.dongxin.R;
import com.midenix.dongxin.event.LikeDynamicEvent;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.model.request.PhotoPraiseRequest;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.presenter.BrowsePicturePresenter;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.view.IBrowsePictureView;
import com.midenix.dongxin.view.custome.MyAmimatorListener;
import com.midenix.dongxin.view.custome.MyDialogListener;
import com.midenix.dongxin.view.custome.ZoomImageViewFressco;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 图片浏览界面
 */

public class BrowsePictureActivity extends OneBaseActivity implements View.OnClickListener, NetWorkCallBack,
        IBrowsePictureView {
    /**
     * Intent extra keys read in onCreate; the position extra is the zero-based index of the first
     * page shown and defaults to 0.
     */
    public static final String KEY_POSITION = "position";
    public static final String KEY_ICON = "user_icon";
    public static final String KEY_NOTEID = "noteid";
    public static final String KEY_BYUSERID = "byuserid";
    public static final String KEY_DYNAMIC_POSITION = "dynamic_position";
    public static final String KEY_NICK = "user_nick";
    public static final String KEY_DELETEID = "delete_id";
    public static final String PHOTO_LIST = "photo_list";
    /**
     * FROM_KEY carries the caller type compared against the FROM_* and NONE values below;
     * FROM_TREND and FROM_HOME_DYNAMIC hold the same string, so both get the home-dynamic
     * behaviour.
     */
    public static final String FROM_KEY = "browsepic";
    public static final String FROM_TREND = "from_dynamic";
    public static final String FROM_CONTENT = "content";
    public static final String FROM_CHAT = "from_chat";
    public static final String FROM_HOME_DYNAMIC = "from_dynamic";
    public static final String FROM_MYSPACE = "my_space";
    public static final String FROM_HERSPACE = "her_space";
    public static final String FROM_NEW_V_DYNAMIC_M = "from_n_v_dynamic_me";
    public static final String FROM_NEW_V_DYNAMIC_Y = "from_n_v_dynamic_y";
    public static final String FROM_NEW_V_DYNAMIC_Y_SAME_SEX = "from_n_v_dynamic_y_samesex";
    public static final String NONE = "none";
    /**
     * Images shown by the pager; an entry is removed on a successful delete, and each entry's
     * isPraiseLocal flag decides the praise button state on page change.
     */
    ArrayList<ImageBean> photos;
    /**
     * Index of the selected page, changed in onPageSelected and read by the praise request and the
     * animation end listener.
     */
    int position;
    TextView pageNumText;
    private String content;
    private String fromType;
    private String byUserId;
    /**
     * Index of the photo a delete acts on; it is set to position at start and on every page
     * change.
     */
    protected int mDeletePosition;
    private String noteId;

    private String userNick;
    private String userIcon;
    // 点赞动画相关
    private AnimatorSet praiseAnimator;
    private RelativeLayout praiseButton;
    // 图片是否已被删除
    private boolean photoDeleted;
    private ImageView praiseIcon;
    private BrowsePicturePresenter presenter;
    private ViewPager viewPager;
    /**
     * One slot per page, sized from the photo count when the adapter is first set and filled in
     * instantiateItem so destroyItem can remove the view.
     */
    private ImageView[] pageViews;
    private TextView praiseNumText;
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Records used for deletion, indexed one ahead of photos: page i deletes the record at index i
     * + 1, so page 0 uses entry 1.
     */
    public ArrayList<? extends OneGetUserPhotosResponse.PhotosBean> deleteBeans;
    ImageView deleteButton;
    TextView likeText;
    Drawable likeIcon;
    Drawable likedIcon;
    int topicId;
    View likeContainer;
    String cid = "";
    /**
     * Stays -1 when the caller passes no dynamic position; it is only forwarded in
     * LikeDynamicEvent.
     */
    int dynamicPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsepicture);
        // When the list extra is absent, photos stays null, no adapter is set and the pager stays
        // empty.
        photos = getIntent().getParcelableArrayListExtra(PHOTO_LIST);
        fromType = getIntent().getStringExtra(FROM_KEY);
        content = getIntent().getStringExtra(FROM_CONTENT);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        mDeletePosition = position;
        byUserId = getIntent().getStringExtra(KEY_BYUSERID);
        noteId = getIntent().getStringExtra(KEY_NOTEID);

        userNick = getIntent().getStringExtra(KEY_NICK);
        userIcon = getIntent().getStringExtra(KEY_ICON);
        cid = getIntent().getStringExtra("cid");
        topicId = getIntent().getIntExtra("topicId", 0);
        dynamicPosition = getIntent().getIntExtra(KEY_DYNAMIC_POSITION, -1);
        deleteBeans = getIntent().getParcelableArrayListExtra(KEY_DELETEID);
        presenter = new BrowsePicturePresenter(this);
        likeText = (TextView) findViewById(R.id.tv_like_dynamic);
        likeContainer = findViewById(R.id.ll_like_contanier);
        pageNumText = (TextView) findViewById(R.id.browsepic_picnum);
        praiseButton = (RelativeLayout) findViewById(R.id.browse_pic_btn);
        praiseIcon = (ImageView) findViewById(R.id.browse_pic_btn_icon);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        praiseNumText = (TextView) findViewById(R.id.browse_pic_praise_num);
        praiseButton.setOnClickListener(this);
        praiseButton.setClickable(true);
        // The counter is one-based, so position 2 of 5 photos reads "3/5"; with a single photo it
        // is hidden.
        if (photos != null) {
            if (photos.size() == 1) {
                pageNumText.setVisibility(View.GONE);
            }
            pageNumText.setText(position + 1 + "/" + photos.size());
        }
        // The praise button is hidden for "my_space", "space" and "none", and the like container
        // for every non-empty type except FROM_NEW_V_DYNAMIC_Y; with an empty type nothing is
        // hidden here.
        if (!StringUtil.isEmpty(fromType)) {
            if (fromType.equals(FROM_HOME_DYNAMIC)) {

            } else if (fromType.equals(FROM_MYSPACE)) {
                praiseIcon.setVisibility(View.GONE);
                praiseButton.setVisibility(View.GONE);
            } else if (fromType.equals("space")) {
                praiseIcon.setVisibility(View.GONE);
                praiseButton.setVisibility(View.GONE);
            } else if (fromType.equals(NONE)) {
                // 不需要显示点赞等功能
                praiseIcon.setVisibility(View.GONE);
                praiseButton.setVisibility(View.GONE);
            }
            if (!fromType.equals(FROM_NEW_V_DYNAMIC_Y)) {
                likeContainer.setVisibility(View.GONE);
            }
        }
        // The adapter is set only for a non-empty list, and setCurrentItem expects the passed
        // position to lie inside it.
        if (photos != null && photos.size() != 0) {
            pageViews = new ImageView[photos.size()];
            pagerAdapter = new PhotoPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
            // For the "space" type the praise state of the starting photo is not queried.
            if (!"space".equals(fromType)) {
                presenter.preIsPhotoPraise(photos.get(position).getPhotoId());
            }
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int selected) {
                    LogUtil.i(TAG, "onPageSelected(int arg0) :: " + selected);
                    position = selected;
                    mDeletePosition = position;
                    pageNumText.setText(position + 1 + "/" + photos.size());
                    // A photo already praised in this session disables the button; the flag is set
                    // when the praise animation ends.
                    if (photos.get(position).isPraiseLocal()) {
                        setPraiseBtn(false);
                    } else {
                        setPraiseBtn(true);
                    }
                }

                @Override
                public void onPageScrolled(int page, float offset, int offsetPixels) {
                    LogUtil.i(TAG, "onPageScrolled(int arg0, float arg1, int arg2) :: " + page + ":" + offset + "::" + offsetPixels);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    LogUtil.i(TAG, "onPageScrollStateChanged(int arg0) :: " + state);
                }
            });
        }
        deleteButton = (ImageView) findViewById(R.id.iv_delete);

        // setCompoundDrawables draws a drawable only with bounds set, so both icons get their
        // minimum size before use.
        likedIcon = getResources().getDrawable(R.drawable.dynamic_icon_liked);
        likedIcon.setBounds(0, 0, likedIcon.getMinimumWidth(), likedIcon.getMinimumHeight());

        likeIcon = getResources().getDrawable(R.drawable.dynamic_icon_like);
        likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());

        deleteButton.setVisibility(View.GONE);

        // Second pass over fromType: wires the like control, and shows the delete button only for
        // "my_space".
        if (!StringUtil.isEmpty(fromType)) {
            if (fromType.equals(FROM_NEW_V_DYNAMIC_Y)) {
                setTvOtherLikeDisplay(likeText, cid);
                likeContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A like is sent only once per cid: the stored flag is saved right after
                        // the request, so later taps do nothing. The label and icon switch without
                        // waiting for the result.
                        if (!SharePreferenceUtil.getUserDynamicLikedState(cid)) {
                            NetworkDataApi.likeDynamicContent(cid, topicId, 3, BrowsePictureActivity.this);
                            SharePreferenceUtil.saveUserDynamicLikedState(cid);
                            likeText.setText("已喜欢");
                            likeText.setCompoundDrawables(likedIcon, null, null, null);
                            // Subscribers receive dynamicPosition, which is -1 when the caller
                            // passed none.
                            EventBus.getDefault().post(new LikeDynamicEvent(dynamicPosition));
                        }
                    }
                });
            } else if (fromType.equals(FROM_HOME_DYNAMIC)) {

            } else if (fromType.equals(FROM_NEW_V_DYNAMIC_Y_SAME_SEX)) {
                likeContainer.setVisibility(View.GONE);
            } else if (fromType.equals(FROM_MYSPACE)) {
                deleteButton.setVisibility(View.VISIBLE);
            } else if (fromType.equals(NONE)) {
                deleteButton.setVisibility(View.GONE);
                likeContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets label and icon from the like state stored for cid; it needs likedIcon and likeIcon
     * built first, which onCreate does before calling it.
     */
    public void setTvOtherLikeDisplay(TextView tv, String cid) {
        if (SharePreferenceUtil.getUserDynamicLikedState(cid)) {
            tv.setText("已喜欢");
            tv.setCompoundDrawables(likedIcon, null, null, null);
        } else {
            tv.setText("喜欢");
            tv.setCompoundDrawables(likeIcon, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.browse_pic_btn:
                // Praise only works for the home-dynamic type; a noteId from the intent wins over
                // the current photo's own notes id.
                if (FROM_HOME_DYNAMIC.equals(fromType)) {
                    PhotoPraiseRequest photoPraiseRequest = new PhotoPraiseRequest();
                    photoPraiseRequest.setByPraiseUserId(byUserId);
                    if (StringUtil.isEmpty(noteId)) {
                        photoPraiseRequest.setNotesId(photos.get(position).getNotesId());
                    } else {
                        photoPraiseRequest.setNotesId(noteId);
                    }
                    photoPraiseRequest.setPhotoId(photos.get(position).getPhotoId());
                    photoPraiseRequest.setIsIcon(1);
                    presenter.prePhotoPraise(photoPraiseRequest, photos.get(position), userNick, userIcon);
                    // 执行点赞缩放动画
                    createPraiseAnim();
                    praiseAnimator.start();
                } else if (FROM_MYSPACE.equals(fromType)) {

                }
                break;
        }
    }

    /**
     * 创建点赞动画的动画器并添加监听器
     */
    protected void createPraiseAnim() {
        // An existing set is reused while one is alive; either way a new end listener is added on
        // each call.
        if (praiseAnimator == null) {
            praiseAnimator = new AnimatorSet();
        }
        praiseAnimator.addListener(new MyAmimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Nulling the set makes the next tap build a fresh one. The photo marked as
                // praised is the one at position when the animation ends.
                praiseAnimator = null;
                photos.get(position).setPraiseLocal(true);
                setPraiseBtn(false);
            }
        });
        if (praiseIcon != null) {
            // The icon scales 1 → 1.3 → 1 over 500 ms and then plays once more reversed, so one
            // tap animates for about 1000 ms.
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
            ObjectAnimator animYY = ObjectAnimator.ofPropertyValuesHolder(praiseIcon, pvhX, pvhY);
            animYY.setDuration(500);
            animYY.setRepeatCount(1);
            animYY.setRepeatMode(ValueAnimator.REVERSE);
            praiseAnimator.playTogether(animYY);
        }
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long progress, long size, boolean isLoading) {
        return false;
    }

    @Override
    public void setPraiseBtn(boolean enable) {
        if (FROM_HOME_DYNAMIC.equals(fromType)) {
            if (enable) {
                praiseButton.setClickable(true);
                praiseNumText.setVisibility(View.GONE);
            } else {
                praiseButton.setClickable(false);
                praiseButton.setFocusable(true);
            }
        } else if (FROM_MYSPACE.equals(fromType)) { // 用户 查看自己的图片
            praiseButton.setClickable(true);
            praiseIcon.setBackgroundResource(R.drawable.selector_broser_delete);
            praiseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPraiseBtnByPraise(boolean enable) {
        // The button is disabled only for the home-dynamic type with enable false; every other
        // case leaves it clickable.
        if (fromType.equals(FROM_HOME_DYNAMIC) && !enable) {
            praiseButton.setClickable(false);
            praiseButton.setFocusable(true);
        } else {
            praiseButton.setClickable(true);
        }
    }

    @Override
    public void onDeletePhotoFail() {
        // Only closes the progress dialog; the lists and the pager are left as they were.
        DialogUtils.closeProgressFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDeletePhotoSuccess() {
        LogUtil.e(TAG, "---onDeletePhotoSuccess-----");
        photoDeleted = true;
        // The result code 4417 is set even if the removal below is skipped by its bounds check.
        setResult(4417);
        // Removes photos[i] and deleteBeans[i + 1] together, so the one-ahead mapping between the
        // lists still holds afterwards.
        if (mDeletePosition < photos.size()) {
            ImageBean remove = photos.remove(mDeletePosition);
            deleteBeans.remove(mDeletePosition + 1);
            LogUtil.e(TAG, "---onDeletePhotoSuccess-----remove--->" + remove);
        }
        // A new adapter makes the pager build its pages again from the shortened list.
        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        DialogUtils.closeProgressFragment();
        if (pagerAdapter.getCount() > 0) {
            pageNumText.setText((viewPager.getCurrentItem() + 1) + "/" + photos.size());
            // Example: with 3 photos, deleting index 2 leaves 2, and 2 < 3 calls
            // setCurrentItem(2), which ViewPager clamps to the last page, 1; deleting index 0
            // stays on page 0, now the old second photo.
            if (mDeletePosition == photos.size() + 1) {
                viewPager.setCurrentItem(photos.size() - 1, false);
            } else if (mDeletePosition < photos.size() + 1) {
                viewPager.setCurrentItem(mDeletePosition, false);
            }


        } else {
            // Deleting the last remaining photo closes the screen.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 图片缩放显示
     */
    final class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Loads an http URL through PicassoUtil and otherwise parses the string as a local URI.
         * Tapping the image closes the screen, and the view is kept in pageViews for destroyItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ZoomImageViewFressco imageView = new ZoomImageViewFressco(getApplicationContext());
            if (StringUtil.isUrl(photos.get(position).getBigPhotoUrl())) {
                PicassoUtil.loadSourceImg(photos.get(position).getBigPhotoUrl(), imageView);
            } else { // 本地图片
                imageView.setImageURI(Uri.parse(photos.get(position).getBigPhotoUrl()));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            container.addView(imageView);
            pageViews[position] = imageView;
            // The delete listener is set again each time a page is created. It reads
            // mDeletePosition when the user confirms, so it acts on the page selected at that
            // moment.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DialogUtils.showTwoBtnDialogFragmentNew("", "确定要删除照片吗", new MyDialogListener() {

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm(DialogFragment dialogFragment) {
                            try {
                                presenter.deletePhoto(deleteBeans.get(mDeletePosition + 1).get_id());

                            } catch (Exception e) {
                            }
                        }
                    }, getSupportFragmentManager());
                }
            });
            return imageView;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pageViews keeps its first length after deletes, so the index is checked before it is
            // read.
            if (position < pageViews.length) {
                container.removeView(pageViews[position]);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
