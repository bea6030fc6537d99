/*
 * One interest, its recommended people, and its on-screen checked state.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import java.util.ArrayList;

public class OneInterests {
    
    public int id;
    public String name;
    public ArrayList<OneRecommendUser> recommendUserList;
    public boolean isChecked;
}
