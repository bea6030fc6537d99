package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /recommend/sendNotes.dx, /recommend/sendPhotoNotes.dx.
 */
public class SendNotesResponse extends BaseResponse {
}
