/*
 * Lets a user set an avatar by picking a picture from the album or taking a photo, cropping it,
 * and uploading it through OneUploadAvatarPresenter. Picker, camera and crop screens are chained
 * through onActivityResult. The static Constants.mSelectedImage list hands the chosen path to
 * IntentUtils.cropImage and is cleared after each use. A crop result or an ImageCropEvent sets
 * avatarPath, which the next button or the crop result sends to the presenter. Skipping, returning
 * and the back key all go to OneWayOfMakeFriendsActivity, and a FinishRegistPhotoEvent closes the
 * screen.
 */
package com.midenix.dongxin.one.signinlogin;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.data.UserParamProvider;
import com.midenix.dongxin.event.FinishRegistPhotoEvent;
import com.midenix.dongxin.one.OneBaseActivity;
import com.midenix.dongxin.one.OneSelectPictureActivity;
import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;
import com.midenix.dongxin.one.signinlogin.wayofmf.OneWayOfMakeFriendsActivity;
import com.midenix.dongxin.one.util.Utils;
import com.midenix.dongxin.util.CameraUtil;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.FileUtil;
import com.midenix.dongxin.util.IntentUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.UmsUitl;
import com.midenix.dongxin.view.IUploadAvatarView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneUploadAvatarActivity extends OneBaseActivity implements SurfaceHolder.Callback, View.OnClickListener, IUploadAvatarView {
    public static final int REQUEST_TAG_VALUE = 0xa;
    /**
     * Filled only by the result branches for request 2 and 4242, as a square of at most 720 pixels
     * a side.
     */
    private Bitmap avatarBitmap;
    /**
     * Gender from the "KEY_SPACE_SEX" extra; -1 means the extra was absent, and onCreate then
     * takes the current user's gender.
     */
    private int sex = -1;
    private File cropFile = null;
    /**
     * Passed to CameraUtil when the preview orientation is set.
     */
    private int cameraFacing = 1;
    private ImageView returnView;
    private ImageView jumpView;
    private OneUploadAvatarPresenter presenter;
    private Camera camera;
    private TextView titleView;
    private TextView takePhotoTextView;
    private TextView albumTextView;
    private ImageView uploadAvatarButton;
    private ImageView iconContentView;
    private Button nextButton;
    public static final int REQUEST_CODE = 1;
    /**
     * Saved and restored across instance state so the 4247 result can still find the photo if the
     * activity is recreated while the camera app is open.
     */
    private String takenPhotoPath; // 拍照返回的文件地址
    public static final String KEY_NAME = "nickName";
    private String fromSource;

    /**
     * Set to 2 once a decoded avatar bitmap is held.
     */
    private int avatarState = 0;

    /**
     * The path the next button uploads; set by a crop result or an ImageCropEvent.
     */
    private String avatarPath;

    public static final int REQUEST_CODE_2 = 2;
    public static final int REQUEST_CODE_3 = 3;

    /**
     * Public size constant; the scaling calls here pass 720 directly.
     */
    public static final int AVADTAR_SIZE = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending photo path before any result for request 4247 is handled.
        if (savedInstanceState != null) {
            takenPhotoPath = savedInstanceState.getString("takenPhotoPath");
        }
        setContentView(R.layout.oen_activity_upload_avatar);
        // A translucent window format for the camera preview surface.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        presenter = new OneUploadAvatarPresenter(this);
        String from = getIntent().getStringExtra("key_from");
        fromSource = from;
        "KEY_THIRD_INFO".equals(from);
        sex = getIntent().getIntExtra("KEY_SPACE_SEX", -1);
        UserParamProvider.getTopics();

        // Falls back to the logged-in user's stored gender when no extra was passed.
        if (sex == -1) {
            sex = MyApplication.getInstance().getUser_2().getSex();
        }
        jumpView = (ImageView) findViewById(R.id.jump);
        albumTextView = (TextView) findViewById(R.id.choice_photograph_album);
        takePhotoTextView = (TextView) findViewById(R.id.take_photo);
        returnView = (ImageView) findViewById(R.id.return_iv);
        iconContentView = (ImageView) findViewById(R.id.icon_content);

        titleView = (TextView) findViewById(R.id.title2);
        String name = getIntent().getStringExtra(KEY_NAME);
        titleView.setText(StringUtil.isEmpty(name) ? "你好" : name);

        jumpView.setOnClickListener(this);
        albumTextView.setOnClickListener(this);
        takePhotoTextView.setOnClickListener(this);
        returnView.setOnClickListener(this);
        uploadAvatarButton = (ImageView) findViewById(R.id.upload_avatar_btn);
        nextButton = (Button) findViewById(R.id.btn_next);
        uploadAvatarButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Posted when the photo step of registration is done; closing this screen removes it from the
     * back stack.
     */
    @Subscribe
    public void  FinishRegistPhotoEvent(FinishRegistPhotoEvent e){
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("takenPhotoPath", takenPhotoPath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Returning and skipping both leave for the next registration screen rather than going
            // back.
            case R.id.return_iv:
                startHome();
                break;
            case R.id.jump:
                startHome();
                break;
            case R.id.upload_avatar_btn:
                OneCameraOrAlbumSelectDialog dialog = new OneCameraOrAlbumSelectDialog(this);
                dialog.setListener(new OneCameraOrAlbumSelectDialog.OnCameraAlbumSelectListener() {
                    @Override
                    public void onSelectSex(int select) {
                        // 0 opens the album picker and 1 the camera; any other value does nothing.
                        if (select == 0) {
                            Intent intent = new Intent(OneUploadAvatarActivity.this, OneSelectPictureActivity.class);
                            intent.putExtra("key_open_selectpic", REQUEST_TAG_VALUE);
                            // Empties the shared selection so the picker's first entry is the new
                            // choice, read in onActivityResult.
                            Constants.mSelectedImage.clear();
                            startActivityForResult(intent, REQUEST_CODE);
                        } else if (select == 1) {
                            openCamera();
                        }
                    }
                });
                dialog.show(uploadAvatarButton);
                break;
            case R.id.btn_next:
                // Uploads whatever avatarPath holds; the presenter shows a toast instead when it
                // is empty.
                presenter.uploadAvatar(avatarPath);
                break;
            case R.id.take_photo:
                openCamera();
                break;
        }
    }

    /**
     * checkSelfPermission is called with request code 1, the code onRequestPermissionsResult
     * handles; the picture is taken at once only when it returns true.
     */
    final void openCamera(){
        if (checkSelfPermission(Manifest.permission.CAMERA, 1)){
            takePicture();
        }
    }

    /**
     * Returns a square edgeLength on a side, or smaller, taken from the middle of the bitmap; null
     * input, a non-positive edge or any failure gives null. A square no larger than edgeLength is
     * returned as the same object.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }

        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        // Both sides larger: scale so the shorter side is edgeLength, then cut the centre. For
        // 2000x1500 and 720: longerEdge = 720*2000/1500 = 960, scaled to 960x720, cut at x = 120,
        // y = 0.
        if (widthOrg > edgeLength && heightOrg > edgeLength) {
            //压缩到一个最小长度是edgeLength的bitmap
            int longerEdge = (int) (edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg));
            int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
            int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
            Bitmap scaledBitmap;

            try {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth,
                        scaledHeight, true);
            } catch (Exception e) {
                return null;
            }

            //从图中截取正中间的正方形部分。
            int xTopLeft = (scaledWidth - edgeLength) / 2;
            int yTopLeft = (scaledHeight - edgeLength) / 2;

            try {
                result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
                // Only the temporary scaled copy is recycled; the caller's bitmap is left alone.
                scaledBitmap.recycle();
            } catch (Exception e) {
                return null;
            }
        } else if (widthOrg > heightOrg) {//如果宽度大于高度
            int xTopLeft = (widthOrg - heightOrg) / 2;
            try {
                result = Bitmap.createBitmap(bitmap, xTopLeft, 0, heightOrg, heightOrg);
            } catch (Exception e) {
                return null;
            }
        } else if (widthOrg < heightOrg) {
            int yTopLeft = (heightOrg - widthOrg) / 2;
            try {
                result = Bitmap.createBitmap(bitmap, 0, yTopLeft, widthOrg, widthOrg);
            } catch (Exception e) {
                return null;
            }
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tested before the request code, so a result code of 1 from any request takes this branch
        // and crops the first picked image.
        if (resultCode == 1) {
            if (Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
                String imageName = new File(Constants.mSelectedImage.get(0)).getName();
                // The crop target is named after the picked image and placed in the "peanut" cache
                // directory.
                cropFile = new File(FileUtil.getDiskCacheDir(OneUploadAvatarActivity.this, "peanut"), imageName);
                // 裁剪图片的时候，不会裁剪本体图片，会生成一张新的裁剪图片
                IntentUtils.cropImage(this, Constants.mSelectedImage.get(0));
                Constants.mSelectedImage.clear();
            }
        } else if (requestCode == REQUEST_CODE_2) {
            if (resultCode == RESULT_OK) {
                // Frees the camera before decoding a possibly large file.
                releaseCamera();
                avatarPath = data.getStringExtra("avatarUrl");

                Bitmap bmp = BitmapFactory.decodeFile(avatarPath);
                avatarBitmap = centerSquareScaleBitmap(bmp, 720);
                avatarState = 2;
            }
        } else if (requestCode == REQUEST_CODE_3) {
            if (resultCode == RESULT_OK) {
                // Request 3 returns a picture path that is cropped with the album-registration
                // flag.
                IntentUtils.cropImage(this, data.getStringExtra("avatarUrl"), true, "isRegiestAlbum");
            }
        }else if (requestCode == 4242){
            if (resultCode == RESULT_OK){
                String imgPath = data.getStringExtra("KEY_CROP_IMAGE");
                // An empty crop path keeps the earlier avatarPath, so the upload below sends that
                // one or is refused by the presenter if it is empty.
                if (!StringUtil.isEmpty(imgPath)){
                    avatarPath = imgPath;
                    avatarBitmap = centerSquareScaleBitmap(BitmapFactory.decodeFile(avatarPath),720);
                    avatarState = 2;
                }
                // The cropped picture is uploaded; the upload's success moves on to the next
                // screen.
                presenter.uploadAvatar(avatarPath);
            }
        }else if (requestCode == 4247){
            if (resultCode == RESULT_OK) {
                if (!StringUtils.isEmpty(takenPhotoPath)) {
                    // Routed through the shared list the same way as an album pick, then cleared
                    // so the next pick starts empty.
                    Constants.mSelectedImage.add(takenPhotoPath);
                    IntentUtils.cropImage(this, Constants.mSelectedImage.get(0));
                    Constants.mSelectedImage.clear();
                }
            } else if (resultCode == RESULT_CANCELED){
                // 用户取消拍照
                LogUtil.e(TAG, "-result cancle-->");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startHome() {
        // Records the "icon_next" click before the next registration screen is opened.
        UmsUitl.onClick("icon_next");
        startActivity(new Intent(this, OneWayOfMakeFriendsActivity.class));
        finish();
    }

    @Override
    public void getUserBigIconSuccess(String bigIconUrl) {

    }

    @Override
    public void uploadIconSuccess() {

    }

    @Override
    public void onBackPressed() {
        // The screen is finished before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the camera whenever the screen is no longer visible, so another app can open it.
        releaseCamera();
    }

    /**
     * Configures and starts the preview for an open camera. Autofocus is set only when supported,
     * and preview and picture sizes are picked by CameraUtil with a target of 1000. Parameters are
     * applied before the display and orientation are set and the preview starts. Any Exception or
     * Error is printed and swallowed, leaving the preview off.
     */
    private void startCameraPreview(Camera mCameraInstance, SurfaceHolder holder) {
        if (mCameraInstance != null) {
            try {
                if (mCameraInstance != null) {
                    Camera.Parameters localParameters = mCameraInstance.getParameters();

                    List focuses = localParameters.getSupportedFocusModes();
                    if (focuses.contains("auto"))
                        localParameters.setFocusMode("auto");
                    List<Camera.Size> sizeList = localParameters.getSupportedPreviewSizes();
                    Camera.Size previewSize = CameraUtil.getInstance().getPropPreviewSize(sizeList, 1000);
                    localParameters.setPreviewSize(previewSize.width, previewSize.height);
                    List<Camera.Size> pictureSizes = localParameters.getSupportedPictureSizes();
                    Camera.Size pictureSize = CameraUtil.getInstance().getPropPictureSize(pictureSizes, 1000);
                    localParameters.setPictureSize(pictureSize.width, pictureSize.height);

                    mCameraInstance.setParameters(localParameters);

                    // Width 181dp; the height follows the preview's aspect ratio, e.g. a 1280x720
                    // preview gives 181dp * 1280 / 720.
                    int  previewWidth = UIUtils.dip2px(181);
                    int previewHeight = previewWidth * previewSize.width / previewSize.height;
                    RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                    rule.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // Shifts the view up by half of its extra height so its centre stays where a
                    // square of that width starting at 128dp would be centred.
                    int topMarin = UIUtils.dip2px(128) - (previewHeight - previewWidth) / 2 ;
                    rule.setMargins(0, topMarin, 0, 0);
                }
                mCameraInstance.setPreviewDisplay(holder);
                CameraUtil.getInstance().setCameraDisplayOrientation(this, cameraFacing, mCameraInstance);
                mCameraInstance.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rotates by angle degrees, then mirrors horizontally only when isBackCamera is 1, filtering
     * the result; the input bitmap is not recycled.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap, int isBackCamera) {
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        if (isBackCamera == 1) {
            matrix.postScale(-1, 1);
        }

        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startCameraPreview(camera, holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // The preview is stopped before parameters are applied again; on failure the camera
        // reference is dropped so later callbacks skip it.
        if (camera != null) {
            try {
                camera.stopPreview();
                startCameraPreview(camera, holder);
            } catch (Exception e) {
                camera = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Clears the preview callback before stopping and releasing, then nulls the field so later
     * calls from onStop, surfaceDestroyed or the request 2 result do nothing.
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leads on to the next registration screen, which finishes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setInviteTextReadOnly() {

    }

    /**
     * Starts the camera app with a file from Utils and keeps its absolute path for the 4247
     * result; if no camera app exists the error is printed and the old path stays.
     */
    private void takePicture() {
        try {
            takenPhotoPath = Utils.dispatchTakePictureIntent(this).getAbsolutePath();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1){
            // An empty result array, which a cancelled request can give, counts as denied.
            if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                takePicture();
            }else {

                UIUtils.showLongToast("请在设置中打开拍照权限");

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe
    public void iconPrepared(ImageCropEvent event){
        avatarPath = event.path;
        if (!StringUtil.isEmpty(avatarPath)){
            nextButton.setEnabled(true);
        }else {
            nextButton.setEnabled(false);
        }
        ImageLoader.loadCircle(uploadAvatarButton, event.path);
    }
}
