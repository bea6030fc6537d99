/*
 * Result contract for TTNetApi: success carries a tag and payload, failure carries the tag only.
 */
package com.midenix.dongxin.one.replugin.turntable;

public interface TTNetCallBack {

    void onSuccess(String tag, Object obj);
    void onFailure(String tag);
}
