/*
 * Shows the images of a dynamic post in a ViewPager with a page counter, and opens a full-screen
 * image browser when a page is tapped. refreshView reads the image list from the bound content,
 * resets the counter to page one and installs a fresh ImagePagerAdapter. The page-change listener
 * set once in initView updates the counter from the same images field. Locked content is blurred
 * unless mode is 2, and type 8 content opens the browser only when it is not locked.
 */
package com.midenix.dongxin.view.holder;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemDynamicDetailImageBinding;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.model.response.GetDynamicResponse;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailImageHolder extends BaseHolder<GetDynamicResponse.ContentBean> {

	private Activity activity;
	/**
	 * When mode is 2, locked images load sharp instead of blurred.
	 */
	private int mode;
	private String nickName;
	private String avatar;
	private int position;

	public DynamicDetailImageHolder(Activity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	public DynamicDetailImageHolder(Activity activity, int mode,String avatar,String nickName,int position) {
		this.activity = activity;
		this.mode = mode;
		this.nickName=nickName;
		this.avatar=avatar;
		this.position=position;
	}

	@Override
	protected View initView() {
		binding = (ItemDynamicDetailImageBinding) inflate(R.layout.item_dynamic_detail_image);
		binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The counter shows only when there is more than one image: selecting index 2 of 5
				// shows "3/5", while a single image clears the text.
				if (images != null) {
					if (images.size() > 1) {
						binding.no.setText((position + 1) + "/" + images.size());
					} else {
						binding.no.setText("");
					}
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		return binding.getRoot();
	}

	List<String> images;
	ItemDynamicDetailImageBinding binding;

	public boolean enableOnClick=true;

	@Override
	public void refreshView() {
		// images is the field shared by the adapter, the page listener and the click handler, so
		// it must be set before the new adapter is installed.
		images = getData().getImages();

		if(images!=null) {
			if (images.size()>1){
				binding.no.setText("1/"+images.size());
			}else{
				binding.no.setText("");
			}
		}

		// Dropping the old page views and setting a new adapter starts the pager over, matching
		// the "1/n" text set above.
		binding.viewpager.removeAllViews();

		binding.viewpager.setAdapter(new ImagePagerAdapter());
		binding.viewpager.invalidate();
	}

	/**
	 * Wraps each image URL as an ImageBean's big-photo URL in list order, so the tapped page index
	 * still points at the same image in the browser.
	 */
	private static ArrayList buildImageBeans(DynamicDetailImageHolder holder) {
		ArrayList list = new ArrayList<>();

		for (String url : holder.images) {
			ImageBean b = new ImageBean();

			b.setBigPhotoUrl(url);
			list.add(b);
		}
		return list;
	}

	public static final int REQUEST_CODE_BROWER_GIFT_PHOTO = 0;

	final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

		@Override
		public int getCount() {
			// A null image list yields zero pages.
			return images != null ? images.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(UIUtils.getContext());
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setImageResource(R.drawable.img_loading);

			// Blurred loading applies only to locked content outside mode 2; everything else loads
			// center-cropped at screen width.
			if (mode != 2 && getData().getLock() == Constants.LOCK_TYPE_LOCKED) {
				PicassoUtil.loadCenterCropGauss(images.get(position),imageView, UIUtils.getScreenWidth() ,activity);
			}else {
				PicassoUtil.loadCenterCrop(images.get(position),imageView, UIUtils.getScreenWidth());
			}

			container.addView(imageView);
			// The tag carries the page index to onClick, which casts it back to int.
			imageView.setTag(position);
			imageView.setOnClickListener(this);
			return imageView;
		}


		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void onClick(View v) {

			// With clicks disabled, tapping a page closes the host activity instead of opening the
			// browser.
			if(!enableOnClick) {
				activity.finish();
				return;
			}

			int position = (int) v.getTag();
			if (activity != null && images != null) {
				// type 8 images can only be browsed once unlocked
				if (getData().getType() == 8){
					if (getData().getLock() != Constants.LOCK_TYPE_LOCKED){
						activity.startActivity(IntentUtils.getBrowserIntent(buildImageBeans(DynamicDetailImageHolder.this), "from_dynamic", position));
					}
				}else {
					activity.startActivity(IntentUtils.getBrowserIntent(buildImageBeans(DynamicDetailImageHolder.this), "from_dynamic", position));
				}
			}
		}
	}
}
