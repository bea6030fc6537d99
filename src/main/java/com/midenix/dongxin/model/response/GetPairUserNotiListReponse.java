/*
 * Wraps a list of UserNotifyPairView entries in a BaseResponse subclass. The getter hands back the
 * same ArrayList the setter received, and returns null if the setter has not run.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserNotifyPairView;

import java.util.ArrayList;

public class GetPairUserNotiListReponse extends BaseResponse {

    private ArrayList<UserNotifyPairView> pairNotiViewList;

    public ArrayList<UserNotifyPairView> getPairNotiViewList() {
        return pairNotiViewList;
    }

    public void setPairNotiViewList(ArrayList<UserNotifyPairView> pairNotiViewList) {
        this.pairNotiViewList = pairNotiViewList;
    }
}
