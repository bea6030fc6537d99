/*
 * One verification record: its category, sub-category and review status codes.
 */
package com.midenix.dongxin.one.myspace.identity;

public class OneUserIdent {

	public int type;//	类型；2-才能;3-短视频
	public int subType;//	子类型；201-情绪；202-游戏；301-短视频
	public int authStatus; // 用户认证状态 0-待审核；1-审核通过；-1-审核未通过;-2-未认证过。

}
