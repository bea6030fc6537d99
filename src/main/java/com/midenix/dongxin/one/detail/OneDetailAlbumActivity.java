/*
 * Shows one user's photos in a swipeable full-screen pager, opened with the photo list, start
 * index, user icon, nickname, secret flag and sex in the intent extras. Each page is an
 * OneDetailAlbumFragment built by MyPagerAdapter. The title shows the 1-based position and total,
 * with a different label for secret photos. The say-hi button appears only for the regular album
 * and is bound with the id list that OneDetailActivity stored in Constants.sayHiUsers.
 */
package com.midenix.dongxin.one.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.util.Constants;

import java.util.ArrayList;

public class OneDetailAlbumActivity extends OneBaseActivity implements View.OnClickListener{

    private ViewPager viewPager;

    ArrayList<OneGetUserPhotosResponse.PhotosBean> photos;

    private ImageView backButton;

    TextView numberText;

    private Button sayHiButton;

    private int index;

    boolean secret;

    private String userIcon;
    private String nickName;

    private int userSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_detail_album_activity);

        Bundle bundle = getIntent().getExtras();
        photos = bundle.getParcelableArrayList("album");
        index = bundle.getInt("index");

        userIcon = bundle.getString("userIcon");
        nickName = bundle.getString("nickName");

        secret = bundle.getBoolean("secret");

        userSex = bundle.getInt("sex");

        backButton = (ImageView) findViewById(R.id.detail_album_back);
        backButton.setOnClickListener(this);
        numberText = (TextView) findViewById(R.id.detail_album_num);
        viewPager = (ViewPager) findViewById(R.id.detail_album_view_pager);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), photos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (secret) {
                    numberText.setText("私照详情(" + (position + 1) + "/" + photos.size() + ")");
                } else {
                    numberText.setText("相册详情(" + (position + 1) + "/" + photos.size() + ")");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The title is also written directly below, not only in onPageSelected, so it is right
        // even when this call changes no page, as with index 0.
        viewPager.setCurrentItem(index);

        sayHiButton = (Button) findViewById(R.id.detail_album_say_hi);
        if (secret) {
            sayHiButton.setVisibility(View.GONE);
            // Example: index 2 of 5 photos shows 3/5.
            numberText.setText("私照详情(" + (index + 1) + "/" + photos.size() + ")");
        } else {
            numberText.setText("相册详情(" + (index + 1) + "/" + photos.size() + ")");
            sayHiButton.setVisibility(View.VISIBLE);
            sayHiButton.setTag(0);
            // The target user id comes from the first photo, so this needs at least one photo;
            // Constants.sayHiUsers is null when OneDetailActivity's inbox load has not finished or
            // that screen was destroyed.
            OneDetailUtils.bindSayHi(this, sayHiButton, photos.get(0).getUserId(), userIcon, nickName, Constants.sayHiUsers, userSex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_album_back:
                finish();
                break;
        }
    }

    /**
     * An inner class, so getItem can read the activity's secret and userSex fields.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<OneGetUserPhotosResponse.PhotosBean> photos;

        public MyPagerAdapter(FragmentManager fm, ArrayList<OneGetUserPhotosResponse.PhotosBean> photos) {
            super(fm);
            this.photos = photos;
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment gets a new arguments bundle with the photo, secret flag and sex;
            // setArguments replaces any arguments that createAlbumFragment set.
            OneDetailAlbumFragment fragment = OneDetailAlbumFragment.createAlbumFragment(photos.get(position), secret);
            Bundle bundle = new Bundle();
            bundle.putParcelable("photo", photos.get(position));
            bundle.putBoolean("secret", secret);
            bundle.putInt("sex", userSex);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the list passed to the constructor, which is the same list
            // the title uses for its total.
            return photos.size();
        }
    }

}
