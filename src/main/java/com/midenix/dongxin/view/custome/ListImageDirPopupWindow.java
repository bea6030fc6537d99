/*
 * Popup that lists image folders and tracks which one is selected. The popup hands its data list
 * to an ImageDirAdapter, which keeps the selected folder and each folder's checked flag in step. A
 * row click selects that folder, redraws the list and then reports the folder to the optional
 * listener.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.adapter.CommonAdapter;
import com.midenix.dongxin.model.bean.ImageFloder;
import com.midenix.dongxin.util.ViewHolder;

import java.util.List;

public class ListImageDirPopupWindow extends
        BasePopupWindowForListView<ImageFloder> {

    private ListView mListDir;
    private ImageDirAdapter mAdapter;
    private OnImageDirSelectedListener onImageDirSelectedListener;

    public ListImageDirPopupWindow(int width, int height,
                                   List<ImageFloder> datas, View convertView) {
        super(convertView, width, height, true, datas);
    }

    @Override
    public void init() {

    }

    @Override
    public void initViews() {
        mListDir = (ListView) findViewById(R.id.id_list_dir);
        // The adapter shares mDatas, so list positions match indexes in mDatas.
        mAdapter = new ImageDirAdapter(context, mDatas);
        mListDir.setAdapter(mAdapter);
    }

    public void setOnImageDirSelectedListener(OnImageDirSelectedListener onImageDirSelectedListener) {
        this.onImageDirSelectedListener = onImageDirSelectedListener;
    }

    @Override
    public void initEvents() {
        mListDir.setOnItemClickListener((parent, view, position, id) -> {
            // The item comes from the adapter via parent, while the listener gets
            // mDatas.get(position); both read the same list, so it is the same folder.
            ImageFloder floder = (ImageFloder) parent.getItemAtPosition(position);
            mAdapter.selectDir(floder);
            if (onImageDirSelectedListener != null) {
                onImageDirSelectedListener.selected(mDatas.get(position));
            }
        });
    }

    @Override
    protected void beforeInitWeNeedSomeParams(Object... params) {

    }

    public interface OnImageDirSelectedListener {
        void selected(ImageFloder floder);
    }

    final class ImageDirAdapter extends CommonAdapter<ImageFloder> {

        /**
         * Selected folder. It starts as the first folder, or as null when the list is null or
         * empty.
         */
        public ImageFloder selectedDir;

        public ImageDirAdapter(Context context, List<ImageFloder> imageFloders) {
            super(context, imageFloders, R.layout.list_dir_item);
            // For a null or empty list selectedDir stays null, so the first selectDir has no
            // previous folder to uncheck.
            if (imageFloders != null && imageFloders.size() > 0) {
                selectedDir = imageFloders.get(0);
            }
        }

        public final void selectDir(ImageFloder imageFloder) {
            // The comparison is by identity, so picking the current folder again does nothing and
            // skips the redraw. Otherwise the old folder is unchecked and the new one checked, and
            // notifyDataSetChanged lets convert redraw every checkbox from those flags.
            if (imageFloder == selectedDir) return;
            if (selectedDir != null) {
                selectedDir.setChecked(false);
            }
            imageFloder.setChecked(true);
            selectedDir = imageFloder;
            super.notifyDataSetChanged();
        }

        @Override
        public final void convert(ViewHolder viewHolder, ImageFloder item, int position) {

            viewHolder.setText(R.id.id_dir_item_name, item.getName());

            viewHolder.setImageByUrl(R.id.id_dir_item_image,
                    item.getFirstImagePath());
            // The count gets the suffix "张", e.g. 12 shows as "12张".
            viewHolder.setText(R.id.id_dir_item_count, item.getCount() + "张");
            CheckBox checkBox = viewHolder.getView(R.id.list_dir_state);
            // Set on every bind because rows are recycled; reading the item's flag stops a reused
            // row from showing another folder's state.
            checkBox.setChecked(item.isChecked());
        }
    }
}
