/*
 * Full-screen pager over a photo list passed in the "data" extra, opening at the "position" extra,
 * with a title showing the current index and the total for a private or a regular album. onDelete
 * sends the current photo's id through OneSpacePhotoDetailPresenter. When the presenter calls
 * deleteSuccess, the photo is removed from the list, every page is rebuilt and the title is
 * updated. finish compares the list size with the size recorded at launch and, if they differ,
 * returns the shortened list with RESULT_OK.
 */
package com.midenix.dongxin.one.myspace.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;

import java.util.ArrayList;

public class OneSpacePhotoDetailActivity extends MvpBaseActivity<OneSpacePhotoDetailPresenter> implements OneSpacePhotoDetailView {
    private ViewPager viewPager;
    private PhotoPagerAdapter adapter;
    ArrayList<OneGetUserPhotosResponse.PhotosBean> photos;
    private int position;
    /**
     * Size at launch; finish compares against it to tell whether any photo was deleted.
     */
    private int initialCount;
    TextView titleView;
    boolean secret;//判断是私照或相册
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_photo_detail_activity);
        photos = getIntent().getParcelableArrayListExtra("data");
        secret = getIntent().getBooleanExtra("secret", false);
        initialCount = photos == null ? 0 : photos.size();
        position = getIntent().getIntExtra("position", 0);
        titleView = (TextView) findViewById(R.id.title);
        if (secret) {
            // The index is shown 1-based, so position 2 in a list of 5 reads (3/5).
            titleView.setText("私照(" + (position + 1) + "/" + initialCount + ")");
        } else {
            titleView.setText("相册(" + (position + 1) + "/" + initialCount + ")");
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public final void onPageSelected(int position) {
                if (secret) {
                    titleView.setText("私照(" + (position + 1) + "/" + photos.size() + ")");
                } else {
                    titleView.setText("相册(" + (position + 1) + "/" + photos.size() + ")");
                }
            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        });
        // The title for the starting page is already written above, so it does not depend on
        // onPageSelected firing here.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected OneSpacePhotoDetailPresenter createPresenter() {
        return new OneSpacePhotoDetailPresenter();
    }

    public void onBack(View view) {
        onBackPressed();
    }

    public void onDelete(View view) {
        // Guards against a current item past the end of the list; for an empty list, index 0 is
        // not below size 0, so nothing is sent.
        if (viewPager.getCurrentItem() < photos.size()) {
            mBasePresenter.deletePhoto(photos.get(viewPager.getCurrentItem()).get_id());
        }
    }

    @Override
    public void deleteSuccess() {
        int pos = viewPager.getCurrentItem();
        // The photo at the current index is removed from the list. For example, deleting page 2 of
        // 5 leaves four photos, and the title then shows the current index over 4.
        photos.remove(photos.get(pos));
        // When the last photo goes, onBackPressed closes the screen, and finish returns the empty
        // list because the count changed. The rest of this method still runs.
        if (photos.size() == 0) {
            onBackPressed();
        }
        adapter.notifyDataSetChanged();
        if (secret) {
            titleView.setText("私照(" + (viewPager.getCurrentItem() + 1) + "/" + photos.size() + ")");
        } else {
            titleView.setText("相册(" + (viewPager.getCurrentItem() + 1) + "/" + photos.size() + ")");
        }
    }

    @Override
    public void finish() {
        if (initialCount != photos.size()) {//删除图片后，需要重新传数据，去刷新页面
            Intent intent = new Intent();
            // The list goes under "data", the key the grid screen reads in onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", photos);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Each page receives its photo as a Parcelable argument, so the fragment never reads
            // the shared list.
            OneGetUserPhotosResponse.PhotosBean photo = photos.get(position);
            return OneSpacePhotoDetailFragment.getNewInstance(photo);
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, which keeps
            // pages in line with indices that shift after a deletion.
            return POSITION_NONE;
        }

        @Override
        public final int getCount() {
            return photos == null ? 0 : photos.size();
        }
    }
}
