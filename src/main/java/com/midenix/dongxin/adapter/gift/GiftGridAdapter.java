/*
 * Shows one page of a paged gift grid as a window over the shared gift list, mapping local
 * position p to index page * pageSize + p. For each gift it builds the price label, badges and
 * image from the gift's price, type, count and discount, plus the ToolsUtil flags. A tap on a
 * cell's root passes that gift to the RootClickListener. Cells are reused through a GiftItemHolder
 * stored as the view's tag.
 */
package com.midenix.dongxin.adapter.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.model.bean.Gift;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.List;

public class GiftGridAdapter extends BaseAdapter {
    private Context context;
    private List<Gift> gifts;
    /**
     * Zero-based page index; together with pageSize it fixes the window into gifts.
     */
    private int page;
    private int pageSize;
    private RootClickListener rootClickListener;

    public GiftGridAdapter(Context context, List<Gift> gifts, int page, int pageSize, RootClickListener rootClickListener) {
        this.context = context;
        this.gifts = gifts;
        this.page = page;
        this.pageSize = pageSize;
        this.rootClickListener = rootClickListener;
    }

    @Override
    public int getCount() {
        // With 20 gifts and pageSize 8, pages 0 and 1 give 8 (20 > 16), and page 2 gives 20 - 16 =
        // 4. With exactly 16 gifts, page 1 falls to the else branch and still gives 16 - 8 = 8.
        if (gifts.size() > (page + 1) * pageSize) {// 如果还有下一页
            return pageSize;
        } else {// 最后一页
            return gifts.size() - page * pageSize;
        }
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftItemHolder holder;
        // A recycled view without a holder tag is treated like a new one and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            holder = new GiftItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gift_grid_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.gift_grid_item_name);
            holder.price = (TextView) convertView.findViewById(R.id.gift_grid_item_price);
            holder.pic = (ImageView) convertView.findViewById(R.id.gift_grid_item_pic);
            holder.sayHiCount = (TextView) convertView.findViewById(R.id.say_hi_count);
            holder.heartIcon = (ImageView) convertView.findViewById(R.id.is_heart);
            holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_icon);
            holder.vipPrice = (TextView) convertView.findViewById(R.id.vip_price);

            convertView.setTag(holder);
        } else {
            holder = (GiftItemHolder) convertView.getTag();

        }


        // Local position turned into an index in the full gift list; it is final so the click
        // listener below can capture it.
        final int index = position + page * pageSize;
        holder.name.setText(gifts.get(index).getGiftName() + "");

        if (gifts.get(index).getPrice() != 0){

            // Type 1 gifts get their label and badge drawable from isZeroShowAlipaySign, depending
            // on whether none are owned or at least one is; the VIP price is hidden either way.
            if(gifts.get(index).type == 1 && gifts.get(index).getCount() == 0){
                if(ToolsUtil.isZeroShowAlipaySign()){
                    holder.price.setText("签约获得");
                    holder.heartIcon.setImageResource(R.drawable.free_tranlab);
                }else {
                    holder.price.setText("仅售1元");
                    holder.heartIcon.setImageResource(R.drawable.alipay_sign_tag);
                }
                holder.vipPrice.setVisibility(View.INVISIBLE);
            }else if(gifts.get(index).type == 1 && gifts.get(index).getCount() > 0){
                if(ToolsUtil.isZeroShowAlipaySign()) {
                    holder.price.setText("拥有1个");
                    holder.heartIcon.setImageResource(R.drawable.free_tranlab);
                }else{
                    holder.price.setText("立即送出");
                    holder.heartIcon.setImageResource(R.drawable.alipay_sign_tag);
                }
                holder.vipPrice.setVisibility(View.INVISIBLE);
            }else if (ToolsUtil.isVip()) {

                // This path is for VIP users. The VIP price is hidden first and shown again only
                // for a real discount.
                holder.vipPrice.setVisibility(View.INVISIBLE);


                // The label "拥有N个" colors from index 2 to length - 1, which is just the number:
                // for count 3 the text has length 4, and the span [2, 3) covers "3".
                if (gifts.get(index).getType() == 5) {
                    SpannableString ss = new SpannableString("拥有" + gifts.get(index).getCount() + "个");
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
                    ss.setSpan(span, 2, ss.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.price.setText(ss);
                } else if (gifts.get(index).getDiscount() == 10 || gifts.get(index).getDiscount() == 0) {
                    // A discount of 10 or 0 is treated as no discount, so only the price is shown.
                    holder.price.setText(gifts.get(index).getPrice() + "诚意金");
                    holder.vipPrice.setVisibility(View.INVISIBLE);
                } else {
                    SpannableString ss = new SpannableString(gifts.get(index).getPrice() + "诚意金");
                    holder.price.setText(ss);
                    holder.vipPrice.setVisibility(View.VISIBLE);
                    holder.vipPrice.setText("会员" + gifts.get(index).getVipPrice());
                }

            } else {
                // For non-VIP users, type 5 reads "会员免费", and the span from index 2 to the end
                // colors its last two characters.
                if (gifts.get(index).getType() == 5) {
                    holder.vipPrice.setVisibility(View.INVISIBLE);
                    SpannableString ss = new SpannableString("会员免费");
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
                    ss.setSpan(span, 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.price.setText(ss);
                } else {
                    holder.price.setText(gifts.get(index).getPrice() + "诚意金");

                    // A real discount shows as "会员N折" colored from index 2 to the end: for
                    // discount 8 the span [2, 4) covers "8折".
                    if (gifts.get(index).getDiscount() == 10 || gifts.get(index).getDiscount() == 0) {
                        holder.vipPrice.setVisibility(View.INVISIBLE);
                    } else {
                        holder.vipPrice.setVisibility(View.VISIBLE);
                        SpannableString ss = new SpannableString("会员" + gifts.get(index).getDiscount() + "折");
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
                        ss.setSpan(span, 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.vipPrice.setText(ss);
                    }
                }


            }
        } else {


            // Zero-price gifts repeat the type 1 handling above; any other zero-price gift is
            // labeled "免费".
            if(gifts.get(index).type == 1 && gifts.get(index).getCount() == 0){
                if(ToolsUtil.isZeroShowAlipaySign()) {
                    holder.price.setText("签约获得");
                    holder.heartIcon.setImageResource(R.drawable.free_tranlab);
                }else{
                    holder.price.setText("仅售1元");
                    holder.heartIcon.setImageResource(R.drawable.alipay_sign_tag);
                }
                holder.vipPrice.setVisibility(View.INVISIBLE);
            }else if(gifts.get(index).type == 1 && gifts.get(index).getCount() > 0){
                if(ToolsUtil.isZeroShowAlipaySign()) {
                 holder.price.setText("拥有1个");
                    holder.heartIcon.setImageResource(R.drawable.free_tranlab);
                }else{
                    holder.price.setText("立即送出");
                    holder.heartIcon.setImageResource(R.drawable.alipay_sign_tag);
                }
                holder.vipPrice.setVisibility(View.INVISIBLE);
            }else{
                holder.price.setText("免费");
            }
        }

        // The VIP badge depends only on type 5, whatever the price.
        if (gifts.get(index).getType() == 5) {

            holder.vipIcon.setVisibility(View.VISIBLE);

        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // Normal gifts use a built-in drawable; others load their image URL with present_default
        // as placeholder.
        if (gifts.get(index).isNormal()) {
            holder.pic.setImageResource(R.drawable.present_01hi);
        } else {
            ImageLoader.load(holder.pic, gifts.get(index).getGiftImg(), R.drawable.present_default);

        }

        // A new listener on each bind replaces the old one, so a recycled cell reports the gift it
        // shows now.
        holder.root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rootClickListener.onRootClick(gifts.get(index));
            }
        });

        // The count view is hidden on every bind.
        holder.sayHiCount.setVisibility(View.GONE);

        // 是否显示'免费'试用标签
        if (gifts.get(index).type == 1 && gifts.get(index).getCount() == 0) {// 免费试用
            holder.heartIcon.setVisibility(View.VISIBLE);
        } else if (gifts.get(index).getPrice() == 0 && gifts.get(index).getType() == 1) {// 价格为0
            // Reached when neither case holds; the second case shows the badge for a type 1 gift
            // with price 0 even when count is above 0.
            holder.heartIcon.setVisibility(View.VISIBLE);
        } else {// 该gift没有获得
            holder.heartIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the cell's child views so a reused convertView skips findViewById.
     */
    final class GiftItemHolder {
        RelativeLayout root;
        TextView name;
        TextView price;
        ImageView pic;
        TextView sayHiCount;
        ImageView heartIcon;
        ImageView vipIcon;
        TextView vipPrice;
    }

    /**
     * Receives the gift whose cell root was tapped.
     */
    public interface RootClickListener {
        public void onRootClick(Gift gift);
    }
}
