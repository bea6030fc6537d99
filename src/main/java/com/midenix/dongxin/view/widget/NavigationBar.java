/*
 * Builds a top bar entirely in code from styled attributes. A left group (back arrow plus title)
 * sits at the left, one right-button variant is chosen by a type string, a title is centered, and
 * a right icon area is pinned to the right edge. The constructor copies every attribute into
 * fields first and then creates the child views, unless it is running in the layout editor. The
 * setters act on those children. Every right-button variant takes the id navi_right_btn, so the
 * right-button setters reach whichever variant was built.
 */
package com.midenix.dongxin.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.StringUtil;

public class NavigationBar extends FrameLayout {
	/**
	 * Text for the left title, taken from the attributes and replaced by setTitle; an empty value
	 * leaves the title view without text at construction.
	 */
	private String title;
	/**
	 * Label for the default text button; when it is empty, showDefaultRightBtn overwrites it with
	 * the confirm string.
	 */
	private String rightBtnText;
	/** 右侧文本按钮 */
	private TextView rightTextBtn;
	
	/**
	 * Image variant of the right button, built by showSendTopicBtn or for the topicRemind type; it
	 * stays null for any other type.
	 */
	private ImageView rightImageBtn;
	
	private LinearLayout leftLayout;
	private ImageView leftArrowIv;
	private TextView titleTv;
	private String centerTitle;
	private TextView centerTitleTv;
	private ImageView rightIconIv;
	private LinearLayout rightIconLayout;
	/** 阴影图片 */
	private View shadowView;

	/**
	 * Resource id and color for the default text button; the attribute getters supply the
	 * fallbacks when these are unset.
	 */
	private int rightBtnBg;
	private int rightBtnTextColor;
	private int leftArrowRes;

	/**
	 * Visibility flags are read once from the attributes; true maps to VISIBLE and false to
	 * INVISIBLE, so hidden views still take up layout space.
	 */
	private boolean rightBtnVisible;
	private boolean leftArrowVisible;
	private boolean titleVisible;
	private boolean centerTitleVisible;
	private boolean rightIconVisible;

	/**
	 * An empty value gives the default text button, the three known strings give their own
	 * variants, and any other value adds no right button at all.
	 */
	private String rightBtnType;
	private int rightIconRes;

	public NavigationBar(Context context) {
		this(context, null);
	}

	public NavigationBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	
		// Attributes are read by position in the styleable array, so each index must match the
		// declared order of the navigationbar attributes; the second argument of each getter is
		// the value used when the attribute is unset.
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.navigationbar);
		title = array.getString(5);
		rightBtnText = array.getString(1);
		rightBtnBg = array.getResourceId(2,
				R.drawable.top_bar_btn_bg_selector);
		rightBtnTextColor = array.getColor(
				3, Color.WHITE);
		leftArrowRes = array.getResourceId(
				7,
				R.drawable.navbar_icon_back);

		rightBtnVisible = array.getBoolean(
				0, false);
		rightBtnType = array.getString(8);
		leftArrowVisible = array.getBoolean(
				6, true);
		titleVisible = array.getBoolean(4,
				true);
		centerTitle = array.getString(10);
		centerTitleVisible=array.getBoolean(9,false);
		rightIconVisible = array.getBoolean(12, false);
		rightIconRes = array.getResourceId(11, R.drawable.pk_more_nor);
		// The array is recycled once every value has been copied into fields, and it must not be
		// read after this.
		array.recycle();
		array = null;

		// In the layout editor no background is set and no children are built, so every view field
		// stays null and setters that dereference them would throw there.
		if (!isInEditMode()) {
			setBackgroundColor(getResources().getColor(R.color.NAV_BG));
			leftLayout = new LinearLayout(getContext());
			leftLayout.setOrientation(LinearLayout.HORIZONTAL);
			leftLayout
					.setBackgroundResource(R.drawable.selector_transparent_alpha);
			leftLayout.setFocusable(true);
			leftLayout.setClickable(true);
			leftLayout.setId(R.id.navi_left_btn);

			leftArrowIv = new ImageView(getContext());
			leftArrowIv.setImageResource(leftArrowRes);
			// INVISIBLE rather than GONE keeps the arrow's width, so the title stays in the same
			// place whether or not the arrow shows.
			leftArrowIv.setVisibility(leftArrowVisible ? View.VISIBLE
					: View.INVISIBLE);
			LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			leftLp.gravity = Gravity.CENTER_VERTICAL;
			LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			rightLp.gravity = Gravity.CENTER_VERTICAL;
			// leftLp and rightLp are the arrow and title slots inside the left group, not sides of
			// the bar; the 12dp left margin separates the title from the arrow.
			rightLp.setMargins(UIUtils.dip2px(12), 0, 0, 0);

			titleTv = new TextView(getContext());
			titleTv.setGravity(Gravity.CENTER_VERTICAL);
			titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			titleTv.setTextColor(Color.WHITE);
			// The title is cut to one line of about ten ems with a trailing ellipsis, and the 18dp
			// right padding widens the clickable left group.
			titleTv.setMaxEms(10);
			titleTv.setSingleLine(true);
			titleTv.setEllipsize(TextUtils.TruncateAt.END);
			titleTv.setPadding(0, 0, UIUtils.dip2px(18), 0);
			
			if (!StringUtils.isEmpty(title)) {
				titleTv.setText(title);
			}
			titleTv.setVisibility(titleVisible ? View.VISIBLE : View.INVISIBLE);

			leftLayout.addView(leftArrowIv, leftLp);
			leftLayout.addView(titleTv, rightLp);

			LayoutParams lp = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			// No gravity is set, so the full-height left group sits at FrameLayout's default
			// top-start position.
			addView(leftLayout, lp);

			// Exactly one branch adds a right button, and each branch gives it the id
			// navi_right_btn.
			if (StringUtil.isEmpty(rightBtnType)) {
				showDefaultRightBtn();
			}else if("sendTopic".equals(rightBtnType)){	//发布话题
				showSendTopicBtn();
			}else if("topicRemind".equals(rightBtnType)){	//设置提醒
				rightImageBtn = new ImageView(getContext());
				rightImageBtn.setBackgroundResource(R.drawable.selector_space_set);
				rightImageBtn.setImageResource(R.drawable.topic_detail_remind);
				rightImageBtn.setId(R.id.navi_right_btn);
				rightImageBtn.setPadding(UIUtils.dip2px(12), UIUtils.dip2px(5),
						UIUtils.dip2px(12), UIUtils.dip2px(5));
				rightImageBtn.setVisibility(rightBtnVisible ? View.VISIBLE : View.INVISIBLE);
				LayoutParams zLp = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				zLp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
				addView(rightImageBtn,zLp);
			}else if("logo".equals(rightBtnType)){	//LOGO
				// This view is made non-clickable, but setRightBtnOnClickListener makes it
				// clickable again, because View.setOnClickListener does that.
				ImageView logo = new ImageView(getContext());
				logo.setId(R.id.navi_right_btn);
				logo.setVisibility(rightBtnVisible ? View.VISIBLE : View.INVISIBLE);
				logo.setClickable(false);
				LayoutParams zLp = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				zLp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
				zLp.rightMargin = UIUtils.dip2px(20);
				addView(logo,zLp);
			}
			
			centerTitleTv = new TextView(getContext());
			centerTitleTv.setTextColor(getResources().getColor(
					R.color.NAV_TITLE));
			centerTitleTv
					.setVisibility(centerTitleVisible ? View.VISIBLE
							: View.INVISIBLE);
			// This is set even when the value is null or empty, unlike the left title; a null
			// value shows no text.
			centerTitleTv.setText(centerTitle);
			centerTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			
			// The title is centered on the whole bar, not on the space between the side views.
			LayoutParams mLp = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mLp.gravity = Gravity.CENTER;
			addView(centerTitleTv,mLp);

			rightIconLayout = new LinearLayout(getContext());
			rightIconLayout.setOrientation(LinearLayout.HORIZONTAL);
			rightIconLayout.setBackgroundResource(R.drawable.selector_transparent_alpha);
			rightIconLayout.setClickable(true);
			rightIconLayout.setFocusable(true);
			rightIconLayout.setId(R.id.navi_right_icon);
			rightIconLayout.setVisibility(rightIconVisible ? View.VISIBLE
					: View.INVISIBLE);
			rightIconLayout.setGravity(Gravity.RIGHT);

			// A fixed 80dp, full-height strip at the right edge gives a touch target larger than
			// the icon. It is added after the right button, so when visible it is drawn above that
			// button and gets touches in that area first.
			FrameLayout.LayoutParams rLp = new FrameLayout.LayoutParams(
					UIUtils.dip2px(80),
					LinearLayout.LayoutParams.MATCH_PARENT);
			rLp.gravity=Gravity.RIGHT;

			rightIconIv = new ImageView(getContext());
			rightIconIv.setBackgroundResource(rightIconRes);
			rightIconIv.setVisibility(rightIconVisible ? View.VISIBLE
					: View.INVISIBLE);
			LinearLayout.LayoutParams rtLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			rtLp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			rtLp.setMargins(0, 0, UIUtils.dip2px(18), 0);

			rightIconLayout.addView(rightIconIv, rtLp);

			addView(rightIconLayout, rLp);

			//阴影效果
			shadowView = new View(getContext());
			shadowView.setBackgroundResource(R.drawable.navibar_shadow);
			LayoutParams shadowLp = new LayoutParams(
					LayoutParams.MATCH_PARENT, UIUtils.dip2px(2));
			shadowLp.gravity = Gravity.BOTTOM;
		}
		
	}

	public void setBackgroundResCustom(int resId) {
		this.setBackgroundResource(resId);
	}
	
	public void setCenterTitleTextColor(int color){
		centerTitleTv.setTextColor(color);
	}

	public void setLeftLayoutVisiable(int visiable) {
		leftLayout.setVisibility(visiable);
	}

	public void setLeftBtnOnClickListener(OnClickListener lis) {
		leftLayout.setOnClickListener(lis);
	}

	/**
	 * This finds the child with navi_right_btn, so it works for any built variant; when
	 * rightBtnType was unknown, nothing carries that id and the lookup returns null.
	 */
	public void setRightBtnOnClickListener(OnClickListener lis) {
		findViewById(R.id.navi_right_btn).setOnClickListener(lis);
	}
	
	/**
	 * rightTextBtn exists only after showDefaultRightBtn has run, which the constructor does only
	 * for an empty rightBtnType; setRightBtnClickable and setRightBtnText share this precondition.
	 */
	public void setRightBtnBackgroun(int res){
		rightTextBtn.setBackgroundResource(res);
	}
	
	/**
	 * 设置默认的右边按钮
	 */
	public void showDefaultRightBtn() {
		// Each call adds a new view. A later call adds a second view with the same id, while
		// rightTextBtn points only at the newest one.
		rightTextBtn = new TextView(getContext());
		rightTextBtn.setGravity(Gravity.CENTER);
		rightTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		rightTextBtn.setTextColor(Color.WHITE);
		rightTextBtn.setBackgroundResource(rightBtnBg);
		// An empty label falls back to the confirm string, and the field itself is overwritten, so
		// later reads see that string.
		if(StringUtil.isEmpty(rightBtnText)){	//默认是“确认”
			rightBtnText = getResources().getString(R.string.confirm);
		}
		rightTextBtn.setText(rightBtnText);
		rightTextBtn.setId(R.id.navi_right_btn);
		rightTextBtn.setVisibility(rightBtnVisible ? View.VISIBLE
				: View.INVISIBLE);		// 默认是不显示！！
		// This replaces the white set above, so the attribute color, white by default, is the one
		// shown.
		rightTextBtn.setTextColor(rightBtnTextColor);
		LayoutParams zLp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// CENTER supplies vertical centering, and its horizontal part combined with RIGHT resolves
		// to RIGHT, so the button is centered vertically 12dp in from the right edge.
		zLp.gravity = Gravity.CENTER | Gravity.RIGHT;
		zLp.rightMargin = UIUtils.dip2px(12);
		
		addView(rightTextBtn, zLp);
	}
	
	/**
	 * 发布话题
	 */
	public void showSendTopicBtn() {
		// This builds the same view as the topicRemind branch in the constructor with a different
		// image; there is no right margin, so the 12dp horizontal padding is the only gap from the
		// edge.
		rightImageBtn = new ImageView(getContext());
		rightImageBtn.setBackgroundResource(R.drawable.selector_space_set);
		rightImageBtn.setImageResource(R.drawable.send_topic);
		rightImageBtn.setId(R.id.navi_right_btn);
		rightImageBtn.setPadding(UIUtils.dip2px(12), UIUtils.dip2px(5),
				UIUtils.dip2px(12), UIUtils.dip2px(5));
		rightImageBtn.setVisibility(rightBtnVisible ? View.VISIBLE : View.INVISIBLE);
		LayoutParams zLp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		zLp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		addView(rightImageBtn,zLp);
	}

	public void setRightBtnClickable(boolean clickable) {
		rightTextBtn.setClickable(clickable);
	}

	public void setRightBtnVisiable(int visiable) {
		findViewById(R.id.navi_right_btn).setVisibility(visiable);
	}

	public void setRightBtnText(String text) {
		rightTextBtn.setText(text);
	}

	public void setTitle(String title) {
		this.title = title;
		titleTv.setText(this.title);
	}

	/**
	 * Despite the arrow name, this shows or hides the whole left group, title included;
	 * setLeftArrowVisiable changes only the arrow.
	 */
	public void setLeftArrowVis(int visiable) {
		if (leftLayout != null)
			leftLayout.setVisibility(visiable);
	}

	public void setmCenterTitle(String centerTitle) {
		this.centerTitle = centerTitle;
		centerTitleTv.setText(this.centerTitle);
	}

	public void setTitleOnclickListener(OnClickListener lis) {
		centerTitleTv.setOnClickListener(lis);
	}

	public TextView getmCenterTitle() {
		return centerTitleTv;
	}

	public void setMcenterTitleVisiable(boolean visiable) {
		this.centerTitleVisible = visiable;
		centerTitleTv.setVisibility(centerTitleVisible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * This changes only the icon image. The surrounding layout keeps its own visibility, set by
	 * setRightIconBtnVisiable, and the image shows only while that layout is visible too.
	 */
	public void setmRightIconVisiable(boolean visiable) {
		this.rightIconVisible = visiable;
		rightIconIv.setVisibility(rightIconVisible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * A null listener is ignored rather than clearing the current one, and the call does nothing
	 * when the layout was never built.
	 */
	public void setRightIconOnClick(OnClickListener lis) {
		if(lis!=null&&rightIconLayout!=null){
			rightIconLayout.setClickable(true);
			rightIconLayout.setOnClickListener(lis);
		}
	}

	public void setRightIconBtnVisiable(int visiable) {
		if (rightIconLayout != null) {
			rightIconLayout.setVisibility(visiable);
		}
	}

	public void setLeftArrowVisiable(boolean visiable) {
		this.leftArrowVisible = visiable;
		leftArrowIv.setVisibility(leftArrowVisible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setLeftIvRes(int res) {
		if (leftArrowIv != null) {
			leftArrowIv.setImageResource(res);
		}
	}
}
