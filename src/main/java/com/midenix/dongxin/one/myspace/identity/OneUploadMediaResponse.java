/*
 * Server reply carrying a media type code and its list of media items.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneUploadMediaResponse extends BaseResponse{

	public int mediaType;
	public List<OneMediaBean> medias;
}
