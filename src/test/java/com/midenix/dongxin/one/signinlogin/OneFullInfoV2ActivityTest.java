/*
 * Walks the registration chain screen by screen under Robolectric. Each step clicks, takes the
 * next started intent with nextStarted, checks it, and builds that activity with open. The entry
 * helper first waits until the register layout shows and step0's response is stored, because the
 * full info screen takes its default nickname and birthday from it. The avatar step fakes the
 * album picker and the crop screen: it writes a PNG into the cache, adds its path to the shared
 * selected-image list, and feeds results back with receiveResult. Other tests cover the back
 * prompt a woman sees on the ways screen, and the protocol page's load and agreement.
 */
package com.midenix.dongxin.one.signinlogin;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.open;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.data.UserProvider;
import com.midenix.dongxin.one.home.OneHomeActivity;
import com.midenix.dongxin.one.myspace.auth.OneGreetActivity;
import com.midenix.dongxin.one.recommend.DiscoverSteps;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.one.signinlogin.wayofmf.OneInterestedPeopleActivity;
import com.midenix.dongxin.one.signinlogin.wayofmf.OneRecommendUser;
import com.midenix.dongxin.one.signinlogin.wayofmf.OneWayOfMakeFriendsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

/**
 * Register a new user from the entry screen's register button: full info, avatar, ways of making
 * friends, interested people, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class OneFullInfoV2ActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    /** The entry screen once its buttons show and step0 has answered. */
    private OneSimpleLoginActivity entry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location and storage are granted before launch, so the entry screen's permission checks
        // pass.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // The screen is launched with the launcher's main intent, as from the home screen.
        final OneSimpleLoginActivity entry = Robolectric.buildActivity(OneSimpleLoginActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // step0Response is a private field read by reflection; non-null means the first backend
        // answer has arrived.
        until("register button and step0", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return entry.findViewById(R.id.ll_new_lr).getVisibility() == View.VISIBLE
                        && ReflectionHelpers.getField(entry, "step0Response") != null;
            }
        });
        return entry;
    }

    @Test
    public void aNewUserRegistersAndReachesHome() throws Exception {
        click(entry(), R.id.btn_regist);
        final OneFullInfoV2Activity info = open(nextStarted("full info"));

        // step0's nickname and a birthday 24 years back come filled in; the area is picked
        assertEquals("心动新人", ((EditText) info.findViewById(R.id.et_nick_name)).getText().toString());
        // Only non-emptiness is checked, because the date depends on the current day.
        assertFalse(((TextView) info.findViewById(R.id.tv_birth)).getText().toString().isEmpty());
        ((EditText) info.findViewById(R.id.et_nick_name)).setText("小新");
        click(info, R.id.change_area);
        PopupWindow area = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicking the popup's title view picks the area checked below.
        area.getContentView().findViewById(R.id.user_info_dialog_title_tv).performClick();
        assertEquals("北京-东城", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());

        click(info, R.id.btn_next);
        Intent avatarIntent = nextStarted("upload avatar");
        assertEquals("小新", avatarIntent.getStringExtra("nickName"));
        final OneUploadAvatarActivity avatar = open(avatarIntent);
        // A non-empty user id after the info step shows the account was created before the avatar
        // upload.
        assertFalse(MyApplication.getInstance().getUser_2().getUserId().isEmpty());

        // from the album: the picker hands back the picked picture, the crop screen cuts it, and
        // the cut picture is uploaded
        click(avatar, R.id.upload_avatar_btn);
        // In this popup, the boy view leads to the album picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.boy).performClick();
        Intent pickerIntent = nextStarted("the picker");
        File picture = new File(avatar.getCacheDir(), "avatar.png");
        FileOutputStream out = new FileOutputStream(picture);
        // A 720×720 ARGB picture, losslessly compressed into the cache, gives the crop screen a
        // real file to cut.
        Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The picker result below has no intent, so the picked path reaches the avatar screen only
        // through this shared list.
        Constants.mSelectedImage.add(picture.getPath());
        // Result code 1 with null data is what the avatar screen gets back from the picker.
        shadowOf(avatar).receiveResult(pickerIntent, 1, null);
        Intent cropIntent = nextStarted("the crop screen");
        Activity crop = open(cropIntent);
        // Clearing toasts makes the upload's success toast the latest one when it is awaited
        // below.
        ShadowToast.reset();
        // The crop screen's own result code and intent are forwarded to the avatar screen, as the
        // system does when a started activity finishes.
        shadowOf(avatar).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        Intent waysIntent = nextStarted("ways of making friends");
        assertEquals(OneWayOfMakeFriendsActivity.class.getName(), waysIntent.getComponent().getClassName());
        // The ways screen is already started before the upload answers, so the success toast is
        // awaited on its own.
        until("the upload's answer", () -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
        final OneWayOfMakeFriendsActivity ways = open(waysIntent);
        // The next button stays disabled until the interests have loaded.
        until("interests", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ways.findViewById(R.id.btn_next).isEnabled();
            }
        });
        assertTrue(((RecyclerView) ways.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        click(ways, R.id.btn_next);

        Intent peopleIntent = nextStarted("interested people");
        assertEquals(OneInterestedPeopleActivity.class.getName(), peopleIntent.getComponent().getClassName());
        // The recommended people travel as a parcelable list extra.
        ArrayList<OneRecommendUser> people = peopleIntent.getParcelableArrayListExtra("people");
        assertNotNull(people);
        OneInterestedPeopleActivity hello = open(peopleIntent);
        click(hello, R.id.btn_say_hello);
        assertEquals(OneHomeActivity.class.getName(), nextStarted("home").getComponent().getClassName());
    }

    /** A woman pressing back on the ways of making friends gets the prompt, then the greeting screen. */
    @Test
    public void backLeadsAWomanThroughThePromptToGreeting() throws Exception {
        // 10002, a woman
        DiscoverSteps.logInHome("13800000002", "222222");
        // her profile's own answer, so that no load is left running for the next sign-in
        until("her profile", () -> "10002".equals(MyApplication.getInstance().getUserView().getUserId())
                && !(boolean) ReflectionHelpers.getField(UserProvider.getInstance(), "loading"));
        // Opened directly rather than through registration, while the woman is logged in.
        final OneWayOfMakeFriendsActivity ways = open(new Intent(RuntimeEnvironment.getApplication(),
                OneWayOfMakeFriendsActivity.class));
        until("interests", () -> ways.findViewById(R.id.btn_next).isEnabled());

        // Back doesn't finish the screen; it adds the dialog tagged "prompt", which the idle lets
        // run.
        ways.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ways.isFinishing());
        DialogFragment prompt = (DialogFragment) ways.getFragmentManager().findFragmentByTag("prompt");
        // Dismissing the prompt with its know button leads on to the greeting screen.
        prompt.getView().findViewById(R.id.auth_prompt_know).performClick();
        assertEquals(OneGreetActivity.class.getName(), nextStarted("greeting").getComponent().getClassName());
    }

    @Test
    public void theProtocolIsShownAndAgreedTo() throws Exception {
        click(entry(), R.id.btn_regist);
        OneFullInfoV2Activity info = open(nextStarted("full info"));
        click(info, R.id.user_protocol);
        Intent protocolIntent = nextStarted("protocol");
        OneRegistProtocolActivity protocol = open(protocolIntent);

        WebView page = (WebView) protocol.findViewById(R.id.regist_protocol_webview);
        // The protocol page is loaded from a bundled asset.
        assertEquals("file:///android_asset/regist_protocol.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws if it isn't packaged, so this also checks the asset ships with
        // the app.
        page.getContext().getAssets().open("regist_protocol.html").close();
        // the page has loaded
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        // The agree button only shows once the page's load callbacks have run.
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.agree_btn).getVisibility());

        click(protocol, R.id.agree_btn);
        // Agreeing sets result code 4435 and an isAgree extra of true on the protocol screen's
        // result.
        assertEquals(4435, shadowOf(protocol).getResultCode());
        assertTrue(shadowOf(protocol).getResultIntent().getBooleanExtra("isAgree", false));
    }
}
