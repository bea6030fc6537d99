/*
 * Shows a dialog that cannot be cancelled, opened after a red packet is grabbed. It displays the
 * profile of the user whose packet was taken and lets the answer be either typed text of up to 20
 * characters or a recorded voice clip. show() packs the OneRobPacketUser into the arguments that
 * onViewCreated reads, and onViewCreated wires every listener. The fields packetMode,
 * voiceFilePath and voiceDuration carry the chosen mode and the recording between the recorder,
 * switcher, close and send listeners. Sending posts the reply through NetworkDataApi; on a
 * successful grab it stores local chat letters, opens the chat screen and dismisses.
 */
package com.midenix.dongxin.one.online;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.EditUtils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.chat.OneChatUtils;
import com.midenix.dongxin.one.util.BaseDialogFragment;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.view.custome.ChatRecordButton;

public class OneRobPacketDialog extends BaseDialogFragment {
  private TextView nickText;
  private ImageView portraitView;
  private TextView nickAgeText;
  private TextView addressText;
  EditText answerInput;
  Button chatButton;
  OneRobPacketUser packetUser;
  ChatRecordButton voiceRecordButton;
  CheckBox switcherBox;
  //1是文本模式，3是语音播放模式
  int packetMode;
  /**
   * Path and length in seconds of the last finished recording, both written by onFinishedRecord;
   * they are cleared after a successful voice reply is stored as a chat letter.
   */
  String voiceFilePath;
  int voiceDuration;
  ImageView closeView;
  private ImageView iconView;
  LinearLayout voiceLayout;
  TextView timeText;
  /**
   * Stays null until the first finished recording creates it, is reused for later recordings, and
   * is set back to null in onDestroy.
   */
  MediaPlayUtils mediaPlayer;
  /**
   * Frame animation of the play icon, driven by the player's state changes; the layout's icon
   * drawable must be an AnimationDrawable or the cast in onViewCreated fails.
   */
  AnimationDrawable iconAnimation;

  @Override protected int getLayoutId() {
    return R.layout.one_rob_packet_dialog;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With cancelling off, back presses and outside touches do not close the dialog; in this class
    // it closes only through dismiss() in the reply callbacks.
    setCancelable(false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    nickText = (TextView) view.findViewById(R.id.rob_pop_nick);
    portraitView = (ImageView) view.findViewById(R.id.rob_pop_portrait);
    nickAgeText = (TextView) view.findViewById(R.id.rob_pop_nick_age);
    addressText = (TextView) view.findViewById(R.id.rob_pop_address);
    answerInput = (EditText) view.findViewById(R.id.rob_pop_answer);
    chatButton = (Button) view.findViewById(R.id.rob_pop_chat);
    voiceRecordButton = (ChatRecordButton) view.findViewById(R.id.rob_pop_voice);
    switcherBox = (CheckBox) view.findViewById(R.id.rob_pop_switcher);
    closeView = (ImageView) view.findViewById(R.id.rob_pop_close);
    voiceLayout = (LinearLayout) view.findViewById(R.id.rob_pop_voice_layout);
    iconView = (ImageView) view.findViewById(R.id.rob_pop_icon);
    iconAnimation = (AnimationDrawable) iconView.getDrawable();
    timeText = (TextView) view.findViewById(R.id.rob_pop_time);
    // The record button is given the host activity before use; finished recordings come back
    // through the listener set further down.
    voiceRecordButton.setActivity(getActivity());
    voiceRecordButton.setText("按住说话");
    // Every dialog starts in text mode.
    packetMode = 1;
    Bundle arguments = getArguments();
    // Requires arguments holding a parcelable under "user", as show() builds them; a dialog
    // created any other way has no arguments and fails here.
    packetUser = arguments.getParcelable("user");
    nickText.setText(Html.fromHtml("成功抢到<font color=#4a82fa>"
        + packetUser.nickName
        + "</font>"
        + "的红包"));
    ImageLoader.loadCircle(portraitView, packetUser.userIcon);
    nickAgeText.setText(packetUser.nickName + "  " + packetUser.age);
    addressText.setText(packetUser.provinceName + "  " + packetUser.cityName);
    // Send starts disabled because the answer field starts empty.
    chatButton.setEnabled(false);

    EditUtils.checkInput(getActivity(), answerInput);
    // The length filter stops input at 20 characters, so the watcher below tests for reaching 20
    // rather than going past it.
    answerInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
    answerInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the trimmed length, so an answer of only spaces counts as empty: "  " trims to
        // length 0 and keeps Send disabled.
        int length = answerInput.getText().toString().trim().length();
        if (length >= 20) {
          UIUtils.showToast("最多输入20个字");
        }
        if (length == 0) {
          chatButton.setEnabled(false);
        } else {
          chatButton.setEnabled(true);
        }
      }

      @Override public void afterTextChanged(Editable s) {
        Log.e("afterTextChanged", s.toString());
      }
    });
    chatButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The mode is read at click time. Mode 1 sends the typed text with an empty voice path,
        // and mode 3 sends the recorded file path. The two branches differ only in the first
        // argument and the voice argument.
        if (packetMode == 1) {
          NetworkDataApi.getInstance()
              .replyRedPacketMember("10001", packetUser.id, answerInput.getText().toString(), "",
                  new DefaultCallBack() {
                    @Override public boolean onSuccess(String url, Object obj) {
                      // Responses for any other URL fall straight through to the base callback.
                      if (url.equals("/v2/redPacket/replyRedPacketMember.dx")) {
                        if (obj instanceof OneRobReplyResponse) {
                          OneRobReplyResponse robResonse = (OneRobReplyResponse) obj;
                          if (robResonse.getCode() == 0) {
                            // Code 0 with zero points counts as a failed grab. The toast shows and
                            // true is returned before dismiss(), so the dialog stays open.
                            if (robResonse.point == 0) {
                              UIUtils.showToast("获取红包失败");
                              return true;
                            }
                            // packetMode is read again when the response arrives, so the stored
                            // letter matches the mode at that moment.
                            if (packetMode == 1) {
                              OneChatUtils.insertTextLetter(MyApplication.getInstance()
                                      .getUserView()
                                      .getUserId(), packetUser.userId, packetUser.userIcon,
                                  packetUser.nickName, answerInput.getText().toString());
                            } else if (packetMode == 3) {
                              if (!StringUtil.isEmpty(voiceFilePath)) {
                                OneChatUtils.insertVoiceLetter(MyApplication.getInstance()
                                    .getUserView()
                                    .getUserId(), packetUser.userId, packetUser.userIcon,
                                    packetUser.nickName, voiceFilePath, voiceDuration);
                                voiceFilePath = null;
                                voiceDuration = 0;
                              }
                            }
                            // For example, 50 points gives 恭喜你,获得50积分的红包 followed by a coloured
                            // 查看积分 label, which is stored as a system letter.
                            String content = "恭喜你,"
                                + "获得"
                                + robResonse.point
                                + "积分的红包<font color=#44afe0>查看积分</font>";
                            // The system letter passes the peer's id first and the current user's
                            // id second, the reverse of the order used for the reply letter above.
                            OneChatUtils.insertOneSysLetter(packetUser.userId,
                                MyApplication.getInstance().getUserView().getUserId(), content);
                            // Opens the chat with the packet's user before the dialog is dismissed
                            // below.
                            IntentUtils.toChat(getActivity(), packetUser.userId, packetUser.userIcon,
                                packetUser.nickName, "");
                            UIUtils.showToast("回复成功");
                          } else {
                            UIUtils.showToast(robResonse.getErrorMsg());
                          }
                          // Every reply-type response that reaches this point closes the dialog,
                          // whether its code was 0 or not.
                          dismiss();
                        }
                      }
                      return super.onSuccess(url, obj);
                    }

                    @Override public boolean onFailure(String url, HttpException exception) {
                      // A network failure also closes the dialog after showing the failure toast.
                      dismiss();
                      UIUtils.showToast("回复失败");
                      return super.onFailure(url, exception);
                    }
                  });
        } else if (packetMode == 3) {
          NetworkDataApi.getInstance()
              .replyRedPacketMember("10003", packetUser.id, answerInput.getText().toString(),
                  voiceFilePath, new DefaultCallBack() {
                    // Handles the response exactly as the text branch above does.
                    @Override public boolean onSuccess(String url, Object obj) {
                      if (url.equals("/v2/redPacket/replyRedPacketMember.dx")) {
                        if (obj instanceof OneRobReplyResponse) {
                          OneRobReplyResponse robResonse = (OneRobReplyResponse) obj;
                          if (robResonse.getCode() == 0) {
                            if (robResonse.point == 0) {
                              UIUtils.showToast("获取红包失败");
                              return true;
                            }
                            if (packetMode == 1) {
                              OneChatUtils.insertTextLetter(MyApplication.getInstance()
                                      .getUserView()
                                      .getUserId(), packetUser.userId, packetUser.userIcon,
                                  packetUser.nickName, answerInput.getText().toString());
                            } else if (packetMode == 3) {
                              if (!StringUtil.isEmpty(voiceFilePath)) {
                                OneChatUtils.insertVoiceLetter(MyApplication.getInstance()
                                    .getUserView()
                                    .getUserId(), packetUser.userId, packetUser.userIcon,
                                    packetUser.nickName, voiceFilePath, voiceDuration);
                                voiceFilePath = null;
                                voiceDuration = 0;
                              }
                            }
                            String content = "恭喜你,"
                                + "获得"
                                + robResonse.point
                                + "积分的红包<font color=#44afe0>查看积分</font>";
                            OneChatUtils.insertOneSysLetter(packetUser.userId,
                                MyApplication.getInstance().getUserView().getUserId(), content);
                            IntentUtils.toChat(getActivity(), packetUser.userId, packetUser.userIcon,
                                packetUser.nickName, "");
                            UIUtils.showToast("回复成功");
                          } else {
                            UIUtils.showToast(robResonse.getErrorMsg());
                          }
                          dismiss();
                        }
                      }
                      return super.onSuccess(url, obj);
                    }

                    @Override public boolean onFailure(String url, HttpException exception) {
                      dismiss();
                      UIUtils.showToast("回复失败");
                      return super.onFailure(url, exception);
                    }
                  });
        }
      }
    });
    voiceRecordButton.setRecordEventListener(new ChatRecordButton.RecordEventListener() {
      @Override public void onStartRecord() {
      }

      @Override public void onFinishedRecord(String audioPath, int secs) {
        voiceFilePath = audioPath;
        voiceDuration = secs;
        // Only a non-empty path switches to voice mode. An empty one leaves the UI and the mode as
        // they were, although both fields still take the new values.
        if (!StringUtils.isEmpty(voiceFilePath)) {
          chatButton.setEnabled(true);
          // This is the only place the mode becomes 3.
          packetMode = 3;
          voiceLayout.setVisibility(View.VISIBLE);
          answerInput.setVisibility(View.GONE);
          closeView.setVisibility(View.VISIBLE);
          voiceRecordButton.setVisibility(View.GONE);
          switcherBox.setVisibility(View.GONE);
          // Shows the clip length, for example 7 seconds as "7s", until playback starts.
          timeText.setText(voiceDuration + "s");
          // The player and its listener are built once; later recordings reuse them, and only the
          // path given to startPlay changes.
          if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayUtils();
            mediaPlayer.setOnStateChangedListener(new MediaPlayUtils.OnStateChangedListener() {
              @Override public void onStateChanged(MediaPlayUtils.State state) {
                switch (state) {
                  case IDLE_STATE:
                    // Going back to idle rewinds the icon to its first frame and puts the total
                    // duration back in place of the elapsed seconds.
                    iconAnimation.stop();
                    iconAnimation.selectDrawable(0);
                    timeText.setText(voiceDuration + "s");
                    break;
                  case PLAYING_STATE:
                    iconAnimation.start();
                    break;
                  case PLAYING_PAUSED_STATE:
                    iconAnimation.stop();
                    break;
                }
              }

              @Override
              public void onPlayingProgress(int current, int total, float progress) {
                // Shows elapsed whole seconds during playback; the idle state restores the total.
                timeText.setText(current + "s");
              }

              //播放错误
              @Override public void onError(MediaPlayUtils.State state) {
                // On a playback error the animation stops and the total duration is shown again.
                iconAnimation.stop();
                timeText.setText(voiceDuration + "s");
                UIUtils.showToast("地址错误");
              }
            });
          }
        }
      }
    });

    switcherBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box moves to the recording UI, but packetMode stays as it is until a
        // recording finishes.
        if (isChecked) {
          String[] permissions =
              { Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE };
          // Both the recording and the storage permission must be held; if either is missing, both
          // are requested under code 105.
          if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                  != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
              getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
              != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 105);
            // The result is handled only when the host is a OneBaseActivity, which hands
            // permission results to this callback; other hosts make the request but get no UI
            // change.
            if (getActivity() instanceof OneBaseActivity) {
              OneBaseActivity oneBaseActivity = (OneBaseActivity) getActivity();
              oneBaseActivity.setCallback(new OneBaseActivity.PermissionCallback() {
                @Override public void onCallback(int requestCode, String[] permissions,
                    int[] grantResults) {
                  // Requires code 105 and the first two results granted, in the same order as the
                  // permissions array; any other result shows the settings toast and leaves the UI
                  // unchanged.
                  if (requestCode == 105
                      && grantResults.length >= 2
                      && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                      && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    voiceLayout.setVisibility(View.GONE);
                    answerInput.setVisibility(View.GONE);
                    closeView.setVisibility(View.GONE);
                    voiceRecordButton.setVisibility(View.VISIBLE);
                    switcherBox.setVisibility(View.VISIBLE);
                    // The box is already checked here, so setChecked(true) does not fire this
                    // listener again.
                    switcherBox.setChecked(true);
                    // Send is enabled only if a path from an earlier recording is still kept.
                    if (!StringUtils.isEmpty(voiceFilePath)) {
                      chatButton.setEnabled(true);
                    } else {
                      chatButton.setEnabled(false);
                    }
                  } else {
                    UIUtils.showToast("权限未开启，请到手机系统设置中设置");
                  }
                }
              });
            }
          } else {
            voiceLayout.setVisibility(View.GONE);
            answerInput.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            voiceRecordButton.setVisibility(View.VISIBLE);
            switcherBox.setVisibility(View.VISIBLE);
            switcherBox.setChecked(true);
            if (!StringUtils.isEmpty(voiceFilePath)) {
              chatButton.setEnabled(true);
            } else {
              chatButton.setEnabled(false);
            }
          }
        } else {
          // Unchecking goes back to text mode, and Send follows whether the typed text is empty.
          packetMode = 1;
          voiceLayout.setVisibility(View.GONE);
          answerInput.setVisibility(View.VISIBLE);
          closeView.setVisibility(View.GONE);
          voiceRecordButton.setVisibility(View.GONE);
          switcherBox.setVisibility(View.VISIBLE);
          switcherBox.setChecked(false);

          if (!StringUtils.isEmpty(answerInput.getText().toString())) {
            chatButton.setEnabled(true);
          } else {
            chatButton.setEnabled(false);
          }
        }
      }
    });
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Discards the recording and returns to the recording UI; because the path was just
        // cleared, Send always ends disabled here.
        voiceFilePath = null;
        voiceLayout.setVisibility(View.GONE);
        answerInput.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
        voiceRecordButton.setVisibility(View.VISIBLE);
        switcherBox.setVisibility(View.VISIBLE);
        switcherBox.setChecked(true);
        if (!StringUtils.isEmpty(voiceFilePath)) {
          chatButton.setEnabled(true);
        } else {
          chatButton.setEnabled(false);
        }
      }
    });
    voiceLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // This row becomes visible only in onFinishedRecord, which also creates mediaPlayer, so
        // the player exists whenever the row can be clicked; a click toggles between pausing and
        // playing the current clip.
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.pausePlay();
        } else {
          mediaPlayer.startPlay(voiceFilePath);
        }
      }
    });
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Stops any playback and drops the player so audio does not go on after the dialog is
    // destroyed.
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stopPlay();
      }
      mediaPlayer = null;
    }
    if (iconAnimation.isRunning()) {
      iconAnimation.stop();
    }
  }

  public static void show(Activity activity, OneRobPacketUser user) {
    // Builds the dialog with the user under the "user" key that onViewCreated reads, and shows it
    // with an empty tag through activity.getFragmentManager().
    OneRobPacketDialog oneRobPacketDialog = new OneRobPacketDialog();
    Bundle bundle = new Bundle();
    bundle.putParcelable("user", user);
    oneRobPacketDialog.setArguments(bundle);
    oneRobPacketDialog.show(activity.getFragmentManager(), "");
  }
}
