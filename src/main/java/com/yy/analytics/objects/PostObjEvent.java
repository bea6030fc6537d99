/*
 * Captures one analytics event together with the page being shown and the previous page, both read
 * from UmsAgent when the event is created. All fields are public and are set only in the
 * constructor.
 */
package com.yy.analytics.objects;

import com.yy.analytics.UmsAgent;

import java.util.List;
import java.util.Map;

public class PostObjEvent {

    public String type;
    public String target;
    public List<String> infos;
    public String page;
    public String from;
    public int isPay;
    public String time;
    public String ptime;
    public Map<String, String> params;


    public PostObjEvent(String type, String target, List<String> infos, Map<String, String> params, int isPay,String time,String ptime) {
        super();
        this.type = type;
        this.target = target;
        this.infos = infos;
        // Snapshots the current and previous page at construction, so later navigation does not
        // change this event. new String(null) throws a NullPointerException, so both UmsAgent
        // getters must return non-null here.
        this.page = new String(UmsAgent.getCurrentPage());
        this.from = new String(UmsAgent.getPrePage());
        this.isPay = isPay;
        this.time = time;
        this.ptime = ptime;
        this.params = params;
    }


}
