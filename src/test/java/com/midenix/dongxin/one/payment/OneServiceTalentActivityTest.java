/*
 * Opens the service-talent agreement screen directly, without login or a backend. It compares the
 * content view with the talent_service_protocol raw resource read in full, then taps quit and
 * checks that the screen finishes.
 */
package com.midenix.dongxin.one.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The service-talent agreement screen shows its raw text and closes from its back button.
 */
@RunWith(RobolectricTestRunner.class)
public class OneServiceTalentActivityTest {

    @Test
    public void showsTheTalentServiceAgreement() throws Exception {
        OneServiceTalentActivity talent = SignInSteps.open(new Intent(RuntimeEnvironment.getApplication(), OneServiceTalentActivity.class));

        InputStream in = talent.getResources().openRawResource(R.raw.talent_service_protocol);
        // The \A delimiter matches only the start of input, so next() returns the whole file as
        // one token.
        String protocol = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        assertEquals(protocol, ((TextView) talent.findViewById(R.id.regist_protocol_content)).getText().toString());
        SignInSteps.click(talent, R.id.protocol_nav_quit);
        assertTrue(talent.isFinishing());
    }
}
