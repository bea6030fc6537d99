package com.midenix.dongxin.one.myspace.uploadimg;

import static com.midenix.dongxin.one.recommend.DiscoverSteps.logInHome;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.row;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.rows;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.shownTab;
import static com.midenix.dongxin.one.recommend.DiscoverSteps.tapTab;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.signinlogin.SignInSteps;
import com.midenix.dongxin.util.Constants;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.BackendStub;

/**
 * Uploading photos as user 10001 (one photo in the stand-in's album): the screen the picker opens
 * with the chosen pictures, a picture opened in the browser, and the album of the my-space tab
 * afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSpaceUploadImageActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** The upload screen as OneSelectPictureActivity.openUploadActivity opens it, for one picture. */
    private static OneSpaceUploadImageActivity openWithOnePicture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        Constants.mSelectedImage.clear();
        Constants.mSelectedImage.add(picture.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneSpaceUploadImageActivity.class);
        intent.putExtra("KEY_SELECTPIC_SECRET", false);
        return SignInSteps.open(intent);
    }

    @Test
    public void anUploadedPhotoShowsInMyAlbum() throws Exception {
        OneHomeActivity home = logInHome(SignInSteps.PHONE, SignInSteps.PASSWORD);
        tapTab(home, R.string.home_tab_my_space);
        final TextView albumCount = (TextView) shownTab(home).getView().findViewById(R.id.photo)
                .findViewById(R.id.myspace_phone_count);
        until("my album", () -> "1".equals(albumCount.getText().toString()));

        final OneSpaceUploadImageActivity upload = openWithOnePicture();
        ((EditText) upload.findViewById(R.id.upload_edittext)).setText("海边日落");
        assertEquals("4/40", ((TextView) upload.findViewById(R.id.upload_text_num)).getText().toString());
        ShadowToast.reset();
        click(upload, R.id.upload_publish);

        until("the upload", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        assertTrue(Constants.mSelectedImage.isEmpty());
        until("the album reloaded", () -> "2".equals(albumCount.getText().toString()));
    }

    @Test
    public void theCaptionStopsAtFortyCharacters() throws Exception {
        SignInSteps.logIn();
        OneSpaceUploadImageActivity upload = openWithOnePicture();
        EditText caption = (EditText) upload.findViewById(R.id.upload_edittext);
        caption.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来的");

        assertEquals(40, caption.getText().length());
        assertEquals("40/40", ((TextView) upload.findViewById(R.id.upload_text_num)).getText().toString());
    }

    @Test
    public void aPickedPictureOpensInTheBrowser() throws Exception {
        SignInSteps.logIn();
        OneSpaceUploadImageActivity upload = openWithOnePicture();
        row(rows(upload.getWindow().getDecorView(), R.id.upload_recycler, 1), 0).performClick();
        Intent browse = nextStarted("the image browser");
        assertEquals(0, browse.getIntExtra("position", -1));
        OneSpaceImageBrowserActivity browser = SignInSteps.open(browse);
        assertEquals("1/1", ((TextView) browser.findViewById(R.id.num)).getText().toString());
    }
}
