/*
 * Holds one public int, read directly with no accessors, beside the base reply fields.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /v1/getAdventureStatus.dx. isModified is 1 once the user has set up the turntable
 * adventures.
 */
public class OneGameStatusResponse extends BaseResponse {
    public int isModified;
}
