/*
 * Plain holder for a media item, with public fields and no behaviour. Each field keeps its Java
 * default until something assigns it.
 */
package com.midenix.dongxin.one.myspace.identity;

public class OneMediaBean {

	public int height;
	public int width;
	public int time;
	public int size;
	public String smallPath;
	public String desc;
	public String md5;
	public String path;
	public String id;
	public int type;
	public int status;
	public int isFree;
	public int mediaType;
	public long createTime;

	public String firstFramePath;
	public String originalFirstFramePath;

	public String userId;

	public String idcard;
}
