/*
 * Lets the user claim a red packet by replying to the message that carried it. The dialog shows
 * the sender's avatar and nickname and fills the input with a randomly chosen enabled quick reply
 * fetched from the server. On confirm it sends the reply through NetworkDataApi.sendRecordMsg,
 * with this fragment as the callback. It then closes itself and shows a progress dialog. onSuccess
 * closes the progress dialog and turns known status codes into toasts. For other statuses it
 * updates the stored message's red-packet status and the relation, and inserts a local copy of the
 * reply, all on a background pool. replyText carries the typed text from onClick to that
 * background work.
 */
package com.midenix.dongxin.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.R;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.dao.RelationDao;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.bean.MessageExt;
import com.midenix.dongxin.model.response.GetQuickReplyResponse;
import com.midenix.dongxin.model.response.SendMsgResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("ValidFragment")
public class RedbagRushDialogFragment extends DialogFragment implements View.OnClickListener,NetWorkCallBack<SendMsgResponse>{

    /**
     * Red packet id, sent along with the reply.
     */
    private String redbagId;
    /**
     * Source of avatar, nickname, sender id and ext data; it is null when the dialog was built
     * with the no-argument constructor.
     */
    MessageBean message;

    public static RedbagRushDialogFragment newInstance() {
        return new RedbagRushDialogFragment();
    }

    public RedbagRushDialogFragment(String redbagId, MessageBean message) {
        this.redbagId = redbagId;
        this.message = message;
    }

    public RedbagRushDialogFragment(){}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme without a title area.
        setStyle(STYLE_NO_TITLE, 0);
    }

    private EditText editText;
    private TextView rushButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_redbag_do, container, false);
        editText = (EditText) view.findViewById(R.id.edit);
        rushButton = (TextView) view.findViewById(R.id.btn_rush);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        rushButton.setOnClickListener(this);
        ImageView userIcon = (ImageView) view.findViewById(R.id.user_icon);
        TextView nickNameText = (TextView) view.findViewById(R.id.username);
        // Without a message there is nothing to show or reply to, so the dialog closes;
        // onViewCreated still runs and requests quick replies.
        if (message == null) {
            dismiss();
            return view;
        }
        ImageLoader.loadCircle(userIcon,message.getAvatar());
        nickNameText.setText(message.getNickName());
        // Removes the default dialog background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Requested each time the view is created; the input is filled in later, when the response
        // arrives.
        NetworkDataApi.getQuickReply(new NetWorkCallBack<GetQuickReplyResponse>() {
            @Override
            public boolean onStart(String requestId) {
                return false;
            }

            @Override
            public boolean onSuccess(String requestContent, GetQuickReplyResponse response) {
                // 有可用的快捷回复时，随机选一条填入输入框，并把光标移到末尾
                if(ToolsUtil.isAorB()){
                    List<String> replyList = new ArrayList<>();
                    // Each of the five slots counts only if it is non-null, has status 1 and has
                    // non-empty content; kept slots keep their order msg1 to msg5.
                    if (response.getMsg1()!=null && response.getMsg1().getStatus() == 1 && !StringUtil.isEmpty(response.getMsg1().getContent()))
                        replyList.add(response.getMsg1().getContent());
                    if (response.getMsg2()!=null && response.getMsg2().getStatus() == 1 && !StringUtil.isEmpty(response.getMsg2().getContent()))
                        replyList.add(response.getMsg2().getContent());
                    if (response.getMsg3()!=null && response.getMsg3().getStatus() == 1 && !StringUtil.isEmpty(response.getMsg3().getContent()))
                        replyList.add(response.getMsg3().getContent());
                    if (response.getMsg4()!=null && response.getMsg4().getStatus() == 1&& !StringUtil.isEmpty(response.getMsg4().getContent()))
                        replyList.add(response.getMsg4().getContent());
                    if (response.getMsg5()!=null && response.getMsg5().getStatus() == 1 && !StringUtil.isEmpty(response.getMsg5().getContent()))
                        replyList.add(response.getMsg5().getContent());

                    if (CollectionUtils.hasData(replyList)) {
                        // nextInt(size) gives an index from 0 to size-1; with only msg2 and msg4
                        // enabled the list has size 2, and index 0 picks msg2's text.
                        String congreat = replyList.get(new Random().nextInt(replyList.size()));
                        editText.setText(congreat);
                        editText.setSelection(congreat.length());
                    }
                }
                return false;
            }

            @Override
            public boolean onFailure(String requestContent, HttpException e) {
                return false;
            }

            @Override
            public boolean onLoading(String requestContent, long total, long position, boolean isUploading) {
                return false;
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Same fallback as the other dialogs: on IllegalStateException, any fragment with this tag is
     * removed and this one is added with a state-loss commit.
     */
    public void show(FragmentManager fragmentManager){
        try {
            show(fragmentManager, "RedbagRushDialogFragment");
        }  catch (IllegalStateException ise){
            ise.printStackTrace();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The lookup uses this fragment's own manager, while the transaction runs on the
            // manager passed in.
            Fragment prev = getFragmentManager().findFragmentByTag("RedbagRushDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "RedbagRushDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 安全关闭，以免崩溃
     */
    @Override
    public void dismiss() {
        // State-loss dismissal first, plain dismiss only if that throws.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * Replaces the reply text; does nothing before onCreateView.
     */
    public void setContent(String content){
        if(editText!=null){
            editText.setText(content);
        }
    }

    private MyDialogListener listener;

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared this way.
     */
    public void setonMyDialogBtnListener(MyDialogListener listener){
        if(listener!=null){
            this.listener = listener ;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.btn_rush:
                // The listener is notified before the input is checked, so onConfirm fires even
                // when the reply turns out empty.
                if(listener!=null){
                    listener.onConfirm(this);
                }
                // Trimming makes whitespace-only input count as empty; the toast shows and the
                // dialog stays open.
                replyText = editText.getText().toString().trim();
                if(StringUtil.isEmpty(replyText)){
                    UIUtils.showToast("请输入回复内容");
                    return;
                }
                // The result comes back to this fragment's onSuccess or onFailure; the dialog
                // closes right away and a progress dialog with no text covers the wait.
                NetworkDataApi.sendRecordMsg(message.getSendId(), 100, replyText, redbagId, this);
                dismiss();
                DialogUtils.showProgressFragment(null, getFragmentManager());
                break;
        }
    }

    /**
     * Set in onClick and read later by the background runnable in onSuccess.
     */
    String replyText;
    @Override
    public boolean onStart(String requestContent) {
        return false;
    }

    @Override
    public boolean onSuccess(String requestContent, final SendMsgResponse response) {
        // The progress dialog is closed first, whatever status the server returns.
        DialogUtils.closeProgressFragment();
        // -2004 and -2001 share one toast, -71 also saves pay status 0, -72 does nothing, and
        // every other status, success included, goes to default.
        switch (response.getStatus()) {
            case -2004:
            case -2001:
                UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                break;
            case -2003:
                UIUtils.showToast("对方已举报你，发消息失败");
                break;
            case -71:
                SharePreferenceUtil.savePayStatus(0);
                UIUtils.showToast("发信受限");
                break;
            case -72:
                break;
            default: // 其余状态按正常发信处理
                // Database writes run on the long-task pool, off the main thread.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Local data changes only when errorCode is 0; any other value just shows
                        // a toast.
                        if (response.getErrorCode() == 0) {
                            // 更新红包操作后的状态
                            MessageExt ext = message.getExtObject();
                            // The stored status is the server's redStatus plus one; a redStatus of
                            // 1 is stored as 2.
                            ext.setHongbaoStatus(response.getRedStatus() + 1);
                            // The changed ext object is written back to the message as a JSON
                            // string before the message is saved.
                            message.setExt(JSONObject.toJSONString(ext));
                            MessageDao.updateExt(message,true);
                            // 更新服务器结果中relation
                            RelationDao.save(UIUtils.getContext(), message.getSendId(),
                                            response.getRelation());
                            // 更新聊天记录中回复的内容
                            MessageBean retReplyMsg = new MessageBean();
                            retReplyMsg.setTypeId("10001");
                            retReplyMsg.setContent(replyText);
                            // The current time in milliseconds serves as a temporary id until a
                            // server msgId replaces it.
                            retReplyMsg.setMsgId(String.valueOf(System.currentTimeMillis()));
                            // The reply goes from the current user back to the original sender.
                            retReplyMsg.setReceiveId(message.getSendId());
                            retReplyMsg.setSendId(UserPreference.getUserId());
                            retReplyMsg.setMsgStatus(1);
                            retReplyMsg.syncSendTime(System.currentTimeMillis());
                            retReplyMsg.setIsCreateByMyself(true);

                            // 如果服务器返回有msgId
                            if (!StringUtils.isEmpty(response.getMsgId())) {
                                retReplyMsg.setMsgId(response.getMsgId());
                            }
                            // 如果服务器返回有sendTime, 更新本地sendTime
                            if (response.getSentTime() > 0) {
                                retReplyMsg.setSendTime(response.getSentTime());
                            }// 否则, sendTime保持客户端创建的时候赋值的时间
                            // Inserted only after any server-provided msgId and send time have
                            // been applied.
                            MessageDao.insertMsg(retReplyMsg);

                            response.getRedStatus();
                            UIUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        } else {
                            UIUtils.showToast("服务响应异常");
                        }
                    }
                });
                break;
        }
        return false;
    }

    @Override
    public boolean onFailure(String requestContent, HttpException error) {
        // A failure only closes the progress dialog; no message is shown.
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onLoading(String requestContent, long total, long position, boolean isUploading) {
        return false;
    }
}
