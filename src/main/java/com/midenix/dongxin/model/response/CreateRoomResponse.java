package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/datingBar/createRoom.dx.
 */
public class CreateRoomResponse extends BaseResponse {
}
