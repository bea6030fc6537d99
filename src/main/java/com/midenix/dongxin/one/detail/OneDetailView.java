/*
 * Callbacks a user detail screen implements: they deliver the profile, the relationship status and
 * both photo sets, and report whether a report or block action succeeded or failed.
 */
package com.midenix.dongxin.one.detail;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.model.bean.UserView;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;

public interface OneDetailView extends IBaseView {
    void setUserView(UserView userView);
    void setRelationShip(RelationShipStatusResponse relationShipStatus);
    void setPhotos(final OneGetUserPhotosResponse response);
    void setSecretPhotos(final OneGetUserPhotosResponse response);

    void onReportSuccess();
    void onReportFail(CommonResponse commonResponse);

    void onPullblackSuccess();
    void onPullblackFail();
}
