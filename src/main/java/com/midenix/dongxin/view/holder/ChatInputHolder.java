package com.midenix.dongxin.view.holder;

import android.view.View;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.view.custome.ChatInputBox;

import java.util.List;

public class ChatInputHolder extends ChatItemHolder {

    private ChatInputBox inputBox;

    public void setContext(OneBaseActivity activity) {
        inputBox.setContext(activity);
    }

    public void hideSecret() {
        inputBox.hideSecret();
    }

    @Override
    protected View initView() {
        inputBox = new ChatInputBox(UIUtils.getContext());
        return inputBox;
    }

    @Override
    public void refreshView() {

    }

    public ChatInputBox getInputBox() {
        return inputBox;
    }

    public void setInterceptPanel(boolean isIntercept) {
        // The second argument is LogInPresenter.getBeibi() divided by 30, read fresh on every
        // call.
        getInputBox().setInterceptPanel(isIntercept, LogInPresenter.getBeibi() / 30);
    }

    public void setInterceptPanelNew(boolean isIntercept, List<MessageBean> messageBeanList) {
        // The last message decides which hint the input panel shows
        if (CollectionUtils.hasData(messageBeanList)) {
            MessageBean messageBean = messageBeanList.get(messageBeanList.size() - 1);
            MessageExt extObjectLast = messageBean.getExtObject();
            // Only a last message whose ext real type equals "-10001" switches to the waiting
            // text, and it passes false whatever isIntercept is. A null or empty list, a missing
            // ext, an empty real type or any other type falls through to the default hint.
            if (extObjectLast != null && !StringUtils.isEmpty(extObjectLast.getRealType()) && extObjectLast.getRealType().equals("-10001")) {
                getInputBox().setInterceptPanel(false,"等待对方的回复");
                return;
            }
        }

        getInputBox().setInterceptPanel(isIntercept, "回复并索要联系方式");
    }

    public void setFrom(String from) {
        inputBox.setFrom(from);
    }

    public void switchRadio(boolean on) {
        inputBox.switchRadio(on);
    }

    public void setSource(int source) {
        inputBox.setSource(source);
    }
}
