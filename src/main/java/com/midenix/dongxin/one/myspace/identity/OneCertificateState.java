/*
 * One certification entry giving its type, subtype and status values.
 */
package com.midenix.dongxin.one.myspace.identity;

public class OneCertificateState {
    public int type;//认证的类型
    public int status;//认证的状态
    public int subType;//认证子类型
}
