/*
 * A swipeable full-screen viewer over the URLs in the shared static list Constants.mSelectedImage.
 * It opens at the intent's "position" index and shows an "n/total" counter. The page count, the
 * counter and each page all read that list directly, so its size and order decide what is shown.
 * Each page is a fragment that loads one URL.
 */
package com.midenix.dongxin.one.myspace.uploadimg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.util.Constants;

public class OneSpaceImageBrowserActivity extends AppCompatActivity {
    TextView pageNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_space_image_browser_activity);
        // Zero-based index; if the extra is missing it defaults to 1, which opens the second
        // image. Index 2 of 5 shows "3/5".
        int position = getIntent().getIntExtra("position", 1);

        pageNumText = (TextView) findViewById(R.id.num);

        pageNumText.setText((position+1) + "/" + Constants.mSelectedImage.size());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageNumText.setText((position+1) + "/" + Constants.mSelectedImage.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(position,false);
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the manager, so getItem runs only for a
     * position that has no fragment yet.
     */
    final class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return OneSpaceImageBrowserFragment.getNewInstance(Constants.mSelectedImage.get(position));
        }

        @Override
        public int getCount() {
            return Constants.mSelectedImage.size();
        }
    }

    public void onBack(View view) {
        finish();
    }
}
