/*
 * Static helpers that build and show the app's dialogs, dialog fragments and popup windows. Most
 * show methods create a dialog, attach the caller's listener (often wrapped in an adapter), show
 * it on the given fragment manager and return it so the caller can dismiss it later. Several
 * dialogs receive their text through Bundle arguments under string keys that the dialog reads
 * back. The progress helpers share static fields, so a close call acts on whatever was shown last.
 * The evaluate helpers first load a label list over the network and only show their dialog from
 * the success callback, using the activity that is current at that moment.
 */
package com.midenix.dongxin.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.MessageBean;
import com.midenix.dongxin.model.response.RelationShipStatusResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.conversation.OneEvaluateBean;
import com.midenix.dongxin.one.conversation.OneEvaluateDialog;
import com.midenix.dongxin.one.conversation.OneLabelListResponse;
import com.midenix.dongxin.one.game.OneGameEvaluateDialog;
import com.midenix.dongxin.one.secret.OneSecretDialog;
import com.midenix.dongxin.one.util.OneAndTitleDialog;
import com.midenix.dongxin.one.util.OneApkUpdateDialog;
import com.midenix.dongxin.one.util.OneTwoAndTitleDialog;
import com.midenix.dongxin.one.util.view.OneSingleBtnDialog;
import com.midenix.dongxin.presenter.LogInPresenter;
import com.midenix.dongxin.view.custome.CommonDialogListener;
import com.midenix.dongxin.view.custome.GetRedBagDialogFragment;
import com.midenix.dongxin.view.custome.ImageTwoButtonDialog;
import com.midenix.dongxin.view.custome.MyDialogFragment;
import com.midenix.dongxin.view.custome.MyDialogListener;
import com.midenix.dongxin.view.custome.OneButtonAndContentDialogFragment;
import com.midenix.dongxin.view.custome.PTDialogFragment;
import com.midenix.dongxin.view.custome.PermissionDialog;
import com.midenix.dongxin.view.custome.ProgressDialogFragment;
import com.midenix.dongxin.view.custome.RedbagRushDialogFragment;
import com.midenix.dongxin.view.custome.RedbagStateDialogFragment;
import com.midenix.dongxin.view.custome.SignFinishDialog;
import com.midenix.dongxin.view.custome.TwoButtonDialogNew;
import com.midenix.dongxin.view.custome.UploadUserIconDialogFragment;
import com.midenix.dongxin.view.custome.UserIconCheckingDialogFragment;

public class DialogUtils {

    /**
     * The fragment most recently shown by showProgressFragment. closeProgressFragment cancels it.
     * Each new show overwrites this reference, so only the latest fragment can be closed through
     * it.
     */
    private static ProgressDialogFragment progressFragment;

    /**
     * Only closeProgressDialog uses this field. It cancels the dialog when the dialog is showing
     * and then clears the field.
     */
    private static ProgressDialog progressDialog;

    /**
     * The popup last built by getPopubMore. Its click handlers dismiss the window by reading this
     * field, not by using a local copy.
     */
    static PopupWindow morePopup;

    private static int defaultMode = 1;

    public static void showPermissionDialog(Context context) {
        PermissionDialog dialog = new PermissionDialog(context);
        dialog.show();
    }

    /**
     * Content and button text travel as "content" and "btnText" arguments, so the dialog can
     * rebuild its text after it is recreated. This method takes the platform android.app
     * FragmentManager and shows the dialog with an empty tag.
     */
    public static void showSingleButtonFragment(String content, String btnText, FragmentManager fragmentManager) {
        OneSingleBtnDialog dialog = new OneSingleBtnDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("btnText", btnText);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "");
    }

    /**
     * The listener is set before show, so it is in place before the fragment can deliver
     * callbacks. The fragment is returned so the caller can dismiss it.
     */
    public static DialogFragment showUploadUserIconDialogFragment(String content, String userId, MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        UploadUserIconDialogFragment dialogFragment = new UploadUserIconDialogFragment(content, userId);
        dialogFragment.setListener(listener);
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    public static DialogFragment showUserIconCheckingDialogFragment(String content, String userId, MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        UserIconCheckingDialogFragment dialogFragment = new UserIconCheckingDialogFragment(content, userId);
        dialogFragment.setListener(listener);
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    /**
     * Like the other fragment helpers, except that setApprove(isHomePage) is applied after show
     * has been called.
     */
    public static DialogFragment showGetRedBagDialogFragment(String content, String userId, MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager, boolean isHomePage) {
        GetRedBagDialogFragment dialogFragment = new GetRedBagDialogFragment(content, userId);
        dialogFragment.setListener(listener);
        dialogFragment.show(fragmentManager);
        dialogFragment.setApprove(isHomePage);
        return dialogFragment;
    }


    /**
     * Builds the prompt "Confirm exit <app name>?" and shows it as a PTDialogFragment. Confirming
     * exits the app through StategyUtils, finishes the activity and marks the application as no
     * longer in the main stack. Cancelling does nothing.
     */
    public static void showHomeExitDialog(android.support.v4.app.FragmentManager fragmentManager, final Activity activity) {
        String content = "确认要退出" + UIUtils.getString(R.string.app_new_name) + "吗?";
        showPTDialogFragment(content, new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                StategyUtils.exitApp();
                activity.finish();
                MyApplication.getInstance().setInMainStack(false);
                // The callback only receives a DialogFragment, so isClearCache is called only
                // after checking that it is a PTDialogFragment.
                if (dialogFragment instanceof PTDialogFragment) {
                    ((PTDialogFragment) dialogFragment).isClearCache();
                }
            }

            @Override
            public void onCancel() {

            }
        }, fragmentManager);
    }

    public static DialogFragment showTwoBtnDialogFragmentNew(String content, String userId, MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        TwoButtonDialogNew dialogFragment = new TwoButtonDialogNew(content, userId);
        dialogFragment.setListener(listener);
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    /**
     * The wrapper forwards only onConfirm. Cancel events are swallowed and never reach the caller.
     * Because the forward has no null check, listener must not be null.
     */
    public static DialogFragment showPTDialogFragment(String content, final MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        PTDialogFragment dialogFragment = new PTDialogFragment(content);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                listener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }


    /**
     * Shows a content-only MyDialogFragment. As in showPTDialogFragment, only confirm reaches the
     * caller, and listener must be non-null.
     */
    public static DialogFragment showDialogFragment(String content, final MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        MyDialogFragment dialogFragment = new MyDialogFragment(content);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                listener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }


    /**
     * Unlike the single-content overload, this wrapper forwards both onConfirm and onCancel, so
     * the caller's listener hears both buttons. A null listener would fail on either button.
     */
    public static DialogFragment showDialogFragment(String content, String userId, String btnText, final MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        MyDialogFragment dialogFragment = new MyDialogFragment(content, userId, btnText);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                listener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    /**
     * The listener goes straight into the dialog's constructor instead of being wrapped.
     */
    public static DialogFragment showImageTwoButtonDialog(String content, int imageRes, CommonDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        ImageTwoButtonDialog dialog = new ImageTwoButtonDialog(content, imageRes, listener);
        dialog.show(fragmentManager);
        return dialog;
    }

    /**
     * The confirm button text is set before show, so the dialog has it when the button is first
     * shown.
     */
    public static DialogFragment showImageTwoButtonDialog(String content, int imageRes, String btnConfirmText, CommonDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        ImageTwoButtonDialog dialog = new ImageTwoButtonDialog(content, imageRes, listener);
        dialog.setBtnConfirmText(btnConfirmText);
        dialog.show(fragmentManager);
        return dialog;
    }

    public static DialogFragment showSignFinishDialog(String content, android.support.v4.app.FragmentManager fragmentManager) {
        SignFinishDialog dialog = new SignFinishDialog(content);
        dialog.show(fragmentManager);
        return dialog;
    }

    /**
     * The parameters map to argument keys under different names: content is stored as "title",
     * userId as "content" and btnText as "rightText". The listener is attached after show() has
     * been called on the platform fragment manager.
     */
    public static DialogFragment showOneChoiceDialogFragment(String content, String userId, String btnText, final MyDialogListener listener, FragmentManager manager) {
        final OneAndTitleDialog dialog = new OneAndTitleDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", content);
        bundle.putString("content", userId);
        bundle.putString("rightText", btnText);
        dialog.setArguments(bundle);
        dialog.show(manager, "");
        dialog.setListener(listener);
        return null;
    }

    /**
     * Four strings go in as "title", "content", "leftText" and "rightText". The listener is set
     * before the dialog is shown on the activity's platform fragment manager.
     */
    public static void showTwoBtnAndTitleDialog(Activity activity, String title, String content, String leftText, String rightText,
                                                OneTwoAndTitleDialog.OnDialogListener listener) {
        OneTwoAndTitleDialog dialog = new OneTwoAndTitleDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("leftText", leftText);
        args.putString("rightText", rightText);
        dialog.setArguments(args);
        dialog.setListener(listener);
        dialog.show(activity.getFragmentManager(), "");
    }

    /**
     * Same argument layout as showTwoBtnAndTitleDialog, plus the int force stored under "force"
     * for the update dialog to read.
     */
    public static void showApkUpdateDialog(Activity activity, String title, String content, String leftText, String rightText, int force,
            OneApkUpdateDialog.OnDialogListener listener) {
        OneApkUpdateDialog dialog = new OneApkUpdateDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("leftText", leftText);
        args.putString("rightText", rightText);
        args.putInt("force", force);
        dialog.setArguments(args);
        dialog.setListener(listener);
        dialog.show(activity.getFragmentManager(), "");
    }

    /**
     * Both forwards check for null, so this is the one wrapper here that accepts a null listener.
     * The buttons then just close the dialog without a callback.
     */
    public static DialogFragment showOneButtonContentDialog(String content, final MyDialogListener listener, android.support.v4.app.FragmentManager manager) {
        OneButtonAndContentDialogFragment dialogFragment = new OneButtonAndContentDialogFragment(content);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                if (null != listener) {
                    listener.onConfirm(dialogFragment);
                }
            }

            @Override
            public void onCancel() {
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });
        dialogFragment.show(manager);
        return dialogFragment;
    }

    /**
     * Forwards both confirm and cancel to the caller without null checks, so listener is required.
     * The message bean goes to the fragment's constructor.
     */
    public static DialogFragment showRedbagRushDialogFragment(String content, MessageBean bean, final MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager) {
        RedbagRushDialogFragment dialogFragment = new RedbagRushDialogFragment(content, bean);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                listener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    /**
     * Same forwarding as the rush dialog. The extra status value goes into the fragment's
     * constructor along with the message bean.
     */
    public static DialogFragment showRedbagStateDialogFragment(String content, MessageBean bean, final MyDialogListener listener, android.support.v4.app.FragmentManager fragmentManager, int status) {
        RedbagStateDialogFragment dialogFragment = new RedbagStateDialogFragment(content, bean, status);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                listener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    public static void showRedbagHistoreyDialog(String toUserId, String fromUserId, String userId, Activity activity) {

    }

    /**
     * Builds a 75dp-wide popup from one_detail_report_layout and shows it at the top right of
     * view's window, 8dp in from the right and 75dp down. isBlackList 0 shows "block", and any
     * other value shows "unblock". isReport 0 shows "report" in dark text, and any other value
     * shows "reported" in light gray. When response is null nothing is shown at all.
     */
    public static void showDetailReportDialog(View view, final MoreListener listener, final RelationShipStatusResponse response) {
        View detailView = UIUtils.inflate(R.layout.one_detail_report_layout, null);
        TextView detailReport = (TextView) detailView.findViewById(R.id.detail_report);
        TextView detailCancel = (TextView) detailView.findViewById(R.id.detail_cancel);
        if (response != null) {
            detailReport.setText(response.getIsBlackList() == 0 ? "屏蔽" : "取消屏蔽");
            detailCancel.setText(response.getIsReport() == 0 ? "举报" : "已举报");
            detailCancel.setTextColor(response.getIsReport() == 0 ? Color.parseColor("#242424") : Color.parseColor("#dcdcdc"));

            final PopupWindow popupWindow = new PopupWindow(detailView, UIUtils.dip2px(75), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background, together with outside-touchable and the focusable flag
            // from the constructor, lets a tap outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, UIUtils.dip2px(8), UIUtils.dip2px(75));
            detailReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.pullBlack();
                    }
                    popupWindow.dismiss();
                }
            });
            detailCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only isReport == 1 skips the clickReport callback. The popup closes in both
                    // branches.
                    if (response.getIsReport() == 1) {
                        popupWindow.dismiss();
                    } else {
                        if (listener != null) {
                            listener.clickReport();
                        }
                        popupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Shows a full-screen transparent popup holding a text bubble that is placed vertically by the
     * anchor's screen y. An anchor closer to the top than dip2px(130) gets the bubble placed at
     * its y minus 3dp, with a rotated background and text margins of 9dp and 13dp. Otherwise the
     * bubble sits above the anchor. Example: if dip2px(130) is 260 and the anchor is at y=200, the
     * first branch sets topMargin = 200 - dip2px(3).
     */
    public static PopupWindow showPlayMoreContent(View playImg, String content) {
        View view = LayoutInflater.from(playImg.getContext()).inflate(R.layout.one_play_content_show, null, false);
        TextView textView = (TextView) view.findViewById(R.id.play_pop_text);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.play_pop_layout);
        // An empty or null content keeps the text that the layout already defines.
        if (!StringUtils.isEmpty(content)) {
            textView.setText(content);
        }
        int[] location = new int[2];
        playImg.getLocationInWindow(location);
        // The screen position overwrites the window position that was just written into the same
        // array, so location[1] below is the screen y.
        playImg.getLocationOnScreen(location);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        Drawable drawable = UIUtils.getDrawable(R.drawable.one_popup_text);
        if (location[1] < UIUtils.dip2px(130)) {
            params.topMargin = location[1] - UIUtils.dip2px(3);
            int hight = UIUtils.dip2px(18);
            LinearLayout.LayoutParams textViewParam = (LinearLayout.LayoutParams) textView.getLayoutParams();
            int top = UIUtils.dip2px(9);
            int left = UIUtils.dip2px(13);
            textViewParam.topMargin = top;
            textViewParam.leftMargin = left;
            textView.setLayoutParams(textViewParam);
            linearLayout.setBackgroundResource(R.drawable.one_popup_rotate_play);
        } else {
            // Lifts the bubble above the anchor by the background drawable's intrinsic height plus
            // 23dp, so the bubble's bottom ends just above the anchor.
            params.topMargin = location[1] - drawable.getIntrinsicHeight() - UIUtils.dip2px(23);
        }
        linearLayout.setLayoutParams(params);


        // The popup fills the parent, so the bubble's top margin positions it from the top of the
        // screen area. It is shown centered horizontally with zero offsets.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The listener returns true for every touch and dismisses the popup, so any touch on the
        // overlay closes it and the touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
        // An empty BitmapDrawable serves as the popup background so that outside touches can
        // dismiss the popup, as with the ColorDrawable used elsewhere.
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bitmapDrawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(playImg, Gravity.CENTER_HORIZONTAL, 0, 0);

        return popupWindow;

    }

    /**
     * Delegates with autoClose false, so the fragment stays up until closeProgressFragment is
     * called.
     */
    public static DialogFragment showProgressFragment(String content, android.support.v4.app.FragmentManager fragmentManager) {
        return showProgressFragment(content, fragmentManager, false);
    }

    /**
     * Each call replaces the shared progressFragment and makes it cancelable. With autoClose,
     * closeProgressFragment runs 10000 ms later on the UI handler. That call closes whichever
     * fragment is current at that time, which may be a newer one shown in between.
     */
    public static DialogFragment showProgressFragment(String content, android.support.v4.app.FragmentManager fragmentManager, boolean autoClose) {
        progressFragment = new ProgressDialogFragment(content);
        progressFragment.show(fragmentManager);
        progressFragment.setCancelable(true);
        if (autoClose) {
            UIUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeProgressFragment();
                }
            }, 10000);
        }
        return progressFragment;
    }

    /**
     * Acts only on a showing dialog and clears the field afterwards. A dialog that is not showing
     * keeps its reference.
     */
    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * Cancels only while Showing() is true, then clears the field, so repeated calls after a close
     * do nothing.
     */
    public static void closeProgressFragment() {
        if (progressFragment != null && progressFragment.Showing()) {
            progressFragment.cancel();
            progressFragment = null;
        }
    }


    /**
     * Builds an 85dp-wide "more" popup but does not show it; the caller does. isBlackList 1 shows
     * "unblock", and anything else shows "block". isReport 1 shows "reported" in color C4, and
     * anything else shows "report" in C1. With a null response the layout's own texts stay.
     * listener must be non-null, because both clicks call it without a check.
     */
    public static PopupWindow getPopubMore(final MoreListener listener, final RelationShipStatusResponse response) {
        View view = UIUtils.inflate(R.layout.p_herspace_more);
        final TextView report = (TextView) view.findViewById(R.id.p_more_black);
        final TextView attendReport = (TextView) view.findViewById(R.id.p_more_report);
        View ocenLine = view.findViewById(R.id.v_line_attend);
        LogInPresenter.getUserDatas();
        if (response != null) {
            if (response.getIsBlackList() == 1) {
                report.setText("取消屏蔽");
            } else {
                report.setText("屏蔽");
            }
            if (response.getIsReport() == 1) {
                attendReport.setText("已举报");
                attendReport.setTextColor(UIUtils.getColor(R.color.C4));
            } else {
                attendReport.setText("举报");
                attendReport.setTextColor(UIUtils.getColor(R.color.C1));
            }
        }
        int width = UIUtils.dip2px(85);
        morePopup = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.findViewById(R.id.p_more_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pullBlack();
                morePopup.dismiss();
            }
        });
        view.findViewById(R.id.p_more_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision uses the label currently shown rather than the response. So with a
                // null response the report click still calls clickReport unless the layout text
                // already reads "reported".
                if ("已举报".equals(attendReport.getText().toString())) {
                    morePopup.dismiss();
                } else {
                    listener.clickReport();
                    morePopup.dismiss();
                }
            }
        });
        return morePopup;
    }

    /**
     * Builds an unshown full-screen popup with six report options mapped to report types 1 to 6.
     * Picking an option reports its type and then dismisses. A tap on the root view outside the
     * options dismisses without reporting. listener must be non-null.
     */
    public static PopupWindow getPopubReport(final OnReportListener listener) {
        View view = UIUtils.inflate(R.layout.p_herspace_report);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the six option views get this listener, so the default branch just falls
                // through to the dismiss.
                switch (v.getId()) {
                    case R.id.p_more_report1:
                        listener.onReport(1);
                        break;
                    case R.id.p_more_report2:
                        listener.onReport(2);
                        break;
                    case R.id.p_more_report3:
                        listener.onReport(3);
                        break;
                    case R.id.p_more_report4:
                        listener.onReport(4);
                        break;
                    case R.id.p_more_report5:
                        listener.onReport(5);
                        break;
                    case R.id.p_more_report6:
                        listener.onReport(6);
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
            }
        };
        view.findViewById(R.id.p_more_report1).setOnClickListener(onClickListener);
        view.findViewById(R.id.p_more_report2).setOnClickListener(onClickListener);
        view.findViewById(R.id.p_more_report3).setOnClickListener(onClickListener);
        view.findViewById(R.id.p_more_report4).setOnClickListener(onClickListener);
        view.findViewById(R.id.p_more_report5).setOnClickListener(onClickListener);
        view.findViewById(R.id.p_more_report6).setOnClickListener(onClickListener);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * 显示自定义的toast
     *
     * @param title
     */
    public static void showCustomToast(String title) {
        UIUtils.showToast(title);
    }

    /**
     * 显示自定义的私密设置操作
     *
     * @param activity
     * @param from
     */
    public static void showSecretDialog(Activity activity, int from) {
        // The caller's from value reaches the secret dialog under the key
        // OneSecretDialog.SECRET_FROM. The dialog is shown on the activity's platform fragment
        // manager.
        OneSecretDialog dialog = new OneSecretDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(OneSecretDialog.SECRET_FROM, from);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "");
    }

    public static void showToast(final String title, long duration) {
        UIUtils.showToast(title, Toast.LENGTH_SHORT);
    }

    /**
     * Requests the label list with type 1. On success it fills the caller's bean with the returned
     * labels and consumeCoin, which mutates the object the caller passed in. It then shows
     * OneEvaluateDialog with "type" 1 and the bean as the "evaluate" parcelable. Nothing is shown
     * from here unless the request succeeds.
     */
    public static void showEvaluateDialog(String roomId, final OneEvaluateBean bean) {
        NetworkDataApi.getInstance().getLabelList(roomId, bean.fromId, bean.userId, 1, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String result, Object data) {
                OneLabelListResponse response = (OneLabelListResponse) data;
                bean.lableLists = response.viewList;
                bean.count = response.consumeCoin;
                Bundle args = new Bundle();
                args.putInt("type", 1);
                args.putParcelable("evaluate", bean);
                OneEvaluateDialog evaluateDialog = new OneEvaluateDialog();
                evaluateDialog.setArguments(args);
                // The dialog attaches to whichever activity MyApplication reports as current when
                // the response arrives. That may not be the screen that started the request.
                evaluateDialog.show(MyApplication.getInstance().getCurrentActivity().getFragmentManager(), "");
                return super.onSuccess(result, data);
            }
        });
    }

    /**
     * Same flow as showEvaluateDialog, but it uses type 3 both for the label request and for the
     * dialog's "type" argument.
     */
    public static void showVideoEvaluateDialog(String roomId, final OneEvaluateBean bean) {
        NetworkDataApi.getInstance().getLabelList(roomId, bean.fromId, bean.userId, 3, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String result, Object data) {
                OneLabelListResponse response = (OneLabelListResponse) data;
                bean.lableLists = response.viewList;
                bean.count = response.consumeCoin;
                Bundle args = new Bundle();
                args.putInt("type", 3);
                args.putParcelable("evaluate", bean);
                OneEvaluateDialog evaluateDialog = new OneEvaluateDialog();
                evaluateDialog.setArguments(args);
                evaluateDialog.show(MyApplication.getInstance().getCurrentActivity().getFragmentManager(), "");
                return super.onSuccess(result, data);
            }
        });
    }


    /**
     * Builds the bean from the given user fields, then requests labels with type 2. On success it
     * shows OneGameEvaluateDialog with only the "evaluate" parcelable and no "type" argument.
     */
    public static void showGameEvaluateDialog(String roomId, final String nickName, final String userIcon, final String userId, final String fromId) {
        final OneEvaluateBean bean = new OneEvaluateBean();
        bean.nickName = nickName;
        bean.userIcon = userIcon;
        bean.userId = userId;
        bean.fromId = fromId;
        NetworkDataApi.getInstance().getLabelList(roomId, bean.fromId, bean.userId, 2, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String result, Object data) {
                OneLabelListResponse response = (OneLabelListResponse) data;
                bean.lableLists = response.viewList;
                bean.count = response.consumeCoin;
                Bundle args = new Bundle();
                args.putParcelable("evaluate", bean);
                OneGameEvaluateDialog evaluateDialog = new OneGameEvaluateDialog();
                evaluateDialog.setArguments(args);
                evaluateDialog.show(MyApplication.getInstance().getCurrentActivity().getFragmentManager(), "");
                return super.onSuccess(result, data);
            }
        });
    }

    /**
     * Callbacks from the block and report popups. clickReport fires only when the item is not yet
     * shown as reported. pullBlack fires on the block or unblock item.
     */
    public interface MoreListener {
        public void clickReport();// 点击举报

        public void pullBlack();// 拉黑

        public void cancelAttend();
    }

    /**
     * reportType is 1 to 6, matching the six option buttons in getPopubReport.
     */
    public interface OnReportListener {
        public void onReport(int reportType);
    }


}
