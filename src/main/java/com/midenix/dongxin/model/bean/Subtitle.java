package com.midenix.dongxin.model.bean;

/**
 * A subtitle of the user parameters; no caller reads its fields yet.
 */
public class Subtitle {
}
