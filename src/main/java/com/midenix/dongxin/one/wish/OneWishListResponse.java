/*
 * Body of the wish list reply; setWishList reads only its wishList page.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneWishListResponse extends BaseResponse {
    public int wishAmount;
    public List<OneWishList> wishList;
}
