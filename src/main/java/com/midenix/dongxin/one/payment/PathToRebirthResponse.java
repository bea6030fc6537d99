/*
 * Reply whose data field holds a PathToRebirth object.
 */
package com.midenix.dongxin.one.payment;

import com.dalmerel.model.response.BaseResponse;

public class PathToRebirthResponse extends BaseResponse{
    public PathToRebirth data;
}
