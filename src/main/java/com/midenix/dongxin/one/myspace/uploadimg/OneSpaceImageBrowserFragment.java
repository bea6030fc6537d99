/*
 * Shows one image. The factory stores the URL in the arguments under "params1", and onViewCreated
 * loads it into the layout's image view.
 */
package com.midenix.dongxin.one.myspace.uploadimg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;

public class OneSpaceImageBrowserFragment extends Fragment {
    /**
     * Puts the URL in the arguments bundle, which the framework restores when it re-creates the
     * fragment; a plain constructor would lose it.
     */
    public static OneSpaceImageBrowserFragment getNewInstance(String url) {
        OneSpaceImageBrowserFragment fragment = new OneSpaceImageBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params1", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.one_space_image_browser_fragment,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = (ImageView)view.findViewById(R.id.image);
        // A fragment created without the factory has no arguments, and the image stays empty.
        if(getArguments() != null) {
            ImageLoader.load(imageView, getArguments().getString("params1"));
        }


    }
}
