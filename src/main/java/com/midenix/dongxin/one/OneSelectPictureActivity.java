/*
 * Lets the user pick images from folders on the device or take a new photo. onCreate reads the
 * launch options and sets up the confirm button and the folder chooser. Once storage permission is
 * granted, loadImages queries MediaStore on a worker thread, builds one ImageFloder per parent
 * directory and picks a starting directory. It then messages the main-thread handler, which fills
 * the grid and builds the folder popup. Choosing a folder rebuilds the grid adapter, and the
 * adapter reports counts and limit hits back here. Chosen paths, camera shots included, go into
 * the shared Constants.mSelectedImage list.
 */
package com.midenix.dongxin.one;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.adapter.SelectPicCommonAdapter;
import com.midenix.dongxin.model.bean.ImageFloder;
import com.midenix.dongxin.one.myspace.uploadimg.OneSpaceUploadImageActivity;
import com.midenix.dongxin.one.signinlogin.OneMyAdapter;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.one.util.view.OneTitleView;
import com.midenix.dongxin.presenter.SelectPicturePresenter;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.PhotoUtils;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;
import com.midenix.dongxin.util.ViewHolder;
import com.midenix.dongxin.view.ISelectPictureView;
import com.midenix.dongxin.view.custome.ListImageDirPopupWindow;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the adapter's listener, as the presenter's view and as the folder popup's selection
 * listener, so all three report back into this one screen.
 */
public class OneSelectPictureActivity extends OneBaseActivity implements OneMyAdapter.MyAdapterListener, ISelectPictureView, ListImageDirPopupWindow.OnImageDirSelectedListener {

    /**
     * Comes from the launch intent, defaulting to 9, and is forced to 1 when openType is 10.
     */
    private int selectLimit;// 张数限制
    private SelectPicturePresenter presenter;
    private GridView gridView;
    private TextView confirmButton;
    private File currentDir;// 图片目录
    /**
     * Picture count of the folder currently chosen as the start folder; the scan compares each new
     * folder against it.
     */
    private int maxPicsSize;// 最多的图片数量
    private OneTitleView titleView;
    private ProgressDialog progressDialog;// 加载提示弹框
    private OneMyAdapter imageAdapter;//简单列表适配器
    /**
     * Read from the launch intent and used to pick what the confirm button and the camera result
     * do; it is also passed into every OneMyAdapter.
     */
    int openType;//开启该界面的意图
    private LinearLayout chooseDirLayout;//选择相册布局
    RelativeLayout bottomLayout;//底部选择相册布局
    ListImageDirPopupWindow listDirPopup;
    /**
     * When set, it changes the title and is forwarded to the upload screen.
     */
    private boolean secretMode;


    private List<String> currentImageNames;//当前选中图片目录下的所有图片名称
    private int screenHeight;// 屏幕的高度
    /**
     * Lets the scan skip directories it has already seen; it is set to null once the scan
     * finishes.
     */
    private HashSet<String> dirPaths = new HashSet<>();//所有目录路径的集合
    private List<ImageFloder> mImageFloders = new ArrayList<>();//图片目录
    /**
     * Summed from each folder's picture count during the scan.
     */
    int totalImageCount = 0;//所有的图片总数

    private String cameraPhotoPath;//相机拍照返回的图片路径
    /**
     * Created in a field initializer while the activity is constructed on the main thread, so it
     * is bound to the main looper and its handleMessage runs on the UI thread after the scan
     * thread posts to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 数据加载完成，隐藏提示框
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // currentDir stays null when the scan chose no folder, so a fallback adapter is shown
            // whose cells only open the camera.
            if (currentDir == null) {//当前没有相册目录文件
                Toast.makeText(getApplicationContext(), "\u64e6\uff0c\u4e00\u5f20\u56fe\u7247\u6ca1\u626b\u63cf\u5230", Toast.LENGTH_SHORT).show();
                gridView.setAdapter(new SelectPicCommonAdapter(OneSelectPictureActivity.this, currentImageNames, R.layout.grid_item) {

                    @Override
                    public void convert(final ViewHolder holder, Object item) {
                        ImageView mImageView = (ImageView) holder.getView(R.id.id_item_image);
                        //直接给系统相机图标加点击事件
                        mImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the first cell acts as the camera entry; taps on other
                                // positions do nothing.
                                if (holder.getPosition() == 0) {
                                    OneSelectPictureActivity.this.startCamera();
                                }
                            }
                        });
                    }

                    @Override
                    public void onClickCamera() {
                        OneSelectPictureActivity.this.startCamera();
                    }
                });
            } else {
                // Names come back sorted newest first; the adapter gets the absolute folder path
                // so it can build full file paths from these names.
                currentImageNames = listPhotoNames(currentDir);//过滤不符合的图片
                //简单列表适配器
                imageAdapter = new OneMyAdapter(OneSelectPictureActivity.this, currentImageNames, R.layout.grid_item, currentDir.getAbsolutePath(), selectLimit, openType);
                imageAdapter.setMyAdapterListener(OneSelectPictureActivity.this);
                gridView.setAdapter(imageAdapter);
            }
            //初始化PopupWindow
            listDirPopup = new ListImageDirPopupWindow(WindowManager.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7), mImageFloders,
                    LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_dir, null));
            //PopupWindwo的关闭事件
            listDirPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores full opacity after the 0.3 dimming that the chooser click applies
                    // when it opens the popup.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });
            //将popupwindow的目录点击事件传递到当前界面监听中
            listDirPopup.setOnImageDirSelectedListener(OneSelectPictureActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending photo path so a camera result that arrives after the activity is
        // recreated still finds its file; it pairs with onSaveInstanceState.
        if (savedInstanceState != null) {
            cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
        }
        setContentView(R.layout.activity_main);
        Intent openIntent = getIntent();
        openType = openIntent.getIntExtra("key_open_selectpic", 0);
        secretMode = openIntent.getBooleanExtra("KEY_SELECTPIC_SECRET", false);
        selectLimit = openIntent.getIntExtra("KEY_SELECTPIC_LIMIT", 9);
        screenHeight = UIUtils.getScreenHeight();
        confirmButton = (TextView) findViewById(R.id.confirm);
        gridView = (GridView) findViewById(R.id.id_gridView);
        chooseDirLayout = (LinearLayout) findViewById(R.id.id_choose_dir);
        bottomLayout = (RelativeLayout) findViewById(R.id.id_bottom_ly);
        titleView = (OneTitleView) findViewById(R.id.navigation);
        // Single selection hides the confirm button; otherwise the label starts at zero out of the
        // limit, e.g. 0/9 for the default.
        if (selectLimit == 1) {
            //单选时隐藏底部确定按钮
            confirmButton.setVisibility(View.INVISIBLE);
        } else {
            confirmButton.setText("\u5b8c\u6210" + "  0/" + selectLimit);
        }
        // Runs after the label is set, so for this open type the button is hidden and single
        // selection is forced whatever limit was passed.
        if (openType == 10) {
            confirmButton.setVisibility(View.INVISIBLE);
            selectLimit = 1;
        }
        if (secretMode) {
            titleView.setTitle("\u79c1\u7167");
        }
        chooseDirLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listDirPopup exists only after the handler has run, so taps before the scan
                // finishes, or when storage is unmounted, do nothing.
                if (listDirPopup != null) {
                    listDirPopup.setAnimationStyle(R.style.anim_popup_dir);
                    listDirPopup.showAsDropDown(bottomLayout, 0, 0);
                    //设置背景颜色变暗
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For open type 4386 at least one image must already be in the shared list before
                // the upload screen opens; every other type simply closes this screen.
                if (openType == 4386) {
                    if (Constants.mSelectedImage.size() == 0) {
                        UIUtils.showToastSafe("\u60a8\u8fd8\u672a\u9009\u62e9\u56fe\u7247");
                    } else {
                        openUploadActivity();
                    }
                } else if (openType == 8200) {
                    finish();
                } else {
                    closeActivity();
                }
            }
        });
        presenter = new SelectPicturePresenter(this);
        // Request code 2 matches the storage branch of onRequestPermissionsResult, so if the check
        // does not pass now, loading happens there once permission is granted.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 2)) {
            loadImages();
        }
    }

    /**
     * 利用ContentProvider扫描手机中的图片<br>
     * 扫描在子线程中进行，完成图片目录的分类
     */
    private void loadImages() {
        // Without mounted external storage no dialog is shown and no message is sent, so the grid
        // stays empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "\u6682\u65e0\u5916\u90e8\u5b58\u50a8", Toast.LENGTH_SHORT).show();
            return;
        }
        // 显示进度条
        if (progressDialog == null || !progressDialog.isShowing()) {
            // Reuses a dialog that is already showing so repeated calls don't stack dialogs.
            progressDialog = ProgressDialog.show(this, null, "\u6b63\u5728\u52a0\u8f7d...");
        }
        // The query and directory listing run off the UI thread; results reach the UI only through
        // the handler message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                // 只查询jpg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                if (mCursor != null) {
                    Log.e("TAG", mCursor.getCount() + "");
                    boolean mIsSystemCamera = false;
                    ImageFloder topImageFloder = null;
                    // Rows arrive newest-modified first, so the first path seen for each directory
                    // is its newest image, and that becomes the folder's cover.
                    while (mCursor.moveToNext()) {
                        // 获取图片的路径
                        String path = mCursor.getString(mCursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));
                        // 跳过空路径
                        if (StringUtil.isEmpty(path)) {
                            continue;
                        }
                        Log.e(TAG, path);
                        // 获取该图片的父路径名
                        File parentFile = new File(path).getParentFile();
                        // A path at the filesystem root has no parent directory and is skipped.
                        if (parentFile == null) {
                            continue;
                        }
                        String dirPath = parentFile.getAbsolutePath();
                        // 利用一个HashSet防止多次扫描同一个文件夹，优化效率
                        if (dirPaths.contains(dirPath)) {
                            continue;
                        } else {
                            // The first row from each directory builds its entry; later rows from
                            // the same directory are skipped.
                            dirPaths.add(dirPath);
                        }
                        ImageFloder imageFloder = new ImageFloder();
                        imageFloder.setDir(dirPath);
                        imageFloder.setFirstImagePath(path);
                        int picSize = 0;
                        // The count comes from listing the directory on disk with
                        // PhotoUtils.isPhotoPath, not from counting MediaStore rows, so it may
                        // differ from the number of jpeg and png rows.
                        String[] imgNames = parentFile.list(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String filename) {
                                return PhotoUtils.isPhotoPath(filename);
                            }
                        });
                        if (imgNames != null) {
                            picSize = imgNames.length;
                        }
                        totalImageCount += picSize;
                        imageFloder.setCount(picSize);
                        mImageFloders.add(imageFloder);
                        // A directory whose lower-cased path contains dcim/camera or dcim/photo
                        // always becomes the start folder and stops larger folders from replacing
                        // it. Otherwise the largest folder wins with a strict comparison, so a tie
                        // keeps the earlier, more recently modified folder. For example, folders
                        // seen as A(5), B(12), DCIM/Camera(3), D(20) end with the camera folder
                        // chosen.
                        if (dirPath.toLowerCase().contains("dcim/camera") || dirPath.toLowerCase().contains("dcim/photo")) {//系统相机的路径
                            maxPicsSize = picSize;
                            currentDir = parentFile;
                            LogUtil.e(TAG, "\u627e\u5230\u7cfb\u7edf\u76f8\u518c--->" + dirPath + "---mPicsSize>" + maxPicsSize);
                            topImageFloder = imageFloder;
                            mIsSystemCamera = true;
                        } else if (picSize > maxPicsSize && !mIsSystemCamera) {
                            maxPicsSize = picSize;
                            currentDir = parentFile;//直接赋值给文件夹目录变量
                            topImageFloder = imageFloder;
                        }
                    }
                    // 选中的目录放在列表首位
                    if (topImageFloder != null) {
                        topImageFloder.setChecked(true);
                        // Moves the chosen folder to the front and marks it checked so the popup
                        // lists it first.
                        if (mImageFloders.remove(topImageFloder)) {
                            mImageFloders.add(0, topImageFloder);
                        }
                    }
                    mCursor.close();
                    // 扫描完成，辅助的HashSet也就可以释放内存了
                    dirPaths = null;
                    // Hands off to the main thread; handleMessage does not look at the message
                    // code.
                    handler.sendEmptyMessage(0x110);
                }
            }
        }).start();
    }

    /**
     * 为当前的文件夹目录里过滤出所有的图片
     */
    private List<String> listPhotoNames(File folder) {
        // Lists only files accepted by PhotoUtils.isPhotoPath, so subfolders and other files are
        // left out.
        File[] files = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return PhotoUtils.isPhotoPath(filename);
            }
        });
        // Stays null when listFiles returns null, for instance when the folder is not a readable
        // directory.
        List<String> fileNames = null;
        if (files != null) {
            //根据图片最后的修改日期对列表list排序
            List<File> fileslist = Arrays.asList(files);
            // Sorts newest first by last-modified time; Arrays.asList is backed by the array, so
            // it is sorted in place.
            Collections.sort(fileslist, new Comparator<File>() {
                public int compare(File file1, File file2) {
                    // Explicit comparisons avoid casting a long difference to int, which could
                    // overflow for timestamps that are far apart.
                    if (file1.lastModified() > file2.lastModified()) {
                        return -1;
                    } else if (file1.lastModified() < file2.lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            fileNames = new ArrayList<>();
            for (File f : fileslist) {
                fileNames.add(f.getName());
            }
        }
        return fileNames;
    }

    // 调起相机拍照
    @Override
    public void startCamera() {
        // Request code 1 makes onRequestPermissionsResult call startCamera again once camera
        // permission is granted.
        if (checkSelfPermission(Manifest.permission.CAMERA, 1)) {
            try {
                File mCaptuePhotoFile = Utils.dispatchTakePictureIntent(this);//调用相机拍照
                // Remembered so onActivityResult can add the new photo; if no camera app is found,
                // the exception is caught and the previous path is kept.
                cameraPhotoPath = mCaptuePhotoFile.getAbsolutePath();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void selected(ImageFloder floder) {
        // Replaces the grid's adapter with a fresh one for the chosen folder.
        currentDir = new File(floder.getDir());
        currentImageNames = listPhotoNames(currentDir);
        //简单列表适配器
        imageAdapter = new OneMyAdapter(this, currentImageNames, R.layout.grid_item, currentDir.getAbsolutePath(), selectLimit, openType);
        imageAdapter.setMyAdapterListener(this);
        gridView.setAdapter(imageAdapter);
        // Dismissing fires the dismiss listener, which undoes the background dimming.
        listDirPopup.dismiss();
    }

    // Adapter回调实现-------start==============================================
    //点击超过选择限制，显示下提示
    @Override
    public void showToast() {
        ToolsUtil.showToast(this, "\u4eb2\uff0c\u4e00\u6b21\u6700\u591a\u9009\u62e9" + selectLimit + "\u5f20");
    }

    @Override
    public void setNumText(int num) {
        // The label is kept only in multi-select mode; for example 3 picked with a limit of 9
        // shows 3/9 after the fixed prefix.
        if (selectLimit != 1) {
            confirmButton.setText("\u5b8c\u6210" + " " + num + "/" + selectLimit);
        }
    }

    // Adapter回调实现-------end==============================================

    @Override
    protected void onDestroy() {
        setResult(1);
        super.onDestroy();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "-result onActivityResult-->");
        switch (requestCode) {
            case 4247:// 相机回调
                // The camera branch acts only on RESULT_OK with a remembered path; a cancel only
                // logs.
                if (RESULT_OK == resultCode && !StringUtils.isEmpty(cameraPhotoPath)) {
                    LogUtil.e(TAG, "-result mCaptuePhotoFile.exists()-->" + cameraPhotoPath);
                    Constants.mSelectedImage.add(cameraPhotoPath);
                    // In single mode the crop uses the first entry of the shared list, which is
                    // the new photo only if the list was empty before it was added.
                    if (selectLimit == 1) {
                        IntentUtils.cropImage(this, Constants.mSelectedImage.get(0), false, openType + "");
                        closeActivity();
                    } else if (openType == 4386) {
                        // openUploadActivity already finishes this screen, so the following finish
                        // is a second call.
                        openUploadActivity();
                        finish();
                    } else {
                        closeActivity();
                    }

                } else if (RESULT_CANCELED == resultCode) {
                    LogUtil.e(TAG, "-result cancle-->");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开图片上传界面
     */
    final void openUploadActivity() {
        // The chosen images travel in the shared Constants.mSelectedImage list, not in the intent;
        // only the secret flag is passed.
        Intent intentUploadPics = new Intent(this, OneSpaceUploadImageActivity.class);
        intentUploadPics.putExtra("KEY_SELECTPIC_SECRET", secretMode);
        startActivity(intentUploadPics);
        finish();
    }

    @Override
    public void onUploadPictureSuccess() {
        // Closes the dialog held by DialogUtils, not this screen's own loading dialog.
        DialogUtils.closeProgressDialog();
        UIUtils.showToastSafe("\u4e0a\u4f20\u6210\u529f");
        finish();
    }

    @Override
    public void onUploadPictureFail() {
        DialogUtils.closeProgressDialog();
        UIUtils.showToastSafe("\u4e0a\u4f20\u5931\u8d25");
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera path across recreation so the result can still be matched to
        // its file.
        outState.putString("cameraPhotoPath", cameraPhotoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 retries the camera and code 2 starts the image scan; a denial or an empty result
        // only shows a long toast asking the user to grant the permission in settings.
        if (requestCode == 1) {//拍照权限返回
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                //提示设置中打开拍照权限
                UIUtils.showLongToast("\u8bf7\u5148\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u62cd\u7167\u6743\u9650");
            }
        } else if (requestCode == 2) {//读取相册权限返回
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                UIUtils.showLongToast("\u8bf7\u5148\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u8bfb\u53d6\u76f8\u518c\u6743\u9650");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
