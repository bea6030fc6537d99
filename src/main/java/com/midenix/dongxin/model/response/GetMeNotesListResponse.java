package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/getMeNotesList.dx.
 */
public class GetMeNotesListResponse extends BaseResponse {
}
