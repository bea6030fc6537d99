/*
 * queryAllProduct sends the type as the only request parameter, and the network layer reports back
 * through onSuccess with the request URL.
 */
package com.midenix.dongxin.one.payment;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.HashMap;

/**
 * 商品列表presenter: loads the products of one type (2 heart coins, 1 membership) and hands the
 * reply to the view.
 */
public class OnePaymentPresenter extends MvpBasePresenter<OnePaymentView> {

    public void queryAllProduct(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        NetworkDataApi.getInstance().queryAllProducts(params, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse result) {
        // The base presenter gets the reply first; when it reports that it handled the reply,
        // nothing more is done here.
        if (super.onSuccess(url, result)) {
            return true;
        }
        // Only the product-list reply of the right type goes to the view, and only while a view is
        // attached.
        if (isViewAttached() && url.equals("/v1/queryAllProduct.dx") && result instanceof OnePaymentResponse) {
            getView().setProList((OnePaymentResponse) result);
        }
        return true;
    }
}
