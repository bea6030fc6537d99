/*
 * Maps an experience total to a level from 1 to 10 through two fixed threshold tables, with lower
 * thresholds when isHVip is true.
 */
package com.midenix.dongxin.util;

/**
 * 等级工具类
 *
 */
public class LevelUtils {

    /**
     * @param experience 当前用户获取的经验
     * @param isHVip     是否钻石用户
     * @return 等级
     */
    public static int getLevel(int experience, boolean isHVip) {
        // Level 1 is the default, so zero, negative and low totals stay at 1: up to 5 with isHVip,
        // and up to 10 without it.
        int level = 1;
        // Each band excludes its lower bound and includes its upper one. 100 experience gives
        // level 7 with isHVip (85 < 100 ≤ 135) but level 4 without it (60 < 100 ≤ 110). 436 and
        // 821 are the first totals that reach level 10 in each table.
        if (isHVip) {
            if (experience > 5 && experience <= 15) {
                level = 2;
            } else if (experience > 15 && experience <= 25) {
                level = 3;
            } else if (experience > 25 && experience <= 35) {
                level = 4;
            } else if (experience > 35 && experience <= 55) {
                level = 5;
            } else if (experience > 55 && experience <= 85) {
                level = 6;
            } else if (experience > 85 && experience <= 135) {
                level = 7;
            } else if (experience > 135 && experience <= 235) {
                level = 8;
            } else if (experience > 235 && experience <= 435) {
                level = 9;
            } else if (experience > 435) {
                level = 10;
            }
        } else {
            if (experience > 10 && experience <= 30) {
                level = 2;
            } else if (experience > 30 && experience <= 60) {
                level = 3;
            } else if (experience > 60 && experience <= 110) {
                level = 4;
            } else if (experience > 110 && experience <= 180) {
                level = 5;
            } else if (experience > 180 && experience <= 280) {
                level = 6;
            } else if (experience > 280 && experience <= 410) {
                level = 7;
            } else if (experience > 410 && experience <= 590) {
                level = 8;
            } else if (experience > 590 && experience <= 820) {
                level = 9;
            } else if (experience > 820) {
                level = 10;
            }
        }
        return level;
    }

}
