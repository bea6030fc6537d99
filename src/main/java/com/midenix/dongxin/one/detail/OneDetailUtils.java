/*
 * Binds a greeting button on a profile. The button shows either a say-hi state or a go-to-chat
 * state, sends a greeting on click, and after a successful greeting records it and switches state.
 * The button's tag carries the state between calls: 1 opens chat, 2 marks a locked button, and
 * anything else sends a greeting.
 */
package com.midenix.dongxin.one.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.one.city.OneCityPresenter;
import com.midenix.dongxin.one.city.OneSayHiDao;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.UmsUitl;

import java.util.List;

public class OneDetailUtils {
    /**
     * A null list binds nothing. If a greeting to this user id is already stored, the
     * chat-or-locked decision runs straight away; otherwise the plain say-hi look is shown.
     */
    public static void bindSayHi(final Context context, final TextView button, final String userId, final String nickName, final String userIcon, final List<String> list, final int sex) {
        if (list == null) return;
        if (OneSayHiDao.getSayHiById(userId) == 1) {
            updateSayHiButton(button, userId, list);
        } else {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.detail_button_sayhibutton);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user has the same sex as the signed-in user, a notice dialog shows
                // instead of a greeting; the context must be an Activity to supply its fragment
                // manager.
                if (MyApplication.getInstance().getUserView().getSex() == sex) {
                    DialogUtils.showSingleButtonFragment("很抱歉\n此功能暂且只对异性开放", "再等等", ((Activity) context).getFragmentManager());
                    return;
                }
                // the tag is unset until the user has greeted, which means "say hi"
                if (Integer.valueOf(1).equals(v.getTag())) {
                    IntentUtils.toChat(context, userId, nickName, userIcon, "");
                } else {
                    UmsUitl.onClick("greeting_btn");
                    OneCityPresenter.sayHi(userId, new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String message, Object object) {
                            // On success the button switches state first. Then the id is stored,
                            // so a later bind goes straight to the chat-or-locked state, and a
                            // greeting letter is inserted through the chat helper using the
                            // signed-in user's id.
                            updateSayHiButton(button, userId, list);
                            OneSayHiDao.insertSayHiId(userId);
                            OneChatUtils.insertGreetLetter(MyApplication.getInstance().getUser_2().getUserId(), userId, nickName, userIcon);
                            return super.onSuccess(message, object);
                        }

                        @Override
                        public boolean onFailure(String errorInfo, HttpException exception) {
                            return super.onFailure(errorInfo, exception);
                        }
                    });
                }
            }
        });
        // setOnClickListener makes the view clickable again, so a locked button with tag 2 has to
        // be turned off after the listener is set.
        if (Integer.valueOf(2).equals(button.getTag())) button.setClickable(false);

    }

    /**
     * When isMan holds and IS_SHOW_ALIPAY is 0, the chat state (tag 1) is set only for a VIP or
     * when userId is in list; otherwise the button is locked with tag 2. In every other case the
     * chat state is set.
     */
    private static void updateSayHiButton(TextView button, String userId, List<String> list) {
        if (ToolsUtil.isMan() && Constants.IS_SHOW_ALIPAY == 0) {
            if (ToolsUtil.isVip()) {
                button.setTag(1);
                button.setClickable(true);
                button.setBackgroundResource(R.drawable.one_detail_button_gochat);
            } else {
                if (list.contains(userId)) {
                    button.setTag(1);
                    button.setClickable(true);
                    button.setBackgroundResource(R.drawable.one_detail_button_gochat);
                } else {
                    button.setTag(2);
                    button.setBackgroundResource(R.drawable.detail_button_sayhibutton_press);
                    button.setClickable(false);
                }

            }
        } else {
            button.setClickable(true);
            button.setTag(1);
            button.setBackgroundResource(R.drawable.one_detail_button_gochat);
        }
    }
}
