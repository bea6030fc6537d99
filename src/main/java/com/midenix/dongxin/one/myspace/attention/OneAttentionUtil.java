/*
 * Static helpers that start a network request and update a given TextView from its callback. One
 * follows a user and turns the button into a followed label; the other shows the logged-in user's
 * follower count as a badge. Each callback keeps a reference to the TextView until it runs.
 */
package com.midenix.dongxin.one.myspace.attention;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.response.FollowCountsResponse;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneAttentionUtil {

    /**
     * 关注
     */
    public static void attention(String userId, String followUserId, final int position,
                                 int followType, final TextView textView) {
        // The anonymous callback reads this final copy of the follow type.
        final int type = followType;
        NetworkDataApi.getInstance().follow(userId, followUserId, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String interfaces, Object object) {
                UIUtils.showToast("关注成功");
                // After a successful follow the view is greyed and made unclickable, so the same
                // button cannot send the follow a second time.
                textView.setTextColor(Color.parseColor("#9c9c9c"));
                textView.setClickable(false);
                // Type 1 shows the one-based rank in large text above the label, so position 0
                // shows 1. Type 2 shows only the label. Any other type keeps the current text.
                if(type == 1) {
                    textView.setText(Html.fromHtml("<font><big>" + (position + 1) + "</big><br>已关注</font>"));
                }
                else if(type == 2) {
                    textView.setText("已关注");
                }
                return super.onSuccess(interfaces, object);
            }

            @Override
            public boolean onFailure(String interfaces, HttpException exception) {
                // A failure only shows a toast, and the view stays clickable so the follow can be
                // tried again.
                UIUtils.showToast("关注失败");
                return super.onFailure(interfaces, exception);
            }
        });
    }


    /**
     * 获取粉丝数
     */
    public static void getFunsCount(final TextView textView) {
        // Asks for the logged-in user's follower count, passing 1 as the first argument.
        NetworkDataApi.getInstance().followerCount(1, MyApplication.getInstance().getUserView().getUserId(),
                new DefaultCallBack() {
            @Override
            public boolean onSuccess(String interfaces, Object object) {
                if(object instanceof FollowCountsResponse) {
                    FollowCountsResponse response = (FollowCountsResponse) object;
                    // A count above zero is shown as text on the badge background, while zero
                    // hides the badge. A response of another type leaves the view as it was.
                    if (response.followerCount > 0) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setBackgroundResource(R.drawable.one_space_noti_bg);
                        textView.setText(response.followerCount + "");
                    }
                    else textView.setVisibility(View.GONE);
                }
                return super.onSuccess(interfaces, object);
            }

            @Override
            public boolean onFailure(String interfaces, HttpException exception) {
                textView.setVisibility(View.GONE);
                return super.onFailure(interfaces, exception);
            }
        });
    }
}
