package com.midenix.dongxin.one.wish;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.TimeUtil;

/**
 * Callback of the grab request for the item at val$position.
 */
final class OneWishListAdapter$MyHolder$1$1 extends DefaultCallBack {
    final OneWishListAdapter$MyHolder$1 listener;

    OneWishListAdapter$MyHolder$1$1(OneWishListAdapter$MyHolder$1 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onSuccess(String url, Object result) {
        OneWishRobRedResonse response = (OneWishRobRedResonse) result;
        DialogUtils.closeProgressFragment();
        if (response.getErrorCode() == 0) {
            // A positive time means the user is banned from grabbing for that period, shown
            // through TimeUtil.hoursToDay.
            if (response.time > 0) {
                DialogUtils.showOneChoiceDialogFragment("抢单失败",
                        "对不起，您违反了回复公约"
                        + TimeUtil.hoursToDay(response.time) + "内不能抢红包",
                        "我知道了", null, listener.this$1.this$0.fragment.getFragmentManager());
            } else {
                ((OneWishList) listener.this$1.this$0.items.get(listener.val$position)).isGrab = 1;
                listener.this$1.this$0.notifyItemChanged(listener.val$position);
                DialogUtils.showOneChoiceDialogFragment("抢单成功",
                        UIUtils.getString(R.string.wish_grab), "我知道了", null,
                        listener.this$1.this$0.fragment.getFragmentManager());
            }
        } else {
            // Any error code drops the item, notifies, and reports empty when the list runs out.
            // The index is not range-checked here, unlike onFailure.
            listener.this$1.this$0.items.remove(listener.val$position);
            listener.this$1.this$0.notifyDataSetChanged();
            if (listener.this$1.this$0.items.size() == 0 && listener.this$1.this$0.emptyListener != null) {
                listener.this$1.this$0.emptyListener.onEmpty();
            }
            UIUtils.showToast(response.getErrorMsg());
        }
        return super.onSuccess(url, result);
    }

    @Override
    public final boolean onFailure(String url, HttpException httpException) {
        // The item may already be gone, so the index is checked before removing.
        if (CollectionUtils.hasData(listener.this$1.this$0.items) && listener.val$position < listener.this$1.this$0.items.size()) {
            listener.this$1.this$0.items.remove(listener.val$position);
        }
        DialogUtils.closeProgressFragment();
        listener.this$1.this$0.notifyDataSetChanged();
        UIUtils.showToast("抢单失败");
        return super.onFailure(url, httpException);
    }
}
