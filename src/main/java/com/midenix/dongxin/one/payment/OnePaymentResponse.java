/*
 * Plain data with public fields and no logic; OnePaymentActivity reads proList and treats a null
 * list like an empty one.
 */
package com.midenix.dongxin.one.payment;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /v1/queryAllProduct.dx: the user's heart-coin balance (bei) and the products on sale.
 */
public class OnePaymentResponse extends BaseResponse {
    public String bei;
    public List<OnePayProduct> proList;
}
