/*
 * Callbacks that OneRiskSettingPresenter uses to deliver the loaded list and confirm a save.
 */
package com.midenix.dongxin.one.game;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneRiskView extends IBaseView{
    public void setRiskList(OneRiskResponse riskResponse);
    public void saveRiskOpation();
}
