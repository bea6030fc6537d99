/*
 * Reads the secret flag from the starting intent, then runs the caption box, the grid and the
 * publish button off the shared Constants.mSelectedImage list, which this screen reads by position
 * but does not fill. Publishing hands the trimmed caption, the flag and that list to the presenter
 * behind a progress dialog. The presenter answers through uplaodPhotoSuccess or uploadPhotoFail,
 * and both close the dialog. Only success empties the shared list, posts the album refresh event
 * and finishes, so after a failure the same pictures stay for another try.
 */
package com.midenix.dongxin.one.myspace.uploadimg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.myspace.Event.OneRefreshSpaceDataEvent;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传照片: shows the pictures picked into Constants.mSelectedImage in a three-column grid, takes
 * a caption of up to 40 characters and uploads both to the album.
 */
public class OneSpaceUploadImageActivity extends MvpBaseActivity<OneSpaceUploadImagePresenter> implements OneSpaceUploadImageView, View.OnClickListener {
    EditText editText;
    TextView numText;
    /**
     * The picker's "KEY_SELECTPIC_SECRET" extra: secret pictures go up as the tracked type.
     */
    private boolean secret;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_upload_image_activity);
        // A missing extra reads as false, so the upload is then not secret.
        secret = getIntent().getBooleanExtra("KEY_SELECTPIC_SECRET", false);
        editText = (EditText) findViewById(R.id.upload_edittext);
        numText = (TextView) findViewById(R.id.upload_text_num);
        // Limits the upload caption to 40 characters and updates the counter.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing or pasting can go past 40 in one change; a 45-character paste is cut to
                // its first 40.
                if(s.length() > 40) {
                    UIUtils.showToast("超过字数限制了");
                    // Setting the text calls this method again with 40 characters. That pass updates the
                    // counter to "40/40".
                    editText.setText(s.subSequence(0, 40));
                    // setText leaves the cursor at the start, so it is moved back behind the 40th
                    // character.
                    editText.setSelection(40);
                    return;
                }
                numText.setText(s.length() + "/40");
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.upload_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2px(5)));
        recyclerView.setAdapter(new ImageAdapter());
        findViewById(R.id.upload_publish).setOnClickListener(this);
    }

    @Override
    protected OneSpaceUploadImagePresenter createPresenter() {
        return new OneSpaceUploadImagePresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.upload_publish) {
            // With nothing chosen, no dialog is shown and the presenter is not called.
            if (Constants.mSelectedImage.size() == 0) {
                UIUtils.showToast("您还未选择图片");
                return;
            }
            // Whichever of the two result callbacks comes back closes this again.
            DialogUtils.showProgressFragment("", getSupportFragmentManager());
            // The caption is trimmed and may be empty. The list passed is the shared list object
            // itself, which success later clears.
            mBasePresenter.publishPhoto(editText.getText().toString().trim(), secret, Constants.mSelectedImage);
        }
    }

    @Override
    public void uplaodPhotoSuccess() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToast("上传成功");
        // Emptying the shared list keeps these pictures out of the next upload and the next grid.
        Constants.mSelectedImage.clear();
        // The space screen reloads only its albums.
        EventBus.getDefault().post(new OneRefreshSpaceDataEvent(OneRefreshSpaceDataEvent.REFRESH_ABLUM));
        finish();
    }

    @Override
    public void uploadPhotoFail() {
        // The selection is kept, so the user can tap publish again.
        DialogUtils.closeProgressFragment();
        UIUtils.showToast("上传失败");
    }

    /**
     * One cell per selected picture; a tap opens the browser at that picture.
     */
    final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // A cell's height is a third of the grid width less 10 dp; a 1080 px grid at 3 px per
            // dp gives (1080 - 30) / 3 = 350 px.
            int size = (parent.getWidth() - UIUtils.dip2px(10)) / 3;
            // Before the grid has been laid out its width is 0, so size is not positive and the
            // cell falls back to 100 dp.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : UIUtils.dip2px(100)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, hence the empty subclass around the bare
            // ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ImageLoader.load((ImageView) holder.itemView, Constants.mSelectedImage.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OneSpaceUploadImageActivity.this, OneSpaceImageBrowserActivity.class);
                    // The position is read at tap time rather than captured at bind, so it still
                    // points at the right picture if items have moved. The browser gets only this
                    // index into the shared list.
                    intent.putExtra("position", holder.getAdapterPosition());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count and the pictures are both read live from the shared list, so they agree
            // with it at bind time.
            return Constants.mSelectedImage.size();
        }
    }
}
