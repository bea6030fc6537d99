/*
 * Goes from the settings screen's feedback entry to the customer-service screen, and from there to
 * the feedback form, for a signed-in user. Each step checks the Intent that was started by its
 * class name before opening it. The contact line is filled in from a server reply, so the test
 * waits for it to appear before comparing it.
 */
package com.midenix.dongxin.one.myspace.set;

import static com.midenix.dongxin.one.signinlogin.SignInSteps.click;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.nextStarted;
import static com.midenix.dongxin.one.signinlogin.SignInSteps.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.midenix.dongxin.R;
import com.midenix.dongxin.one.signinlogin.SignInSteps;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/**
 * Settings' feedback entry as user 10001: the customer-service screen with the contact the server
 * names (stubs/server/data/replies.json), and on from it to the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class OneCustomerServicesActivityTest {

    @ClassRule
    public static BackendStub backend = new BackendStub();

    @Test
    public void feedbackShowsTheServiceContactAndLeadsToTheForm() throws Exception {
        // Signs in first so the screens opened below have a session.
        SignInSteps.logIn();
        OneSpaceSetActivity settings = SignInSteps.open(
                new Intent(RuntimeEnvironment.getApplication(), OneSpaceSetActivity.class));
        click(settings, R.id.set_feedback);

        // The feedback entry opens the customer-service screen, not the form itself.
        Intent service = nextStarted("customer services");
        assertEquals(OneCustomerServicesActivity.class.getName(), service.getComponent().getClassName());
        final OneCustomerServicesActivity screen = SignInSteps.open(service);
        final TextView contact = (TextView) screen.findViewById(R.id.customer_service_contact);
        // The contact starts out empty and is filled in once the reply arrives, so the test waits
        // for any text before comparing.
        until("the contact", () -> contact.getText().length() > 0);
        assertEquals("客服：QQ 800012345", contact.getText().toString());

        // The form is only checked as a started Intent and is never opened.
        click(screen, R.id.customer_service_feedback);
        assertEquals(OneSpaceSetFeedbackActivity.class.getName(),
                nextStarted("the feedback form").getComponent().getClassName());
    }
}
