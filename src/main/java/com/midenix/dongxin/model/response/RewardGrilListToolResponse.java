package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /tool/getMySeduceMaterialList.dx.
 */
public class RewardGrilListToolResponse extends BaseResponse {
}
