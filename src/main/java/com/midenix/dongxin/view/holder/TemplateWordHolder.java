/*
 * Shows one template message and, on tap, builds and sends a reply MessageBean through the
 * ISendMessageListner. The reply records the tapped message's type and id as its source. It takes
 * its own type from the message extension or the default 10001. Its content comes from the first
 * entry of the extension's reply list or, failing that, from the extension's reply text combined
 * with a template value. The processing flag allows one send at a time; the owner must call
 * resetProcessing once a send finishes, or every later tap only shows a toast.
 */
package com.midenix.dongxin.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.dongxin.R;
import com.midenix.dongxin.databinding.ItemTemplateWordBinding;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.util.ISendMessageListner;
import com.midenix.dongxin.util.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class TemplateWordHolder extends BaseHolder<MessageBean> {
    private ItemTemplateWordBinding binding;
    private ISendMessageListner listener;
    private List<Map<String, String>> replys;
    private String replyContent;
    private List<Map<String, String>> templateReplys;

    public void setListner(ISendMessageListner listener) {
        this.listener = listener;
    }

    /**
     * Volatile so that a reset made on another thread is seen by the click handler.
     */
    volatile boolean processing;

    public void resetProcessing() {
        processing = false;
    }

    @Override
    protected View initView() {
        binding = (ItemTemplateWordBinding) inflate(R.layout.item_template_word);
        binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and processing stays unchanged.
                if (listener != null) {
                    if (processing) {
                        UIUtils.showToast("网络堵车,正在努力发送zhong");
                    } else {
                        processing = true;
                        MessageBean data = getData();
                        MessageExt messageExt = data.getExtObject();
                        String reply_type = "10001";
                        if (messageExt != null) {
                            if (!StringUtil.isEmpty(messageExt.getReplyType())) {
                                reply_type = messageExt.getReplyType();
                            }
                        }
                        MessageBean messageBean = new MessageBean();
                        messageBean.setTypeId(reply_type);
                        messageBean.setSourceTypeId(getData().getTypeId());
                        messageBean.setSourceMsgid(getData().getMsgId());
                        messageBean.setAnswerType(1);
                        // With no extension the reply keeps type 10001 and is sent with no content
                        // set.
                        if (messageExt != null) {
                            if (!StringUtil.isEmpty(messageExt.getReplyType())) {
                                messageBean.setTypeId(messageExt.getReplyType());
                            } else {
                                messageBean.setTypeId("10001");
                            }
                            replys = messageExt.getReplys();
                            if (replys != null && replys.size() > 0) {
                                // 取第一条回复中的值作为发送内容
                                Map<String, String> map = replys.get(0);
                                if (map != null) {
                                    Set<String> title = map.keySet();
                                    if (title != null && title.size() > 0) {
                                        // Each value overwrites the previous one, so the content
                                        // is the value of the last key the map iterates; a
                                        // one-entry map gives its only value.
                                        for (String key : title) {
                                            String value = map.get(key);
                                            messageBean.setContent(value);
                                        }
                                    }
                                }
                            } else {
                                // Fallback when the extension has no replies; it applies only if
                                // templateReplys holds at least one map and the extension has
                                // reply text.
                                if (templateReplys != null && templateReplys.size() > 0) {
                                    String reply = messageExt.getReply();
                                    Map map1 = templateReplys.get(0);
                                    if (map1 != null) {
                                        Set<String> title = map1.keySet();
                                        if (reply != null && title != null && title.size() > 0) {
                                            for (String key : title) {
                                                String value = (String) map1.get(key);
                                                // A value that contains #answer# replaces every
                                                // #answer# marker in the reply text with the whole
                                                // value; otherwise the reply text is used unchanged.
                                                // As above, the last key iterated decides
                                                // replyContent.
                                                if (value.contains("#answer#")) {
                                                    replyContent = reply.replace("#answer#", value);
                                                } else {
                                                    replyContent = reply;
                                                }
                                            }
                                            messageBean.setContent(replyContent);
                                        }
                                    }
                                }
                            }
                        }
                        listener.onSendMessage(messageBean);
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        binding.content.setText(data.getContent());
    }
}
