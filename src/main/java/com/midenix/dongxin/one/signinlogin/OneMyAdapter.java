/*
 * Binds a grid of image files from one folder and records each user's selection as the full path
 * "imageDir/name" in the static list Constants.mSelectedImage, which other screens can read. The
 * item at position 0 starts the camera, and every other item toggles its selection, capped at
 * maxSelectCount. When the cap is 1, picking an image closes the screen and starts a crop at once.
 * The optional MyAdapterListener is told the selection count on every bind and click, and it
 * handles the camera, the over-limit toast and closing.
 */
package com.midenix.dongxin.one.signinlogin;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.adapter.SelectPicCommonAdapter;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.PhotoUtils;
import com.midenix.dongxin.util.ViewHolder;

import java.util.List;

public class OneMyAdapter extends SelectPicCommonAdapter<String> {

  /**
   * convert and onClickCamera check this for null before use, but the setter refuses null.
   */
  private MyAdapterListener listener;

  /**
   * 图片文件夹位置
   */
  private String imageDir;

  /**
   * 总共最多能选中的照片总数
   */
  private int maxSelectCount;

  /**
   * Passed as a string to IntentUtils.cropImage in single-select mode.
   */
  private int cropType;

  public OneMyAdapter(Activity activity, List<String> mDatas, int itemLayoutId, String mDirPath,
      int maxSelectCount, int cropType) {
    super(activity, mDatas, itemLayoutId);
    this.imageDir = mDirPath;
    this.maxSelectCount = maxSelectCount;
    this.cropType = cropType;
  }

  @Override
  public void convert(final ViewHolder holder, final String path) {
    // Both images are reset before loading because holders are reused and may show a previous
    // item.
    holder.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
    holder.setImageResource(R.id.id_item_select, R.drawable.unselect_photo);
    holder.setImageByUrl(R.id.id_item_image, imageDir + "/" + path);

    LogUtil.e("myadapter", "convert--->" + imageDir + "/" + path);

    final ImageView mImageView = holder.getView(R.id.id_item_image);
    final ImageView mSelect = holder.getView(R.id.id_item_select);

    // The dim filter is cleared first and put back below only if this path is selected, so reused
    // views do not stay darkened.
    mImageView.setColorFilter(null);
    mImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Unlike onClickCamera, tapping position 0 starts the camera without checking the
        // selection cap.
        if (holder.getPosition() == 0) {
          if (listener != null) {
            listener.startCamera();
          }
        } else {
          if (Constants.mSelectedImage.contains(imageDir + "/" + path)) {
            Constants.mSelectedImage.remove(imageDir + "/" + path);

            if (listener != null) {
              listener.setNumText(Constants.mSelectedImage.size());
            }
            mSelect.setImageResource(R.drawable.unselect_photo);
            mImageView.setColorFilter(null);
          } else {
            // With maxSelectCount 9 and 9 paths already chosen, the listener's toast is shown and
            // nothing is added.
            if (Constants.mSelectedImage.size() >= maxSelectCount) {
              if (listener != null) {
                listener.showToast();
              }
              return;
            } else {
              // The file-type check is made only when adding; deselecting never checks it.
              if (!PhotoUtils.isPhotoPath(path)) {
                UIUtils.showToastSafe("不支持的图片类型");
                return;
              }
              Constants.mSelectedImage.add(imageDir + "/" + path);

              if (listener != null) {
                listener.setNumText(Constants.mSelectedImage.size());
              }
              mSelect.setImageResource(R.drawable.select_photo);
              mImageView.setColorFilter(Color.parseColor("#77000000"));
            }
          }

          // 如果是单选的话，选择完成之后，立即关闭页面
          if (maxSelectCount == 1) {
            if (listener != null) {
              listener.closeActivity();
              if (CollectionUtils.hasData(Constants.mSelectedImage)) {
                IntentUtils.cropImage(mContext, Constants.mSelectedImage.get(0), false,
                    String.valueOf(cropType));
              }
            }
          }
        }
      }
    });

    if (Constants.mSelectedImage.contains(imageDir + "/" + path)) {
      mSelect.setImageResource(R.drawable.select_photo);
      mImageView.setColorFilter(Color.parseColor("#77000000"));
    }

    // Each bind reports the current count, so the listener's text follows the shared list.
    if (listener != null) {
      listener.setNumText(Constants.mSelectedImage.size());
    }
  }

  public void setMyAdapterListener(MyAdapterListener listener) {
    if (listener == null) {
      throw new NullPointerException("the myadapter listener is null");
    }
    this.listener = listener;
  }

  @Override
  public void onClickCamera() {
    // At or above the cap the listener's toast is shown instead of the camera.
    if (Constants.mSelectedImage.size() >= maxSelectCount) {
      if (listener != null) {
        listener.showToast();
      }
    } else {
      if (listener != null) {
        listener.startCamera();
      }
    }
  }


  public interface MyAdapterListener {
    void startCamera();

    void showToast();

    void setNumText(int selectNum);

    void closeActivity();
  }
}
