/*
 * Four-column grid of photos passed in the "data" extra, titled as a private or a regular album
 * according to the "secret" extra. Tapping a cell opens OneSpacePhotoDetailActivity with the whole
 * list, the tapped index and the same flag, and waits for a result under MY_SPACE_PHOTO_SELECT. A
 * returned list replaces photos, refreshes the grid and the title, and sets dataChanged, so that
 * finish reports RESULT_OK to the screen that started this one.
 */
package com.midenix.dongxin.one.myspace.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.util.view.OneTitleView;

import java.util.ArrayList;

public class OneMySpacePhotoActivity extends OneBaseActivity {

    public static final int MY_SPACE_PHOTO_SELECT = 0x1122;
    private PhotoAdapter adapter;
    private OneTitleView titleView;
    private boolean secret;
    /**
     * Set once a new list comes back from the detail screen; only then does finish set a result.
     */
    private boolean dataChanged;

    /**
     * Read by the adapter and the view holders at call time. It may be null if the extra is
     * absent, and getItemCount treats that as zero items.
     */
    private ArrayList<OneGetUserPhotosResponse.PhotosBean> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_my_space_photo_activity);
        photos = getIntent().getParcelableArrayListExtra("data");
        secret = getIntent().getBooleanExtra("secret", false);
        titleView = (OneTitleView) findViewById(R.id.title);
        // The count is shown only when the list has items. For example, three photos in a private
        // album give 私照(3), while an empty or missing list gives the bare title.
        if (CollectionUtils.hasData(photos)) {
            if (secret) {
                titleView.setTitle("私照(" + photos.size() + ")");
            } else {
                titleView.setTitle("相册(" + photos.size() + ")");
            }
        } else {
            if (secret) {
                titleView.setTitle("私照");
            } else {
                titleView.setTitle("相册");
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        adapter = new PhotoAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finish() {
        // The result intent carries no extras, so the caller only learns that something changed,
        // not what.
        if (dataChanged) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    public void onSend(View view) {
        UIUtils.showToast("send");
    }

    final class PhotoAdapter extends RecyclerView.Adapter {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            // The same default background is used as both the loading placeholder and the error
            // image.
            ImageLoader.load(photoViewHolder.imageView, photos.get(position).getImagePath(), R.drawable.one_space_photo_default_bg, R.drawable.one_space_photo_default_bg);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_space_my_photo_item, parent, false);
            PhotoViewHolder holder = new PhotoViewHolder(root);
            return holder;
        }

        @Override
        public final int getItemCount() {
            return photos == null ? 0 : photos.size();
        }
    }

    final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // The whole item view is cast, so the root of the item layout must itself be an
            // ImageView.
            this.imageView = (ImageView) itemView;
            imageView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            Intent intent = new Intent(OneMySpacePhotoActivity.this, OneSpacePhotoDetailActivity.class);
            // The full list is passed, not just the tapped photo, so the detail screen can page
            // through it and delete from it.
            intent.putParcelableArrayListExtra("data", photos);
            // getAdapterPosition gives the holder's index in the adapter at the moment of the
            // click.
            intent.putExtra("position", getAdapterPosition());
            intent.putExtra("secret", secret);
            startActivityForResult(intent, MY_SPACE_PHOTO_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is accepted, whatever resultCode is. The detail screen attaches data
        // only when its photo count changed, so this branch runs after deletions. The title here
        // always shows a count, even (0) after every photo was deleted.
        if (requestCode == MY_SPACE_PHOTO_SELECT && data != null) {
            photos = data.getParcelableArrayListExtra("data");
            adapter.notifyDataSetChanged();
            dataChanged = true;
            if (secret) {
                titleView.setTitle("私照(" + photos.size() + ")");
            } else {
                titleView.setTitle("相册(" + photos.size() + ")");

            }
        }
    }
}
