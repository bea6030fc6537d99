/*
 * Exposes public fields with no accessors, so callers set and read them directly; each starts
 * null.
 */
package com.midenix.dongxin.model.bean;

/**
 * Parts of a love letter to release.
 */
public class ReleaseLoverLetter {

    public String videoTextId;
    public String voiceTextId;
    public String voiceId;
    public String videoId;
    public String text1;
    public String text2;
    public String faceIcon;
}
