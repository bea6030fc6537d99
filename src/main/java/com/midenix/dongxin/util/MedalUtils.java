/*
 * Holds the medal catalogue as three arrays read in parallel by index, with ten entries each, plus
 * an enum of ten keys whose texts repeat medalNames in the same order.
 */
package com.midenix.dongxin.util;

/**
 * 勋章 工具类
 *
 */

public class MedalUtils {
    String medalNames[] = new String[]{"实名认证", "十全十美", "有问必答", "上下求索", "妙笔生花", "怦然心动", "真知灼见", "一言九鼎",
            "侃侃而谈", "火眼金睛"};
    String medalDescriptions[] = new String[]{"", "", "", "", "", "", "", "", "", ""};
    String medalActions[] = new String[]{"去认证", "去完善", "去QA", "去找人", "去找人", "去找人", "发话题", "看话题", "发动态",
            "去打脸"};

    public enum KEY {
        INDENTITY("实名认证"), SQSM("十全十美"), YWBD("有问必答"), SXQS("上下求索"), MBSH("妙笔生花"), PRXD("怦然心动"), ZZZJ("真知灼见"),
        YYJD("一言九鼎"), KKET("侃侃而谈"), HYJJ("火眼金睛"),;
        String text;

        KEY(String text) {
            this.text = text;
        }
    }
}
