/*
 * Builds and launches the Intents that move the user between the app's screens and to a few
 * outside apps, as static helpers with no state of their own. Most methods put string-keyed extras
 * on an Intent, and the receiving screen must read the same keys, so renaming a key here changes
 * what that screen gets. Several methods take a plain Object that may be a support Fragment, an
 * Activity or a Context, and startActivityForResult resolves it to the right launcher. The
 * record-video paths target an outside package by name and, when launching throws, try to install
 * an APK from a stored path. Other helpers post local or system broadcasts.
 */
package com.midenix.dongxin.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.InstallUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.config.ConfigNotifyUtil;
import com.midenix.dongxin.model.bean.Chat;
import com.midenix.dongxin.model.bean.DynamicTopic;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.model.bean.MessageInboxBean;
import com.midenix.dongxin.model.bean.NotifyCommonObj;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.model.response.Step0Reponse;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.OneSelectPictureActivity;
import com.midenix.dongxin.one.chat.OneChatNewActivity;
import com.midenix.dongxin.one.chat.OnePhoneStrategyActivity;
import com.midenix.dongxin.one.detail.OneDetailActivity;
import com.midenix.dongxin.one.detail.OneDetailBean;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.myspace.noti.OneNotifyDetailActivity;
import com.midenix.dongxin.one.myspace.noti.OneSpaceNotifyActivity;
import com.midenix.dongxin.one.signinlogin.OneFullInfoV2Activity;
import com.midenix.dongxin.view.IWeChatView;
import com.midenix.dongxin.view.activityimpl.BrowsePictureActivity;
import com.midenix.dongxin.view.activityimpl.SoundRecordActivity;

import imagezoomcrop.ImageCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Has only static methods and no fields, so every call works from its arguments and from app-wide
 * singletons such as MyApplication and UIUtils.
 */
public class IntentUtils {

    /**
     * 跳转到详情
     *
     * @param context
     * @param userId
     */
    public static void startDetailActivity(Context context, String userId) {
        // Sends one user id under "userData", a different key from the list overload below, so the
        // detail screen receives only one of the two forms.
        Bundle bundle = new Bundle();
        bundle.putString("userData", userId);
        Intent intent = new Intent(context, OneDetailActivity.class);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start the
        // screen; without it the platform rejects such starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到详情
     *
     * @param context
     * @param userBeans
     */
    public static void startDetailActivity(Context context, ArrayList<OneDetailBean> userBeans) {
        Bundle bundle = new Bundle();
        // Sends the whole list under "userIds"; OneDetailBean must be Parcelable for this call to
        // compile.
        bundle.putParcelableArrayList("userIds", userBeans);
        Intent intent = new Intent(context, OneDetailActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPhoneActivity(final Chat chat) {
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                // The top activity is read inside the Runnable, so it is the one on top when the
                // Runnable runs, not when startPhoneActivity was called.
                Intent intent = new Intent(MyApplication.getInstance().getTopActivity(), OnePhoneStrategyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("chat", chat);
                intent.putExtras(bundle);
                // When the app's activity list has entries, the top activity starts the screen in
                // its own task; otherwise the application object starts it, which needs NEW_TASK.
                if (CollectionUtils.hasData(MyApplication.getInstance().getActivitys())) {
                    MyApplication.getInstance().getTopActivity().startActivity(intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                }
            }
        });
    }

    /**
     * 打开浏览器
     *
     * @param context
     * @param url
     */
    public static void openWebBrowser(Context context, String url) {
        // Null or empty URLs are ignored. A URL that no installed app can open raises
        // ActivityNotFoundException, which is only logged, so the caller gets no signal in either
        // case.
        if (!StringUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                Intent intentUrl = new Intent(Intent.ACTION_VIEW, uri);
                intentUrl.addCategory(Intent.CATEGORY_DEFAULT);
                intentUrl.addCategory(Intent.CATEGORY_BROWSABLE);
                // Together with NEW_TASK, CLEAR_TASK clears any existing task of the target before
                // it starts; NEW_TASK also lets a non-Activity context launch it.
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentUrl);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 广播刷新头部
     *
     * @param what
     */
    public static void sendHeadViewBroadcast(int what, int dis) {
        // Maps what to the string extra "data": 1 also carries dis as "count", 2 and 3 carry only
        // the code, and any other value sends nothing. Example: (1, 5) posts action "myaction"
        // with data "1" and count 5.
        if (what == 1) {
            Intent intent = new Intent("myaction");
            intent.putExtra("data", "1");
            intent.putExtra("count", dis);
            // LocalBroadcastManager delivers only inside this process, to receivers registered
            // with the same manager.
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        } else if (what == 2) {
            Intent intent = new Intent("myaction");
            intent.putExtra("data", "2");
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        } else if (what == 3) {
            Intent intent = new Intent("myaction");
            intent.putExtra("data", "3");
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Same mapping as the two-argument overload, except that code 3 also carries content and type;
     * those two arguments are ignored for codes 1 and 2.
     */
    public static void sendHeadViewBroadcast(int what, int dis, String content, int type) {
        if (what == 1) {
            Intent intent = new Intent("myaction");
            intent.putExtra("data", "1");
            intent.putExtra("count", dis);
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        } else if (what == 2) {
            Intent intent = new Intent("myaction");
            intent.putExtra("data", "2");
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        } else if (what == 3) {
            Intent intent = new Intent("myaction");
            intent.putExtra("data", "3");
            intent.putExtra("content", content);
            intent.putExtra("type", type);
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Returns an image-capture Intent whose output target is file; the caller must start it and
     * then read the photo from that file.
     */
    public static Intent getOpenCamera(Context context, File file) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Inserting a MediaStore row whose DATA column holds the file path gives a content Uri
            // that maps to that path, and the camera app writes through it.
            Uri uri = UIUtils.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        return intent;
    }

    /**
     * 裁剪输出
     *
     * @param path       源文件
     * @param outputUrl  输出路径
     */
    public static Intent cropIntent(String path, Uri outputUrl) {
        Uri source = Uri.fromFile(new File(path));
        Intent intent = new Intent();
        // Uses the generic crop action string rather than a class, so any installed app that
        // handles it may respond; the extras below are the keys such apps read.
        intent.setAction("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");//在开启的Activity中设置显示的VIEW可裁剪
        intent.setDataAndType(source, "image/*");
        intent.putExtra("aspectX", 1);//X方向上的比例
        intent.putExtra("aspectY", 1);//Y方向上的比例
        // The crop is square (aspect 1:1) and scaled to 600 by 600 pixels.
        intent.putExtra("outputX", 600);//裁剪区的宽
        intent.putExtra("outputY", 600);//裁剪区的高
        // With return-data false no bitmap is put in the result Intent, so the crop is read from
        // outputUrl.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);//是否取消人脸识别
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUrl);//传入目标文件
        return intent;
    }

    // 打开应用市场给应用评分
    public static Intent marketScore(Context context) {
        // Builds a market: Uri from this app's package name; the caller starts it and must cope
        // when no installed app handles that scheme.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent;
    }

    /**
     * 打开首页的标签 4（消息）
     *
     * @param activity
     */
    public static void startNewTab2(Activity activity) {
        // Opens home with KEY_TAB 4 but, unlike createHomeIntent, sets no KEY_POSITION and no
        // CLEAR_TOP flag.
        Intent intent = new Intent();
        intent.setClass(UIUtils.getContext(), OneHomeActivity.class);
        intent.putExtra("KEY_TAB", 4);
        activity.startActivity(intent);
    }

    public static void startHome(int tab, Activity activity) {
        // Starts from the caller's Activity, so no NEW_TASK flag is needed.
        activity.startActivity(createHomeIntent(tab));
    }

    public static void startHome(int tab, int formPage, Activity activity) {
        // Adds "key_from" to the shared home Intent; e.g. startHome(2, 7, a) sends KEY_TAB 2,
        // KEY_POSITION 2 and key_from 7.
        Intent intent = createHomeIntent(tab);
        intent.putExtra("key_from", formPage);
        activity.startActivity(intent);
    }

    /**
     * Shared by every startHome overload: the one tab number goes into both KEY_TAB and
     * KEY_POSITION.
     */
    @NonNull
    private static Intent createHomeIntent(int tab) {
        Intent intent = new Intent();
        // The application context only names the component; the caller's Activity or Context does
        // the actual launch.
        intent.setClass(UIUtils.getContext(), OneHomeActivity.class);
        intent.putExtra("KEY_TAB", tab);
        intent.putExtra("KEY_POSITION", tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果该Activity在栈中不是在栈顶,那我们要把该activity显示出来，还要把他上层Activity finish()掉
        return intent;
    }

    /**
     * Takes any Context, so NEW_TASK is added for non-Activity callers; REORDER_TO_FRONT is added
     * on top of the CLEAR_TOP set in createHomeIntent.
     */
    public static void startHome(int tab, Context activity) {
        Intent intent = createHomeIntent(tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 获取跳转到浏览大图的Intent
     *
     * @param photoList       所有的照片
     * @param content         uiUrl
     * @param browsePic       当前的照片
     * @param currentPosition 点击的位置
     * @return Intent
     */
    public static Intent getBrowserIntent(ArrayList<ImageBean> photoList,
                                          @Nullable String content, String browsePic, int
                                                  currentPosition, String byuserId, String noteId) {
        // Uses the application instance as the component context, so the Intent can be built
        // without an Activity; the caller decides how to start it.
        Intent intent = new Intent(MyApplication.getInstance(), BrowsePictureActivity.class);
        intent.putExtra("browsepic", browsePic);
        // These keys must match what BrowsePictureActivity reads; position indexes into photoList.
        intent.putParcelableArrayListExtra("photo_list", photoList);
        intent.putExtra("content", content);
        intent.putExtra("position", currentPosition);
        intent.putExtra("byuserid", byuserId);
        intent.putExtra("noteid", noteId);
        // Logs byuserId at error level on every call.
        LogUtil.e("", "-------getBrowserIntent---byUserId---->  " + byuserId);
        return intent;
    }

    public static Intent getBrowserIntent(ArrayList<ImageBean> photoList,
                                          @Nullable String content, String browsePic, int
                                                  currentPosition, String byuserId, String noteId, List<OneGetUserPhotosResponse.PhotosBean> list) {
        // Same extras as the six-argument overload, plus list under "delete_id".
        Intent intent = new Intent(MyApplication.getInstance(), BrowsePictureActivity.class);
        intent.putExtra("browsepic", browsePic);
        intent.putParcelableArrayListExtra("photo_list", photoList);
        intent.putExtra("content", content);
        intent.putExtra("position", currentPosition);
        intent.putExtra("byuserid", byuserId);
        intent.putExtra("noteid", noteId);
        // The cast succeeds only when list is an ArrayList or null; any other List type throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("delete_id", (ArrayList<? extends Parcelable>) list);
        LogUtil.e("", "-------getBrowserIntent---byUserId---->  " + byuserId);
        return intent;
    }


    public static Intent getBrowserIntent(ArrayList<ImageBean> photoList, String browsePic, String byuserid, int currentPosition) {
        // Fills content and noteId with null and forwards to the six-argument overload.
        return getBrowserIntent(photoList, null, browsePic, currentPosition, byuserid, null);
    }

    public static Intent getBrowserIntent(ArrayList<ImageBean> photoList, String browsePic, int currentPosition) {
        // Fills content, byuserid and noteid with null.
        return getBrowserIntent(photoList, null, browsePic, currentPosition, null, null);
    }

    public static Intent getBrowserIntent(ArrayList<ImageBean> photoList, String browsePic, int currentPosition, List<OneGetUserPhotosResponse.PhotosBean> list) {
        // Fills content, byuserid and noteid with null and forwards to the overload that also
        // carries list.
        return getBrowserIntent(photoList, null, browsePic, currentPosition, null, null, list);
    }

    /**
     * Returns true only for error codes -55 through -51 inclusive; every other code, including 0
     * and positive values, returns false.
     */
    public static boolean actionIntercept(int errorCode) {
        switch (errorCode) {
            case -55:
            case -54:
            case -53:
            case -52:
            case -51:
                return true;
        }
        return false;
    }

    /**
     * Opens the in-app crop screen for path with request code 4242, so the result comes back to
     * activity's onActivityResult with that code.
     */
    public static void cropImage(Activity activity, String path) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("KEY_CROP_IMAGE", path);
        activity.startActivityForResult(intent, 4242);
    }

    public static void cropImage(Activity activity, String path,
                                 int requestCode, String fromPage) {
        // Lets the caller choose the request code and adds KEY_FROM_PAGE.
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("KEY_CROP_IMAGE", path);
        intent.putExtra("KEY_FROM_PAGE", fromPage);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropImage(BaseFragment fragment, String path,
                                 boolean isUploadAvatar, String fromPage) {
        // Adds KEY_CROP_IS_UPLOAD_AVATAR to the path and page extras and launches through the
        // fragment with the fixed code 4242.
        Intent intent = new Intent(UIUtils.getContext(), ImageCropActivity.class);
        intent.putExtra("KEY_CROP_IMAGE", path);
        intent.putExtra("KEY_CROP_IS_UPLOAD_AVATAR", isUploadAvatar);
        intent.putExtra("KEY_FROM_PAGE", fromPage);
        fragment.startActivityForResult(intent, 4242);
    }

    public static void cropImage(Activity activity, String path,
                                 boolean isUploadAvatar, String fromPage) {
        // Same extras as the fragment overload but started from an Activity; it shares code 4242
        // with the single-path overload, so a caller using both gets the same code back.
        Intent intent = new Intent(UIUtils.getContext(), ImageCropActivity.class);
        intent.putExtra("KEY_CROP_IMAGE", path);
        intent.putExtra("KEY_CROP_IS_UPLOAD_AVATAR", isUploadAvatar);
        intent.putExtra("KEY_FROM_PAGE", fromPage);
        activity.startActivityForResult(intent, 4242);
    }

    public static void openRecordVideo(Object fragmentOrActivity, String userId) {
        // Builds the outside recorder Intent through putRecordExtras and sends it with request
        // code 4389. If that package is absent the start throws, and the exception reaches the
        // caller; toRecordVideo catches it.
        Intent intent = new Intent();
        putRecordExtras(userId, intent);
        startActivityForResult(intent, 4389, fragmentOrActivity);
    }

    public static void startActivityForResult(Intent intent, int requestCode, Object fragmentOrActivity) {
        // A support Fragment is checked first so its result returns to the fragment. Activity
        // comes before Context because every Activity is also a Context. A plain Context, or any
        // other object including null, cannot get a result, so the Intent starts without a request
        // code and with NEW_TASK.
        if (fragmentOrActivity instanceof Fragment) {
            Fragment fragment = (Fragment) fragmentOrActivity;
            fragment.startActivityForResult(intent, requestCode);
        } else if (fragmentOrActivity instanceof Activity) {
            Activity activity = (Activity) fragmentOrActivity;
            activity.startActivityForResult(intent, requestCode);
        } else if (fragmentOrActivity instanceof Context) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = (Context) fragmentOrActivity;
            context.startActivity(intent);
        } else {
            Context context = UIUtils.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void commonRecordVideo(final Object fragmentOrActivity, final String userId,
                                         final String fromPage, final Map<String, String> extras) {
        // Anything that is not an Activity is cast to BaseFragment; another type throws
        // ClassCastException here, before the try block, so it is not caught.
        Activity activity = null;
        BaseFragment fragment = null;
        if (fragmentOrActivity instanceof Activity) {
            activity = (Activity) fragmentOrActivity;
        } else {
            fragment = (BaseFragment) fragmentOrActivity;
        }
        // Any exception from launching, such as the recorder package being absent, is met by
        // installing the APK whose path is saved under KEY_VIDEO_APK_PATH.
        try {
            if (activity != null) {
                commonOpenRecordVideo(activity, userId, fromPage, extras);
            } else {
                commonOpenRecordVideo(fragment, userId, fromPage, extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the saved path is missing or installing throws, the user only sees a toast and
            // nothing is returned to the caller.
            try {
                File file = new File(com.dalmerel.common.utils.PreferenceUtil.getString("KEY_VIDEO_APK_PATH"));
                if (activity != null) {
                    InstallUtil.apkInstaller(file, activity);
                } else {
                    InstallUtil.apkInstaller(file, fragment.getActivity());
                }

            } catch (Exception e1) {
                e1.printStackTrace();
                UIUtils.showToast("安装文件缺失");
            }
        }
    }

    public static void commonOpenRecordVideo(Object fragmentOrActivity, String userId, String fromPage, Map<String, String> extras) {

        // Unlike openRecordVideo, this always launches from an Activity, the fragment's host for a
        // fragment caller, so the 4389 result goes to that Activity's onActivityResult.
        Intent intent = new Intent();
        putRecordExtras(userId, intent);
        intent.putExtra("from", fromPage);
        // Each entry in extras becomes a string extra. A null key or value throws
        // NullPointerException on toString, and a key already set, such as "from", is overwritten;
        // e.g. {"from":"x"} replaces fromPage.
        if (extras != null && extras.size() > 0) {
            Set<Map.Entry<String, String>> set = extras.entrySet();
            if (set != null) {
                for (Map.Entry<String, String> entry : set) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    intent.putExtra(key.toString(), value.toString());
                }
            }
        }
        Activity activity = null;
        if (fragmentOrActivity instanceof Activity) {
            activity = (Activity) fragmentOrActivity;
        } else {
            BaseFragment fragment = (BaseFragment) fragmentOrActivity;
            activity = fragment.getActivity();
        }

        // For a detached fragment getActivity returns null and this call throws
        // NullPointerException, which commonRecordVideo's handler catches.
        activity.startActivityForResult(intent, 4389);
    }

    /**
     * Targets an external app by explicit package and class name. It is passed the current user's
     * token and id along with the host and version details.
     */
    private static void putRecordExtras(String userId, Intent intent) {
        //包名和类名
        String albumPackage = "com.duanqu.qupai.juepei";
        String className = "com.duanqu.qupai.juepei.LauncherActivity";

        // setClassName makes the Intent explicit, so only that one package receives the extras,
        // including the token; if it is not installed, starting the Intent throws
        // ActivityNotFoundException.
        intent.setClassName(albumPackage, className);

        //用户ID
        intent.putExtra("UserId", userId);

        //环境地址
        intent.putExtra("host", ToolsUtil.host());

        //当前版本
        intent.putExtra("version", ToolsUtil.getVersion());

        intent.putExtra("product", 2);

        // fid, like host, version and publishTime, is read from ToolsUtil each time an Intent is
        // built, not stored here.
        intent.putExtra("fid", ToolsUtil.getFid(UIUtils.getContext()));

        intent.putExtra("publishTime", ToolsUtil.getPublishTime());

        //用户token
        intent.putExtra("token", UserPreference.getCurrentToken());
    }

    public static void toSelectPic(Object fragmentOrActivity, int limit, int openType, int requestCode) {
        // Sends the selection limit and open mode, and routes the launch through
        // startActivityForResult so Fragment, Activity and other callers each get the matching
        // launch.
        Intent intent = new Intent(UIUtils.getContext(), OneSelectPictureActivity.class);
        intent.putExtra("KEY_SELECTPIC_LIMIT", limit);
        intent.putExtra("key_open_selectpic", openType);
        IntentUtils.startActivityForResult(intent, requestCode, fragmentOrActivity);
    }

    public static void toSelectSecretPic(Object fragmentOrActivity, int limit, boolean secret, int openType, int requestCode) {
        // Same as toSelectPic, plus the KEY_SELECTPIC_SECRET flag.
        Intent intent = new Intent(UIUtils.getContext(), OneSelectPictureActivity.class);
        intent.putExtra("KEY_SELECTPIC_LIMIT", limit);
        intent.putExtra("KEY_SELECTPIC_SECRET", secret);
        intent.putExtra("key_open_selectpic", openType);
        IntentUtils.startActivityForResult(intent, requestCode, fragmentOrActivity);
    }

    public static void toEditInfo(Fragment fragment) {
        toEditInfo(fragment, 0);
    }

    public static void toEditInfo(Fragment fragment, int type) {

    }

    public static void toEditVoice(Object fragmentOrActivity) {
        // Passes 1136 where the overload below passes the caller's limit.
        SoundRecordActivity.start(fragmentOrActivity, 1136);
    }

    public static void toEditVoice(Object fragmentOrActivity, int limit) {
        SoundRecordActivity.start(fragmentOrActivity, limit);
    }

    public static void toEditVoice(Object fragmentOrActivity, int limit, String email) {
        SoundRecordActivity.start(fragmentOrActivity, limit, email);
    }

    public static void toUploadPhoto(Object fragmentOrActivity) {
        // Empties the shared static list Constants.mSelectedImage before opening the picker in
        // mode 8200 with request code 4233.
        Constants.mSelectedImage.clear();
        Intent intent = new Intent(UIUtils.getContext(), OneSelectPictureActivity.class);
        intent.putExtra("key_open_selectpic", 8200);
        // Unlike startActivityForResult, a caller that is neither Fragment nor Activity starts
        // nothing here, though the list has already been cleared.
        if (fragmentOrActivity instanceof Fragment) {
            Fragment fragment = (Fragment) fragmentOrActivity;
            fragment.startActivityForResult(intent, 4233);
        } else if (fragmentOrActivity instanceof Activity) {
            Activity activity = (Activity) fragmentOrActivity;
            activity.startActivityForResult(intent, 4233);
        }
    }

    public static void toRecordVideo(Object fragmentOrActivity) {
        try {
            // Any exception from reading the current user's id or from launching lands in the same
            // catch and leads to the install attempt.
            openRecordVideo(fragmentOrActivity, MyApplication.getInstance().getUser_2().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // For a caller that is neither Fragment nor Activity, activity stays null and is
                // passed to apkInstaller as is.
                Activity activity = null;
                if (fragmentOrActivity instanceof Fragment) {
                    Fragment fragment = (Fragment) fragmentOrActivity;
                    activity = fragment.getActivity();
                } else if (fragmentOrActivity instanceof Activity) {
                    activity = (Activity) fragmentOrActivity;
                }
                File file = new File(com.dalmerel.common.utils.PreferenceUtil.getString("KEY_VIDEO_APK_PATH"));
                InstallUtil.apkInstaller(file, activity);
            } catch (Exception e1) {
                e1.printStackTrace();
                UIUtils.showToast("安装文件缺失");
            }
        }
    }

    public static void sendBroadcastMessageBanner(Activity context, boolean isShowMessageDialog) {
        // The flag is stored on MyApplication before the broadcast, so code reading it later sees
        // the value the receivers got.
        MyApplication.getInstance().setShowMessageDIalog(isShowMessageDialog);
        Intent intent = new Intent("RECEIVER_MESSAGE_DIALOG");
        intent.putExtra("RECEIVER_MESSAGE_DIALOG", isShowMessageDialog);
        // Context.sendBroadcast is a system-wide broadcast, unlike the local ones sent by
        // sendHeadViewBroadcast.
        context.sendBroadcast(intent);
    }

    /**
     * 微信实名认证
     */
    public static void weChatCertification(@NonNull final Object object, @Nullable IWeChatView weChatView) {
        DialogUtils.showProgressFragment(null,(object instanceof Fragment ? ((Fragment) object).getActivity() : (FragmentActivity) object).getSupportFragmentManager());

    }

    /**
     * 推荐话题落地
     *
     * @param obj
     * @param text
     */
    public static void toSendTopic(final Object obj, final String text, final String from) {
        try {
            UIUtils.showToast("此功能暂未开放");
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    public static void toSendVideoDynamic(Activity activity, String topicId, String topicName, String topicContent) {
        UIUtils.showToast("此功能暂未开放");
    }

    public static void toSendVideoDynamic(Activity activity, String topicId, String topicName, String topicContent, String from) {
        UIUtils.showToast("此功能暂未开放");
    }

    /**
     * 推荐话题
     *
     * @param object Fragment或者Activity
     */
    public static void toSendTopic(Object object) {
        toSendTopic(object, null, null);
    }

    /**
     * 进入聊天页面 公用方法
     *
     * @param context
     * @param userid
     * @param userIcon
     * @param nickName
     * @param from
     */
    public static void toChat(final Context context, final String userid, final String userIcon, final String nickName, final String from) {
        // The partner id fills both userId and receiveId of the inbox bean; "from" is added only
        // when non-empty.
        Intent intent = new Intent(context, OneChatNewActivity.class);
        if (!StringUtil.isEmpty(from)) {
            intent.putExtra("from", from);
        }
        MessageInboxBean bean = new MessageInboxBean();
        bean.setUserId(userid);
        bean.setReceiveId(userid);
        bean.setReceiveIcon(userIcon);
        bean.setNickName(nickName);
        intent.putExtra("key_inbox", bean);
        // No NEW_TASK flag is added, so context should be an Activity; the six-argument overload
        // adds the flag.
        context.startActivity(intent);
    }

    public static void toChat(final Context context, final String userid, final String mUserFrom, final String userIcon, final String nickName, final String from) {
        // Logs the partner id, icon and nickname at debug level.
        LogUtil.d("startChatActivity", "---userId-->" + userid + "---userIcon-->" + userIcon + "--nick->" + nickName);
        Intent intent = new Intent(context, OneChatNewActivity.class);
        if (!StringUtil.isEmpty(from)) {
            intent.putExtra("from", from);
        }
        MessageInboxBean bean = new MessageInboxBean();
        bean.setUserId(userid);
        bean.setReceiveId(userid);
        bean.setReceiveIcon(userIcon);
        // Also records mUserFrom as fromUserId, and adds NEW_TASK so any Context can start the
        // chat.
        bean.setFromUserId(mUserFrom);
        bean.setNickName(nickName);
        intent.putExtra("key_inbox", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toChat(final Object object, final MessageInboxBean bean, int requestCode) {
        // Called before and outside the try block, so it runs even when the launch then fails.
        UmsUitl.pullServer("msg_open_conversation");
        // Any exception from launching is caught and only logged.
        try {
            Intent intent = new Intent(UIUtils.getContext(), OneChatNewActivity.class);
            intent.putExtra("key_inbox", bean);
            IntentUtils.startActivityForResult(intent, requestCode, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toMyFansFolder(Object object, int type, String from) {

    }

    public static void playVideoFullScreenForShow(Object object, String videoUrl, String imageUrl) {
        playVideoFullScreenShow(object, videoUrl, imageUrl, false);
    }

    public static void playVideoFullScreenShow(Object object, String videoUrl, String imageUrl, boolean isEnRoll) {

    }

    /**
     * 开启拍摄录制小视频
     *
     * @param context  上下文
     * @param userId   用户id
     * @param fromPage 来源页
     * @param position 推荐文案
     */
    public static void startRecordVideoActivity(Context context, String userId, String fromPage, String position) {
        UIUtils.showToast("此功能暂未开放");
    }

    /**
     * 跳转系统消息通知列表
     *
     * @param context 上下文
     */
    public static void toNotifyActivity(Context context) {
        context.startActivity(new Intent(context, OneSpaceNotifyActivity.class));
    }

    /**
     * 点击通知，跳转相应功能
     */
    public static void startActivityByNotify(Context context, NotifyCommonObj notifyObj) {
        // The notification id is mapped through ConfigNotifyUtil to a link name that picks the
        // branch; a link matching no branch does nothing.
        String action = ConfigNotifyUtil.notifyType(notifyObj.getId()).getNotice_link();
        if ("notiDetail".equals(action)) {
            // The detail screen receives the whole notification plus its id and send time as
            // separate extras.
            context.startActivity(new Intent(context, OneNotifyDetailActivity.class)
                    .putExtra("notiObj", notifyObj)
                    .putExtra("id", notifyObj.getId())
                    .putExtra("sendTime", notifyObj.getSendTime()));
        } else if ("uploadCard".equals(action)) {
            // 暂无操作
        } else if ("uploadVideo".equals(action)) {// 上传视频
            ToolsUtil.showToast(context, "上传视频");
        } else if ("discover".equals(action)) {
            // 暂无操作
        } else if ("toChat".equals(action)) {// 聊天页面
            // Passes a null icon and an empty from, so no "from" extra is added; this overload
            // adds no NEW_TASK flag.
            IntentUtils.toChat(context, notifyObj.getSendId(), null, notifyObj.getSendUserNickName(), "");
        } else if ("publishDm".equals(action)) {
            // 发表动态
            try {
                // Each extra must be present for toString to succeed. Only a non-numeric topicId
                // or topicType is caught below and shown as a toast; e.g. topicId "12" with
                // topicType "3" opens the recorder.
                final int topicId = Integer.valueOf(notifyObj.getExtra("topicId").toString());
                final String topicName = notifyObj.getExtra("topicName").toString();
                final String topicContent = notifyObj.getExtra("topicContent").toString();
                int topicType = Integer.valueOf(notifyObj.getExtra("topicType").toString());
                DynamicTopic dynamicTopic = new DynamicTopic(topicId, topicContent, topicName, topicType);
                // Casting context to Activity means this branch needs an Activity caller.
                Activity activity = (Activity) context;
                switch (dynamicTopic.getTopicType()) {
                    case 1:
                        // 话题圈视频
                        UIUtils.showToast("此功能暂未开放");
                        break;
                    // Opens the sound recorder in mode 1138 with the topic attached; types other
                    // than 1 and 3 do nothing.
                    case 3:
                        // 话题圈录音
                        final Intent intent1 = new Intent(activity, SoundRecordActivity.class);
                        intent1.putExtra("KEY_FLAG", 1138);
                        intent1.putExtra("dynamic_topic", dynamicTopic);
                        activity.startActivity(intent1);
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                UIUtils.showToast("话题引导未获取");
            }
        }
    }


    public static void toTakeVedio(Fragment fragment, DynamicTopic topicName, boolean eventAction) {
        // Only a type-1 topic passes its id, name and content, and with eventAction true such a
        // topic does nothing. A null or other-typed topic falls through to empty strings.
        if (topicName != null && topicName.getTopicType() == 1) {
            if (!eventAction) {
                toSendVideoDynamic(fragment.getActivity(), topicName.getTopicId() + "", topicName.getTopicName(), topicName.getTopicContent());
            }
        } else {
            toSendVideoDynamic(fragment.getActivity(), "", "", "");
        }
    }

    public static void toTakeVoice(Fragment fragment, DynamicTopic topicName, boolean eventAction) {
        // Always opens the recorder in mode 1138, attaching the topic only when it is type 3;
        // other topics open it without one.
        Intent intent = new Intent(fragment.getActivity(), SoundRecordActivity.class);
        intent.putExtra("KEY_FLAG", 1138);
        if (topicName != null && topicName.getTopicType() == 3) {
            intent.putExtra("dynamic_topic", topicName);
        }
        // Started from the fragment with no request code, so no result comes back.
        fragment.startActivity(intent);
    }


    public static void toFullInfoV2(OneBaseActivity activity, String phoneNum, Step0Reponse step0Reponse){
        // Step0Reponse must be Serializable or Parcelable for this putExtra call to compile; the
        // phone number goes under KEY_PHONE_NUM.
        Intent intent = new Intent(activity, OneFullInfoV2Activity.class);
        intent.putExtra("KEY_STEP0",step0Reponse);
        intent.putExtra("KEY_PHONE_NUM",phoneNum);
        activity.startActivity(intent);
    }
}
