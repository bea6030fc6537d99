/*
 * Holds the advert list given by the caller and builds one ImageView per page on demand, removing
 * it again when the pager drops the page. A tap reports a click tagged with type and the advert's
 * id and link, then opens the link.
 */
package com.midenix.dongxin.one.recommend.advertisement;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.UmsUitl;

import java.util.List;

/**
 * Pages of the advert banner, one picture per advert. With more than one advert the pages repeat
 * without end (page p shows advert p % size); a tap reports the advert and opens its page.
 */
public class OneAdvertiseAdapter extends PagerAdapter {

    private List<OneAdvertiseBean> advList;
    private Context context;
    /**
     * Where the banner stands, as the type asked of getAdvList (1 recommend, 2 same city).
     */
    private int type;

    public OneAdvertiseAdapter(List<OneAdvertiseBean> advList, Context context, int type) {
        this.advList = advList;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // With two or more adverts the count is as large as an int allows, so the pager never
        // reaches an end. One advert gives a single page, and an empty list gives no page.
        return advList.size() > 1 ? Integer.MAX_VALUE : advList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Page 3001 with 3 adverts shows advert 3001 % 3 = 2.
        final OneAdvertiseBean adv = advList.get(position % advList.size());
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(image, adv.imgUrl, R.drawable.one_portrait_rect_default);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name carries the type, so a banner built with type 1 reports
                // "adv_click_1".
                UmsUitl.pullAdvToServer("adv_click_" + type, adv.id, adv.linkUrl);
                IntentUtils.openWebBrowser(context, adv.linkUrl);
            }
        });
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the ImageView itself, which is why isViewFromObject compares the
        // two directly.
        container.removeView((View) object);
    }
}
