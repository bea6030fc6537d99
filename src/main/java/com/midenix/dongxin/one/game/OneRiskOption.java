/*
 * Plain data holder for one adventure option sent or received by the settings screen.
 */
package com.midenix.dongxin.one.game;

public class OneRiskOption {
    public int adventureSetId;
    public int type;
    public String content;
    public int sex;
    public int choose;
}
