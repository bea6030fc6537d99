/*
 * Covers photo upload for the default user, whose backend album starts with one photo. The full
 * test goes from the album strip's add cell to the picker, which reads the phone's pictures
 * through PhonePictures registered as the media provider, then to the upload screen and the
 * publish step, and it ends with the album count rising. The two shorter tests skip the picker by
 * filling Constants.mSelectedImage directly in openWithOnePicture, then check the caption limit
 * and the image browser. The selection list is static, so it is cleared before being filled.
 */
package com.midenix.dongxin.one.myspace.uploadimg;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.shownTab;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.text;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.OneSelectPictureActivity;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.util.Constants;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.BackendStub;

/**
 * Uploading photos as user 10001 (one photo in the stand-in's album): the picker the album's add
 * cell opens, the screen it opens with the chosen pictures, a picture opened in the browser, and
 * the album of the my-space tab afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceUploadImageActivityTest {

    /**
     * The backend is shared by the class; only the first test adds a photo to it.
     */
    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** The upload screen as OneSelectPictureActivity.openUploadActivity opens it, for one picture. */
    private static OneSpaceUploadImageActivity openWithOnePicture() throws Exception {
        // The file must be a real PNG, written from an 8 by 8 blank image, so that the screen can
        // decode it.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // mSelectedImage is static and outlives each test, so it is cleared before this picture
        // becomes the only selection.
        Constants.mSelectedImage.clear();
        Constants.mSelectedImage.add(picture.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneSpaceUploadImageActivity.class);
        // The upload screen reads this flag as its picker would set it; false is the value used
        // here.
        intent.putExtra("KEY_SELECTPIC_SECRET", false);
        return SignInSteps.open(intent);
    }

    /** The phone's pictures as MediaStore lists them: one row for each path (its "_data"). */
    public static class PhonePictures extends ContentProvider {
        /**
         * Static and never cleared, so a path added by one test stays listed for any later query
         * in the same process.
         */
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the projection, selection or order, every query gets the single DATA
            // column, with one row per path in the order added.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : PATHS) rows.addRow(new Object[]{path});
            return rows;
        }

        /**
         * onCreate returns true so that the provider counts as loaded; the write methods do
         * nothing and report no change.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPhotoPickedAndUploadedShowsInMyAlbum() throws Exception {
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        tapTab(home, R.string.home_tab_my_space);
        View strip = shownTab(home).getView().findViewById(R.id.photo);
        final TextView albumCount = (TextView) strip.findViewById(R.id.myspace_phone_count);
        // The album shows the backend's one photo before anything is added.
        until("my album", () -> "1".equals(albumCount.getText().toString()));

        // the add cell opens the picker, which lists the phone's pictures after its camera cell
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Pictures");
        // The picture sits inside a folder, since the picker lists pictures by the path the
        // provider returns.
        folder.mkdirs();
        File picture = new File(folder, "sunset.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        PhonePictures.PATHS.add(picture.getPath());
        // Registered under the authority "media", which is the one MediaStore content URIs use, so
        // the picker's query reaches PhonePictures.
        Robolectric.setupContentProvider(PhonePictures.class, "media");
        // Without the read permission and mounted storage, the picker would not list any pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Two rows are the add cell and the existing photo, and the add cell comes first.
        row(rows(strip, R.id.recycler_view, 2), 0).performClick();
        OneSelectPictureActivity picker = SignInSteps.open(nextStarted("the picker"));
        final GridView grid = (GridView) picker.findViewById(R.id.id_gridView);
        // The grid's adapter is set once the scan ends; 2 is the camera cell plus the one listed
        // picture.
        until("the pictures", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // getView builds cell 1 afresh, and the click on its image selects the picture that cell
        // shows.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.id_item_image).performClick();
        // Shows how many pictures are chosen against the most allowed: 1 of 4.
        assertEquals("完成 1/4", text(picker, R.id.confirm));
        // Confirming starts the upload screen with the chosen picture.
        click(picker, R.id.confirm);

        final OneSpaceUploadImageActivity upload = SignInSteps.open(nextStarted("the upload screen"));
        ((EditText) upload.findViewById(R.id.upload_edittext)).setText("海边日落");
        // The caption has four characters, counted against its limit of 40.
        assertEquals("4/40", ((TextView) upload.findViewById(R.id.upload_text_num)).getText().toString());
        // Cleared so that the toast awaited below can only come from publishing.
        ShadowToast.reset();
        click(upload, R.id.upload_publish);

        // No toast appears until the upload has been answered, so its first appearance marks the
        // end.
        until("the upload", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        // A finished upload empties the shared selection list.
        assertTrue(Constants.mSelectedImage.isEmpty());
        // The tab reloads on its own after the upload, and its count goes from 1 to 2.
        until("the album reloaded", () -> "2".equals(albumCount.getText().toString()));
    }

    @Test
    public void theCaptionStopsAtFortyCharacters() throws Exception {
        SignInSteps.logIn();
        OneSpaceUploadImageActivity upload = openWithOnePicture();
        EditText caption = (EditText) upload.findViewById(R.id.upload_edittext);
        // Forty characters plus four more are typed.
        caption.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来的");

        // The field keeps only the first 40 characters, and the counter shows it full.
        assertEquals(40, caption.getText().length());
        assertEquals("40/40", ((TextView) upload.findViewById(R.id.upload_text_num)).getText().toString());
    }

    @Test
    public void aPickedPictureOpensInTheBrowser() throws Exception {
        SignInSteps.logIn();
        OneSpaceUploadImageActivity upload = openWithOnePicture();
        // One row, the single selected picture; tapping it opens the browser at that picture.
        row(rows(upload.getWindow().getDecorView(), R.id.upload_recycler, 1), 0).performClick();
        Intent browse = nextStarted("the image browser");
        // Position is the index into the selection, 0 for its only item; -1 would mean the extra
        // was missing.
        assertEquals(0, browse.getIntExtra("position", -1));
        OneSpaceImageBrowserActivity browser = SignInSteps.open(browse);
        // The browser counts pages from 1, so position 0 of one picture shows 1/1.
        assertEquals("1/1", ((TextView) browser.findViewById(R.id.num)).getText().toString());
    }
}
