/*
 * Plain data holder with public fields; both stay null until set.
 */
package com.yy.analytics.objects;

import java.util.List;

/**
 * A click that an H5 page reports through UmsAgent.onWBtn: the module id and its names.
 */
public class WebEvent {

    public String target;
    public List<String> infos;

}
