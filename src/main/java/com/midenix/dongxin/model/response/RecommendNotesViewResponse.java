package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /recommend/recommendNotes.dx.
 */
public class RecommendNotesViewResponse extends BaseResponse {
}
