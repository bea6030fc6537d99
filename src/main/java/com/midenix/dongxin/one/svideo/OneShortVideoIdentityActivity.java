/*
 * Lets the user pick one video, uploads it with a thumbnail frame, then submits a video
 * certification carrying a short description. A tap on the thumbnail opens the picker, and its
 * result starts FrameUploadTask. That task reads metadata and a frame off the main thread, caches
 * the frame as a JPEG, and hands the video path, frame path and metadata to the presenter's
 * uploadVideo. The presenter answers through the view callbacks, which set videoId and
 * uploadState. Next is enabled only once both videoId and a non-blank description exist, and it
 * sends both to videoCerti.
 */
package com.midenix.dongxin.one.svideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dalmerel.common.utils.FileUtil;
import com.dalmerel.common.utils.MD5Utils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;
import com.midenix.dongxin.basemvp.MvpBaseActivity;
import com.midenix.dongxin.one.svideo.player.OneShortVideoPlayerActivity;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 小视频认证
 */
public class OneShortVideoIdentityActivity  extends MvpBaseActivity<OneShortVideoIdentityPresenter>
	    implements View.OnClickListener, OneShortVideoIdentityView {
	private ImageView thumbView;
	private ProgressBar progressBar;
	private EditText  descriptionInput;
	private ImageView deleteButton;
	private Button    nextButton;

	private String videoId;
	private String videoPath;
	private String framePath;
	ArrayList<Media> selectedMedias;

	/**
	 * Int constants for the upload step; values() returns a copy so callers cannot alter STATES,
	 * and updateUploadState has no branch for PREPARING.
	 */
	static final class UploadState{
        public static final int UPLOADING = 0x01;
        public static final int PREPARING = UPLOADING + 0x01;
        public static final int UPLOADED  = PREPARING + 0x01;
        public static final int FAILED    = UPLOADED + 0x01;

        private static final int STATES[] = { UPLOADING,PREPARING,UPLOADED,FAILED };

		public static int[] values(){
			return STATES.clone();
		}
	}

	/**
	 * -1 means no video is chosen; any other value makes a thumbnail tap open the player instead
	 * of the picker. Only UPLOADING and -1 are ever assigned, so after a successful upload the
	 * value stays UPLOADING.
	 */
	private int uploadState = -1;

	@Override
	protected OneShortVideoIdentityPresenter createPresenter() {
		return new OneShortVideoIdentityPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_short_video_idenity_activity);

		thumbView        = (ImageView)   findViewById(R.id.short_video_image);
		progressBar      = (ProgressBar) findViewById(R.id.short_video_progress);
		descriptionInput = (EditText)    findViewById(R.id.short_video_edittext);
		nextButton       = (Button)      findViewById(R.id.btn_next);
		deleteButton     = (ImageView)   findViewById(R.id.short_video_delete);

		thumbView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		descriptionInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				refreshNextButton();
			}
		});
	}

	/**
	 * Enables Next only when the trimmed description and videoId are both non-empty. Text over 20
	 * characters is cut to its first 20 trimmed characters. setText fires afterTextChanged again,
	 * and that second pass sees 20 characters and stops, so 25 typed characters leave 20.
	 */
	final void refreshNextButton(){
	    String description = descriptionInput.getText().toString().trim();
		if(StringUtil.isEmpty(description))
		 nextButton.setEnabled(false);
        else {
		  if(StringUtil.isEmpty(videoId))
			nextButton.setEnabled(false);
		  else nextButton.setEnabled(true);

		  if(description.length() > 20) {
			  descriptionInput.setText(description.substring(0,20));
		  }
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
             case R.id.btn_next:
			     DialogUtils.showProgressFragment("", getSupportFragmentManager());
                 // The trimmed text is sent, matching what refreshNextButton checked before
                 // enabling the button.
                 mBasePresenter.videoCerti(videoId,descriptionInput.getText().toString().trim());
				 break;

			 case R.id.short_video_image:
				 if(uploadState == -1) {
					 Intent intent = new Intent(OneShortVideoIdentityActivity.this, PickerActivity.class);
					 // Caps the selectable size at 180 MiB (188,743,680 bytes) and the count at
					 // one; passing selectedMedias keeps the previous pick marked in the picker.
					 intent.putExtra("max_select_size", (long) (180 * 1024 * 1024));
					 intent.putExtra("max_select_count", 1);
					 intent.putExtra("select_mode", 102);
					 intent.putExtra("default_list", selectedMedias);
					 startActivityForResult(intent, 200);
				 }
				 else{
					 // The player gets the local video path and the cached frame path;
					 // uploadVideoSuccess may already have deleted that frame file.
					 Intent intent = new Intent(OneShortVideoIdentityActivity.this,OneShortVideoPlayerActivity.class);
					 intent.putExtra("short_video_path",videoPath);
					 intent.putExtra("short_frame_path",framePath);

					 startActivity(intent);
				 }
				 break;

			 case R.id.short_video_delete:
                 // Resets to the no-video state so the next thumbnail tap opens the picker again.
                 if(selectedMedias != null)
					 selectedMedias.clear();

				 this.videoId = null;
				 progressBar.setVisibility(View.GONE);
				 deleteButton.setVisibility(View.GONE);
				 thumbView.setImageBitmap(null);
				 uploadState = -1;

			 default:
				 break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 200 with the picker's matching result code is handled; the first picked
		// item drives both the thumbnail and the upload.
		if (requestCode == 200 && resultCode == 19901026) {
			selectedMedias = data.getParcelableArrayListExtra("select_result");
			Log.i("select","select.size" + selectedMedias.size());
			try {
				if (selectedMedias != null && selectedMedias.size() > 0) {
					Glide.with(this).load(selectedMedias.get(0).path).into(thumbView);
					// Showing progress here also moves uploadState away from -1, so further
					// thumbnail taps open the player rather than a second picker.
					updateUploadState(UploadState.UPLOADING);
					videoPath = selectedMedias.get(0).path;

					FrameUploadTask frameUploadTask = new FrameUploadTask();
					frameUploadTask.execute(videoPath);
				}
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs frame extraction and JPEG saving in the background, then starts the upload on the main
	 * thread. mediaPaths ends as [video path, frame path]. uploadParams is filled by
	 * getNetVideoBitmap in doInBackground and read in onPostExecute, which runs after it.
	 */
	final class FrameUploadTask extends AsyncTask<String,Void,String> {
		HashMap<String, Object> uploadParams = new HashMap<>();
		ArrayList<String>       mediaPaths = new ArrayList<>();

		public FrameUploadTask() {
			super();
			mediaPaths.add(selectedMedias.get(0).path);
		}

		@Override
		protected final String doInBackground(String... values) {
			//步骤1：取得视频帧图片及视频参数
			Bitmap netVideoBitmap = getNetVideoBitmap(values[0],uploadParams);
			//步骤2：将帧图片保存到缓存文件
			String savedFramePath = null;
			// The cache name is the MD5 of the video path, so picking the same path again reuses
			// an existing JPEG. uploadVideoSuccess deletes the file, so reuse happens only after
			// an earlier upload did not succeed.
			File   file           = new File(FileUtil.getCacheDir(UIUtils.getContext()),MD5Utils.generate(values[0])+".jpg");

			if(file.exists())
               savedFramePath = file.getAbsolutePath();
			else {
				if (com.midenix.dongxin.util.FileUtil.saveImage(netVideoBitmap, file.getAbsolutePath())) {
					LogUtil.i(TAG,"framePath = "+file.getAbsolutePath());
					savedFramePath = file.getAbsolutePath();
				}
			}

			// Null when the JPEG could not be saved.
			return savedFramePath;
		}

		@Override
		protected final void onPostExecute(String framePath) {
			OneShortVideoIdentityActivity.this.framePath = framePath;
			mediaPaths.add(framePath);

			mBasePresenter.uploadVideo(uploadParams,mediaPaths);
		}
	}

	/**
	 * Reads duration, width and height as strings, plus one frame chosen by the retriever. The
	 * params are put only after the frame call returns, so an IllegalArgumentException leaves them
	 * empty and the result null. The retriever is released in every case.
	 */
	public Bitmap getNetVideoBitmap(String videoUrl,HashMap<String,Object> uploadParams) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try
		{
			retriever.setDataSource(videoUrl);
			String time   = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			String width  = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
			String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
			Log.i("==","duration = "+time+" width = "+width+" height = "+height);
			bitmap = retriever.getFrameAtTime();
			uploadParams.put("mediaType", 1);
			uploadParams.put("width", width);
			uploadParams.put("height", height);
			uploadParams.put("time", time);
		}
		catch(IllegalArgumentException e) {
			e.printStackTrace();
		} finally {
			try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); } // throws since API 29
		}
		return bitmap;
	}

	/**
	 * Applies the UI for a state; PREPARING and unknown values do nothing.
	 */
	private void updateUploadState(int state){
        switch (state){
			case UploadState.UPLOADING:
				progressBar.setVisibility(View.VISIBLE);
				uploadState = UploadState.UPLOADING;
				break;

			case UploadState.UPLOADED:
				progressBar.setVisibility(View.GONE);
				deleteButton.setVisibility(View.VISIBLE);
				// Re-evaluated here because videoId has just been set and the description may
				// already be filled in.
				refreshNextButton();
				// Clearing the pick means the picker opens with no preselected item next time.
				selectedMedias.clear();
				break;

			case UploadState.FAILED:
			    thumbView.setImageBitmap(null);
				progressBar.setVisibility(View.GONE);
				deleteButton.setVisibility(View.GONE);
				videoId = null;
				UIUtils.showToast("视频上传失败，请重新上传");
				uploadState = -1;
				break;

			default:
				break;
		}
	}

	@Override
	public void uploadVideoFail() {
		updateUploadState(UploadState.FAILED);
	}

	@Override
	public void uploadVideoSuccess(String referenceId) {
        this.videoId = referenceId;
		updateUploadState(UploadState.UPLOADED);

		String frame = framePath;
		// The frame is only needed for the upload, so its cached JPEG is removed once the server
		// has accepted the video.
		if(!StringUtil.isEmpty(frame)){
            File file = new File(frame);

            if(file.exists()){
				file.delete();
			}
		}
	}

	@Override
	public void videoCertiSuccess() {
		DialogUtils.closeProgressFragment();
		UIUtils.showToast("认证已提交");
		finish();
	}

	/**
	 * The progress dialog opened on Next is closed here.
	 */
	@Override
	public void videoCertiFail() {
		 DialogUtils.closeProgressFragment();
		 UIUtils.showToast("认证提交失败");
	}
}
