/*
 * Server reply for the wish wall: the entries to list and a count that the adapter stores in
 * OneWishUtils.peepCount.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * @descpriction 心愿墙
 */
public class OneWishWallResponse extends BaseResponse{

    public List<OneWishCommentList> wishView;

    public int peepCount;
}
