package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorviria.AppStart;
import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.dorviria.eventhandlers.gcm.VlGcmSend;
import com.dorviria.model.EligibilityStates;
import com.dorviria.service.EligibilityManager;
import com.dorviria.service.VLService;
import com.dorviria.ui.fragments.AuthListFragmentTest;
import com.google.firebase.auth.FirebaseAuth;

import backend.VlBackendServer;
import config.UserInfoRepository;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import network.ServerCallback;
import session.UserSession;
import settings.SettingsHelper;

/** Registration after the sign-in: the member's details go to the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DataValidationActivityTest {
    private VlBackendServer server;
    private ActivityController<DataValidationActivity> form;
    private DataValidationActivity screen;

    @Before
    public void signIn() throws Exception {
        AppStart.fresh();
        server = new VlBackendServer().start().useAsAppBackend();
        AuthListFragmentTest.addAccount("com.google", "ann@example.com");
        AuthListFragmentTest.authPage().findViewById(R.id.google_auth).performClick();
        AuthListFragmentTest.answerSignIn(AuthListFragmentTest.activity);
        Intent flow = shadowOf(AuthListFragmentTest.activity).getNextStartedActivity();
        PreRegisterActivity pre = Robolectric.buildActivity(PreRegisterActivity.class, flow).setup().get();
        form = Robolectric.buildActivity(DataValidationActivity.class, shadowOf(pre).getNextStartedActivity()).setup();
        screen = form.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void fill(String email, String year, boolean gender) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.year_of_birth)).setText(year);
        screen.femaleButton.setChecked(gender);
        screen.findViewById(R.id.button_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent waitForNextScreen() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(30);
        }
        throw new AssertionError("no next screen");
    }

    /** The member's main device registered before; this phone registers, answering the main device question. */
    private void registerAnotherDevice(int button) throws Exception {
        String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
        CountDownLatch registered = new CountDownLatch(1);
        VlGcmSend.post("registration", new JSONObject().put("token", token).put("email", "ann@example.com")
                .put("options", "Primary"), new ServerCallback() {
            @Override public void onSuccess(String s) { registered.countDown(); }
            @Override public void onError(String s) { }
        });
        registered.await();

        fill("ann@example.com", "1980", true);
        for (int i = 0; i < 100 && screen.mainDeviceDialog == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog mainDevice = screen.mainDeviceDialog;
        assertEquals("Is this device your primary device?", shadowOf(mainDevice).getMessage().toString());
        mainDevice.getButton(button).performClick();
        assertEquals(LocationPermissionActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
    }

    @Test
    public void primaryDeviceRegisters() throws Exception {
        GenuineInstall.sign();
        registerAnotherDevice(AlertDialog.BUTTON_POSITIVE); // "Primary"
        VLService service = Robolectric.buildService(VLService.class).create().get();
        assertNotNull(service.getMediaDeviceManager()); // the main device's TV tracking
        AppStart.await(() -> UserInfoRepository.getInstance().isReady());
        EligibilityManager.getInstance().checkEligibility();
        assertEquals(EligibilityStates.NO_MEDIA, EligibilityManager.getInstance().getState());
    }

    @Test
    public void secondaryDeviceRegisters() throws Exception {
        assertEquals("ann@example.com", ((EditText) screen.findViewById(R.id.email)).getText().toString());
        registerAnotherDevice(AlertDialog.BUTTON_NEGATIVE); // "Secondary"
        assertTrue(VLService.hasActivationToken());
        assertFalse(VLService.isMainDevice());
        VlBackendServer.Member member = server.getMemberByEmail("ann@example.com");
        assertEquals(2, member.devices);
        assertEquals(member.mainDevice, UserSession.getInstance().getMainDeviceId()); // the other phone
        assertEquals("female", member.gender);
        assertEquals(member.vlid, UserSession.getInstance().getUser().uid);
        assertEquals("1980", UserSession.getInstance().getUser().birthYear);
        assertTrue(SettingsHelper.isRegistered());
        assertTrue(eventsKept(member.vlid).contains("\"type\":\"User\""));
    }

    @Test
    public void formTurnedBeforeRegisteringStillRegisters() throws Exception {
        screen = form.recreate().get(); // the member turns the phone: the app goes on
        registerAnotherDevice(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(SettingsHelper.isRegistered());
    }

    @Test
    public void badInputIsRefused() {
        fill("ann@example.com", "", true);
        assertEquals("Invalid birth year", ShadowToast.getTextOfLatestToast());
        fill("ann@example.com", String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 17), true); // 16 or 17 this year
        assertEquals("You need to be 18 or older to participate", ShadowToast.getTextOfLatestToast());
        fill("", "1980", true);
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());
        fill("ann@example", "1980", true);
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());
        fill("ann@example.com", "1980", false);
        assertEquals("Gender is not selected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(server.getMemberByEmail("ann@example.com"));
    }

    /** The events the bus holds for the events files until the service (its time source) runs. */
    @SuppressWarnings("unchecked")
    private static String eventsKept(String vlid) throws Exception {
        java.lang.reflect.Field kept = events.EventBus.class.getDeclaredField("unsavedEvents");
        kept.setAccessible(true);
        for (int i = 0; i < 100; i++) {
            synchronized (events.EventBus.getInstance()) {
                String text = String.join("\n", (java.util.List<String>) kept.get(events.EventBus.getInstance()));
                if (text.contains(vlid)) return text;
            }
            Thread.sleep(30);
        }
        return "";
    }
}
