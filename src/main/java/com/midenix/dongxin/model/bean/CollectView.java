package com.midenix.dongxin.model.bean;

/**
 * A favourite user in the favourites list; no caller reads its fields yet.
 */
public class CollectView {
}
