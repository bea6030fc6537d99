/*
 * Page fragment that shows one photo, its description and a rough creation time. getNewInstance
 * stores the photo in the arguments bundle, and onViewCreated reads it back to fill the inflated
 * layout. Without arguments, the views keep their layout defaults.
 */
package com.midenix.dongxin.one.myspace.album;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.util.TimeUtil;

public class OneSpacePhotoDetailFragment extends Fragment {
    /**
     * Holding the photo as an argument lets a state pager adapter re-create this fragment with the
     * same photo.
     */
    public static OneSpacePhotoDetailFragment getNewInstance(OneGetUserPhotosResponse.PhotosBean photo) {
        OneSpacePhotoDetailFragment fragment = new OneSpacePhotoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", photo);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_space_photo_detail, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        TextView timeText = (TextView) view.findViewById(R.id.time);
        if (getArguments() != null) {
            OneGetUserPhotosResponse.PhotosBean photo = getArguments().getParcelable("data");
            // The default background serves as both the placeholder and the error image.
            ImageLoader.load(imageView, photo.getImagePath(), R.drawable.one_space_photo_default_bg, R.drawable.one_space_photo_default_bg);
            contentText.setText(photo.getDesc());
            timeText.setText(TimeUtil.getRoughDate(photo.getCreateTime()));
        }
    }
}
