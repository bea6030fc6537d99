/*
 * Small user helpers: comparing ids with the id stored in UserPreference, turning a sex code into
 * a Chinese pronoun or a boolean, building a centered placeholder TextView, and logging a DAO
 * query off the calling thread.
 */
package com.midenix.dongxin.util;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.UserView;

public class UserUtils {

    public static boolean isCurrentUser(UserView user) {
        if (user == null) return false;
        return UserPreference.getUserId().equals(user.getUserId());
    }

    public static boolean isCurrentUser(String userId) {
        if (userId == null) return false;
        return UserPreference.getUserId().equals(userId);
    }

    public static String parseSex(UserView user) {
        // A null user falls back to "她", the same result as any sex value other than 0.
        return user == null ? "她" : parseSex(user.getSex());
    }

    public static String parseSex(int sex) {
        return sex == 0 ? "他" : "她";
    }

    public static View getEmptyView(String hint) {
        TextView emptyView = new TextView(UIUtils.getContext());
        emptyView.setText(hint);
        emptyView.setTextColor(UIUtils.getColor(R.color.color_808080));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        emptyView.setGravity(Gravity.CENTER);
        return emptyView;
    }

    public static void getUsers(){
        // The DAO query runs on the long-task pool and its result is only written to the log; the
        // caller gets nothing back.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("getZhaohuUsers"," users:: "+ MessageDao.getZhaohuUsers());
            }
        });
    }

    public static boolean isMan(int sex) {
        return sex == 0;
    }

    public static boolean isEvenUser(){
        String userId= UserPreference.getUserId();

        // Tests the parity of the stored id, so "1024" gives true; a null or non-numeric id makes
        // parseLong throw, which is caught and yields false.
        try{
            long user=Long.parseLong(userId);
            return user%2==0;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
