/*
 * Server response with a scale, adventure entries, and a bets array built from those entries.
 */
package com.midenix.dongxin.one.game;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneRiskResponse extends BaseResponse {

    public int scale;
    public String[] bets;
    public List<OneAdvView> advView;

    /**
     * Fills bets with each entry's content in order; it must be called explicitly and leaves bets
     * untouched when advView is null or empty.
     */
    public void setBets() {
        if (advView != null && advView.size() > 0) {
            bets = new String[advView.size()];
            for (int i = 0; i < advView.size(); i++) {
                bets[i] = advView.get(i).content;
            }
        }
    }
}
