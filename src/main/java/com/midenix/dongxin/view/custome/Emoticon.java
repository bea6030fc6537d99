/*
 * A layout that shows a paged grid of emoticons with a row of dots marking the current page. At
 * construction it inflates its layout, pairs each drawable id with the name at the same index of a
 * string array, groups the pairs into pages of 14 and gives the pages to EmoticonViewPagerAdapter,
 * with this view as item listener. Page changes move the highlighted dot, and item clicks and the
 * adapter's delete action are forwarded to an EmoticonListener when one is set. In layout preview
 * nothing is inflated or loaded.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midenix.dongxin.R;
import com.midenix.dongxin.adapter.EmoticonGridViewAdapter;
import com.midenix.dongxin.adapter.EmoticonViewPagerAdapter;
import com.midenix.dongxin.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Emoticon表情显示
 */
public class Emoticon extends RelativeLayout implements ViewPager.OnPageChangeListener,
        EmoticonGridViewAdapter.EmoticonItemListener {

    /**
     * Keys of each emoticon map; the same maps reach the listener on click, so EMO_ID holds a
     * drawable id and EMO_NAME the matching name.
     */
    public static final String EMO_NAME = "emo_name";
    public static final String EMO_ID = "emo_id";

    private static final String TAG = Emoticon.class.getSimpleName();
    private ViewPager viewPager;
    private LinearLayout pointContainer;
    /**
     * One dot per page, in page order, so the selected page index is also a dot index.
     */
    private ArrayList<ImageView> pointViews;

    private int[] emoticonIds;
    private String[] emoticonNames;
    /**
     * Each inner list is one page and each map one emoticon.
     */
    private ArrayList<ArrayList<HashMap<String, Object>>> pages;

    private EmoticonListener listener;
    private Context context;

    public Emoticon(Context context) {
        super(context);
        // init reads its parameter, because the context field is only set after it returns.
        init(context);
        this.context = context;
    }

    public Emoticon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        // In layout preview the method returns before inflating, so the views and lists stay null.
        if (isInEditMode())
            return;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_input_emoticon_layout, this);
        viewPager = (ViewPager) findViewById(R.id.chat_input_emoticon_vp);
        pointContainer = (LinearLayout) findViewById(R.id.chat_input_emoticon_point);

        pointViews = new ArrayList<>();
        pages = new ArrayList<>();
        loadEmoticons(context);
        setupPager(context);
    }

    /**
     * 加载表情
     *
     * @param context
     */
    private void loadEmoticons(Context context) {
        emoticonIds = new int[]{
                R.drawable.imo_01, R.drawable.imo_02, R.drawable.imo_03, R.drawable.imo_04, R.drawable.imo_05,
                R.drawable.imo_06, R.drawable.imo_07, R.drawable.imo_08, R.drawable.imo_09, R.drawable.imo_10,
                R.drawable.imo_11, R.drawable.imo_12, R.drawable.imo_13, R.drawable.imo_14};
        // Names are matched to emoticonIds by index, so the array needs at least as many entries
        // as there are ids.
        emoticonNames = context.getResources().getStringArray(R.array.emoticon_name);

        // Items per page: index i goes to page i / 14, and a new page opens whenever i % 14 is 0.
        // With the 14 ids here, i = 0 opens page 0 and i = 13 also lands in it, giving one page; a
        // 15th id would open page 1.
        int pageNums = 14;
        for (int i = 0; i < emoticonIds.length; ++i) {
            if ((i % pageNums) == 0) {
                ArrayList<HashMap<String, Object>> listGrid = new ArrayList<>();
                pages.add(listGrid);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put(EMO_ID, emoticonIds[i]);
            map.put(EMO_NAME, emoticonNames[i]);
            pages.get(i / pageNums).add(map);
        }
        LogUtil.i(TAG, "listGrid size is " + pages.size());
    }

    private void setupPager(Context context) {
        // The adapter gets this view as its item listener, which is how clicks reach
        // onClickEmoticonItem and onDeleteEmoticon.
        viewPager.setAdapter(new EmoticonViewPagerAdapter(context, pages, this));
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);

        for (int i = 0; i < pages.size(); i++) {
            // Dots are added in page order, so dot i marks page i.
            View view = LayoutInflater.from(context).inflate(R.layout.point_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.point_layout_image);
            pointContainer.addView(view);
            pointViews.add(imageView);
        }
        // Highlights the first dot to match setCurrentItem(0); this needs at least one page.
        setPointEffect(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setPointEffect(position);
    }

    private void setPointEffect(int position) {
        // Every dot is reset before one is highlighted, so exactly one shows as focused; position
        // must be a valid page index.
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setBackgroundResource(R.drawable.point_nor);
        }
        pointViews.get(position).setBackgroundResource(R.drawable.point_foc);
    }

    @Override
    public void onClickEmoticonItem(HashMap<String, Object> map) {
        // The adapter's map is passed on as it is; clicks without a listener are dropped.
        if (listener != null) {
            listener.emoticonCallBack(map);
        }
    }

    public void setEmoticonListener(EmoticonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDeleteEmoticon() {
        if (listener != null) {
            listener.deleteEmoticon();
        }
    }

    /**
     * emoticonCallBack gets the map keyed by EMO_ID and EMO_NAME; deleteEmoticon reports the
     * adapter's delete action.
     */
    public interface EmoticonListener {
        void emoticonCallBack(HashMap<String, Object> map);

        void deleteEmoticon();
    }
}
