/*
 * Public fields only, read and written directly with no accessors; age and likeTime are Strings,
 * not numbers.
 */
package com.midenix.dongxin.model.bean;

public class MyLikeDynamicItemView {
	public String likeUserId;
	public String nickName;
	public String userIcon;
	public String sex;
	public String age;
	public String likeTime;
	public String likeDesc;
	public String userId;
	public String dynamicId;
	public int dynamicType;
	public int msgPrivilege;
	public String beautifulDateId;
}
