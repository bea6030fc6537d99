/*
 * Keeps the theme list given to setData and draws four distinct themes from it at random. After
 * the first pick, only category 3 or 4 themes are added.
 */
package com.midenix.dongxin.util;

import com.midenix.dongxin.model.bean.RewardTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RewardThemeUtil {
    private static List<RewardTheme> themes;

    public static void setData(List<RewardTheme> data) {
        themes = data;
    }

    /**
     * setData must be called first with enough eligible themes, or the loop keeps drawing. For
     * example, a first pick of category 1 goes to lastTheme, and one category 4 theme fills it to
     * two. Further category 4 picks are then skipped, and the last two slots take category 3. The
     * result lists lastTheme first, then lastTheme2.
     */
    public static List<RewardTheme> getThemeList() {
        List<RewardTheme> result = new ArrayList<RewardTheme>();
        boolean tag = true;
        List<RewardTheme> lastTheme = new ArrayList<>();
        List<RewardTheme> lastTheme2 = new ArrayList<>();
        Random random = new Random();
        while (tag) {
            if (result.size() == 4) {
                tag = false;
                continue;
            }
            RewardTheme theme = themes.get(random.nextInt(themes.size()));
            if (result.contains(theme)) {
                continue;
            }

            if (result.size() == 0) {
                if (theme.getCategory() == 3) {
                    lastTheme2.add(theme);
                    result.addAll(lastTheme2);
                } else {
                    lastTheme.add(theme);
                    result.addAll(lastTheme);
                }
            } else {
                if (theme.getCategory() == 4 && lastTheme.size() < 2) {
                    lastTheme.add(theme);
                } else if (theme.getCategory() == 3) {
                    lastTheme2.add(theme);
                } else {
                    continue;
                }
                result.clear();
                result.addAll(lastTheme);
                result.addAll(lastTheme2);
            }
        }

        return result;
    }
}
