package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.AppStart;
import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.downloader.services.ServiceStateMachineTest;
import com.dorviria.eventhandlers.gcm.VlGcmSend;
import com.dorviria.model.User;
import com.dorviria.service.VLService;
import com.dorviria.ui.dialogs.PanelFriendsReferralActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.VlBackendServer;
import network.ServerCallback;
import session.UserSession;
import settings.SettingsHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import data.ContentResolverHelper;
import downloader.ServiceDefinition;

/** The monitor, the member's home screen, and the screens its menu opens. */
@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {
    private final VlBackendServer server = new VlBackendServer();

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("vl.backend.url");
        ServiceStateMachineTest.resetMachines();
        for (ServiceDefinition service : ServiceDefinition.REGISTRY.values()) { // remote states are kept per process
            service.setState(null);
            service.setError(null);
        }
    }

    /** The program starts for a registered member and lands on the monitor. */
    static ActivityController<MonitorActivity> startMonitor() throws Exception {
        GenuineInstall.sign();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.idle();
        Intent next = started(splash, MonitorActivity.class);
        ActivityController<MonitorActivity> monitor = Robolectric.buildActivity(MonitorActivity.class, next).setup();
        AppStart.idle();
        return monitor;
    }

    static MonitorActivity openMonitor() throws Exception {
        return startMonitor().get();
    }

    static void writeUserInfo(String child, Object value) {
        FirebaseDatabase.getInstance().getReference("/vl_payment/users/"
                + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/user_info/" + child).setValue(value);
    }

    /** The next screen of this kind the activity started (the monitor may open the referral panel by itself). */
    static Intent started(Activity activity, Class<?> screen) throws Exception {
        Intent[] found = {null};
        AppStart.await(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                found[0] = next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A registered member known to the backend stand-in, with these points on it. */
    private void memberWithPoints(int points) throws Exception {
        server.start().useAsAppBackend();
        AppStart.registered();
        String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
        CountDownLatch done = new CountDownLatch(1);
        VlGcmSend.post("registration", new JSONObject().put("token", token).put("email", "ann@example.com")
                .put("options", "Primary"), new ServerCallback() {
            @Override public void onSuccess(String s) { done.countDown(); }
            @Override public void onError(String s) { }
        });
        done.await(5, TimeUnit.SECONDS);
        User user = UserSession.getInstance().getUser();
        user.uid = server.getMemberByEmail("ann@example.com").vlid;
        UserSession.getInstance().setUser(user);
        server.addPoints(user.uid, points);
        writeUserInfo("balance", points);
    }

    private static AlertDialog shownDialog() throws Exception {
        AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void redeemShowsTheGiftCard() throws Exception {
        memberWithPoints(2600);
        MonitorActivity monitor = openMonitor();
        monitor.findViewById(R.id.redeem_button).performClick();
        AlertDialog confirm = shownDialog();
        assertEquals("Redeem 2000 points for a \u00A32 gift card?",
                ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent cards = started(monitor, ShowAGCActivity.class);
        AppStart.idle();
        assertEquals(monitor.getString(R.string.toast_gc_created), ShadowToast.getTextOfLatestToast());
        assertEquals("600", ((TextView) monitor.findViewById(R.id.coin_status)).getText().toString());
        ShowAGCActivity screen = Robolectric.buildActivity(ShowAGCActivity.class, cards).setup().get();
        AppStart.idle();
        ListView list = screen.findViewById(R.id.list_gift_cards);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("\u00A32", ((TextView) row.findViewById(R.id.gift_card_amount)).getText().toString());
        assertEquals(screen.getString(R.string.gift_card_code, server.getMemberByEmail("ann@example.com").giftCards
                .get(0).get("code").getAsString()), ((TextView) row.findViewById(R.id.gift_card_code)).getText().toString());
    }

    @Test
    public void tooFewPointsAreNotRedeemed() throws Exception {
        memberWithPoints(700);
        MonitorActivity monitor = openMonitor();
        monitor.findViewById(R.id.redeem_button).performClick();
        AlertDialog refused = shownDialog();
        assertEquals("Not enough points", shadowOf(refused).getTitle().toString());
        assertEquals("Minimum redeem amount is 1000 points", shadowOf(refused).getMessage().toString());
        assertEquals(0, server.getMemberByEmail("ann@example.com").giftCards.size());
    }

    @Test
    public void pointsHistoryListsTheBalances() throws Exception {
        memberWithPoints(1500);
        Map<String, Object> earned = new HashMap<>();
        earned.put("a", Map.of("date", 1700000000000L, "points", 3500, "description", "TV watched"));
        earned.put("b", Map.of("date", 1710000000000L, "points", -2000, "description", "Gift card"));
        writeUserInfo("points_history", earned);
        MonitorActivity monitor = openMonitor();
        monitor.findViewById(R.id.coin_status_frame).performClick();
        UserBalanceSheetActivity sheet = Robolectric.buildActivity(UserBalanceSheetActivity.class,
                started(monitor, UserBalanceSheetActivity.class)).setup().get();
        assertEquals("1500", ((TextView) sheet.findViewById(R.id.balance_total)).getText().toString());
        ListView list = sheet.findViewById(R.id.list_balances);
        assertEquals(2, list.getAdapter().getCount());
        View latest = list.getAdapter().getView(0, null, list);
        assertEquals("-2000", ((TextView) latest.findViewById(R.id.balance_points)).getText().toString());
        assertEquals("Gift card", ((TextView) latest.findViewById(R.id.balance_description)).getText().toString());
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("+3500", ((TextView) first.findViewById(R.id.balance_points)).getText().toString());
    }

    @Test
    public void changeEmailStoresTheNewAddress() throws Exception {
        memberWithPoints(0);
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        SettingsHelper.setSetting(cr, "fb_email", "ann@example.com");
        MonitorActivity monitor = openMonitor();
        monitor.onContextItemSelected(new RoboMenuItem(R.id.action_change_email));
        AlertDialog form = shownDialog();
        assertEquals("ann@example.com", ((TextView) form.findViewById(R.id.currentEmail)).getText().toString());
        EditText email = form.findViewById(R.id.newEmail);
        email.setText("ann.example.com");
        form.findViewById(R.id.email_change_dialog_next).performClick();
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast()); // refused: no confirmation asked
        assertEquals(form, ShadowAlertDialog.getLatestAlertDialog());

        email.setText("ann.new@example.com");
        form.findViewById(R.id.email_change_dialog_next).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to change the email?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.await(() -> "ann.new@example.com".equals(SettingsHelper.getSetting(cr, "fb_email")));
        assertEquals(monitor.getString(R.string.mail_change_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("ann.new@example.com", server.getMember(UserSession.getInstance().getUser().uid).email);
    }

    @Test
    public void referralPanelSharesTheMembersLink() throws Exception {
        memberWithPoints(0);
        MonitorActivity monitor = openMonitor(); // no friends invited yet: the monitor offers the referral panel
        PanelFriendsReferralActivity panel = Robolectric.buildActivity(PanelFriendsReferralActivity.class,
                started(monitor, PanelFriendsReferralActivity.class)).setup().get();
        String link = server.getBaseUrl() + "/r/" + server.getMember(UserSession.getInstance().getUser().uid).referralCode;
        String text = panel.getString(R.string.referral_text_with_link, link);

        panel.findViewById(R.id.copy_link_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) panel.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(panel.getString(R.string.copy_to_clipboard), ShadowToast.getTextOfLatestToast());
        for (int button : new int[]{R.id.whatsapp_share_button, R.id.twitter_share_button, R.id.facebook_share_button}) {
            panel.findViewById(button).performClick();
            Intent share = shadowOf(panel).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(link));
        }
    }

    @Test
    public void referralListPutsTheLatestPaidFirst() throws Exception {
        memberWithPoints(0);
        Map<String, Object> referrals = new HashMap<>();
        referrals.put("r1", Map.of("name", "Bob", "join_date", 1600000000000L, "paid", true, "paid_date", 1650000000000L));
        referrals.put("r2", Map.of("name", "Cid", "join_date", 1700000000000L, "paid", false));
        referrals.put("r3", Map.of("name", "Dee", "join_date", 1610000000000L, "paid", true, "paid_date", 1660000000000L));
        writeUserInfo("referral_users", referrals);
        MonitorActivity monitor = openMonitor();
        monitor.onContextItemSelected(new RoboMenuItem(R.id.referral_program_user_status));
        ReferralUsersListActivity screen = Robolectric.buildActivity(ReferralUsersListActivity.class,
                started(monitor, ReferralUsersListActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.list_referral_users);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(R.id.referral_user_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.referral_user_status)).getText()).append(';');
        }
        assertEquals("Dee " + screen.getString(R.string.referral_paid) + ";Bob " + screen.getString(R.string.referral_paid)
                + ";Cid " + screen.getString(R.string.referral_pending) + ";", rows.toString());
    }

    @Test
    public void remoteErrorsReachTheServicesEvenWhenOneEntryHasNoErrorText() throws Exception {
        memberWithPoints(0);
        startMonitor(); // its services' status card watches their remote errors
        Robolectric.buildService(VLService.class).create(); // the foreground service the program started
        Map<String, Object> errors = new HashMap<>();
        errors.put("asda", Map.of("state", "green"));
        errors.put("tesco", Map.of("state", "red", "error", "Please log in again"));
        FirebaseDatabase.getInstance().getReference("/vl_payment/users/"
                + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/vl_downloader_errors").setValue(errors);
        AppStart.await(() -> "green".equals(ServiceDefinition.REGISTRY.get("asda").getState()));

        assertEquals("red", ServiceDefinition.REGISTRY.get("tesco").getState());
        assertEquals("Please log in again", ServiceDefinition.REGISTRY.get("tesco").getError());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "ScraperCredentials_comm".equals(sent.getAction())));
    }

    @Test
    public void monitorShowsPointsTvAndStatus() throws Exception {
        memberWithPoints(2500);
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentResolverHelper.savePairedDevice(cr, "lg-1", "LG", "DeviceLG", "Living room", "key", "127.0.0.1", 3000);
        ContentResolverHelper.updateDeviceStatus(cr, "lg-1", "On", "ok");

        ActivityController<MonitorActivity> controller = startMonitor();
        MonitorActivity monitor = controller.get();

        assertEquals("2500", ((TextView) monitor.findViewById(R.id.coin_status)).getText().toString());
        assertEquals("1", ((TextView) monitor.findViewById(R.id.total_tv_count)).getText().toString());
        assertEquals(monitor.getString(R.string.connected_to_tv),
                ((TextView) monitor.findViewById(R.id.tv_connection_status_text)).getText().toString());
        // no TV watched yet: not earning, and the status opens the screen that says what to fix
        TextView status = monitor.findViewById(R.id.error_status_text);
        assertEquals(Html.fromHtml(monitor.getString(R.string.red_status)).toString(), status.getText().toString());
        status.performClick();
        started(monitor, UserErrorNotificationActivity.class);
        // no shopping service connected: the promo, open with enough points
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.service_promo).getVisibility());
        assertEquals(View.GONE, monitor.findViewById(R.id.service_status).getVisibility());
        assertEquals(View.GONE, monitor.findViewById(R.id.lock_text).getVisibility());
        // the member connects a shopping service: the monitor shows the services' status instead
        ServiceStateMachineTest.resetMachines();
        ServiceStateMachine asda = ServiceDefinition.REGISTRY.get("asda").getStateMachine(monitor);
        asda.setCredential("$USERNAME", "ann@example.com");
        asda.setCredential("$PASSWORD", "secret");
        controller.pause().resume();
        assertEquals(View.GONE, monitor.findViewById(R.id.service_promo).getVisibility());
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.service_status).getVisibility());
        RecyclerView cards = monitor.findViewById(R.id.services_status_cards);
        assertEquals(1, cards.getAdapter().getItemCount());

        writeUserInfo("balance", 3100); // the backend pays points: the monitor follows
        AppStart.idle();
        assertEquals("3100", ((TextView) monitor.findViewById(R.id.coin_status)).getText().toString());
    }
}
