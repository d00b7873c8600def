/*
 * Shows a screen for sharing a referral link, and decides when that screen may open by itself.
 * showIfEligible checks four things in order: the remote feature flag, the stored dismissed flag,
 * whether the user already has referral users, and the stored remind-later time. It then calls
 * startPanelFriendsReferralActivity. That method starts the screen at once if a link is already
 * stored. Otherwise it gets a fresh Firebase ID token, asks ReferralServer for a link, saves it in
 * SettingsHelper and then starts the screen. The screen reads the saved link in onCreate and
 * offers clipboard, WhatsApp, Twitter and Facebook sharing. Unless the user chose dismiss,
 * onDestroy writes the next reminder time, six days ahead.
 */
package com.dorviria.ui.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.support.Logger2;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.app.VLApplication;

import app.events.FirebaseDbHandler;

import java.util.Calendar;

import settings.SettingsHelper;

import server.ReferralServer;
import network.ServerCallback;

public class PanelFriendsReferralActivity extends AppCompatActivity {
    private static final String TAG = "PanelFriendsReferralDialog";
    /**
     * 6 × 86,400,000 ms = 518,400,000 ms. The same value sets each new reminder and is the most a
     * stored reminder may lie in the future.
     */
    private static final long REMIND_ME_LATER_MILLISECONDS_DEFAULT = 6 * DateUtils.DAY_IN_MILLIS; // 6 days

    /**
     * Gets true only after startActivity returned without throwing. It gets false for a missing
     * user, a failed token fetch, a server error or a thrown exception.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * Filled in onCreate from the REFERRAL_LINK_KEY setting, not from the Intent. It is used by
     * getReferralText and by the Facebook share.
     */
    public String referralLink;

    /**
     * checks for conditions and show dialog if needed
     */
    public static void showIfEligible(@NonNull Activity activity) {
        // if feature is switched off stop without asking for link or anything
        if (!isFeatureEnabled()) {
            return;
        }
        // reset the dismissed flag when no referral link is stored
        if (SettingsHelper.isDismissed() && (SettingsHelper.getString(SettingsHelper.REFERRAL_LINK_KEY) == null)) {
            SettingsHelper.setDismissed(false);
        }
        // if user dismissed the activity..
        if (SettingsHelper.isDismissed()) {
            Logger2.debug(TAG, "Panel referral activity already auto show, will not pop it again");
            return;
        }
        // if user entered at least one referral user...
        if (FirebaseDbHandler.getInstance().getReferralUsers().size() > 0) {
            Logger2.debug(TAG, "The user already invited friends, not popping activity");
            return;
        }
        // if user clicked remind me later within the following 6 days (by default)
        long remindTime = SettingsHelper.getLong(SettingsHelper.REMIND_LATER_KEY);
        // Example: with now = T, a stored value of T + 10 days is more than T + 6 days, so the
        // reminder is rewritten to T + 518,400,000 ms.
        if (remindTime > (Calendar.getInstance().getTimeInMillis() + REMIND_ME_LATER_MILLISECONDS_DEFAULT)) {
            // patch for time travel - the reminder is never set further than the default period
            Logger2.debug(TAG, "Time travel, resetting reminder ");
            scheduleRemindLater();
        }
        // Example: remindTime = now + 3 days logs 259200s and returns. A time already in the past
        // goes on to show the screen.
        if (Calendar.getInstance().getTimeInMillis() < remindTime) {
            Logger2.debug(TAG, "User set remind me later ("
                    + (remindTime - Calendar.getInstance().getTimeInMillis()) / 1000L + "s" + " until next request)");
            return;
        }
        // ok show dialog
        startPanelFriendsReferralActivity(activity, panelFriendsReferralActivity -> logStartResult(panelFriendsReferralActivity));
    }

    /**
     * Copies the whole referral sentence, not just the bare link. The toast is shown before the
     * clipboard is set.
     */
    private void copyLinkToClipboard() {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.SHARE_LINK_TO_CLIPBOARD, null);
        Toast.makeText(this, R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("URL", getReferralText());
        clipboard.setPrimaryClip(clip);
    }

    private String getReferralText() {
        // referral_text_with_link is a format string. referralLink fills its argument.
        return getString(R.string.referral_text_with_link, referralLink);
    }

    private void onCopyLinkClicked(View view) {
        copyLinkToClipboard();
    }

    private void onWhatsappClicked(View view) {
        shareWithWhatsapp();
    }

    private void onTwitterClicked(View view) {
        shareWithTwitter();
    }

    private void onFacebookClicked(View view) {
        shareWithFacebook();
    }

    /**
     * All dismiss by user will prevent any future auto show.
     */
    private void onDismissClicked(View view) {
        // onDestroy still runs after finish(), but scheduleRemindLater sees this flag and writes
        // no reminder time.
        SettingsHelper.setDismissed(true);
        Logger2.debug(TAG, "Set Dismiss for referral activity");
        finish();
    }

    /**
     * No time is written here. Clearing the flag lets onDestroy, which follows finish(), store now
     * + 6 days.
     */
    private void onRemindLaterClicked(View view) {
        SettingsHelper.setDismissed(false);
        finish();
        Toast.makeText(this, "Reminder set", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs when the getIdToken task completes. The raw Task result is cast to GetTokenResult, and
     * its token is sent to ReferralServer. Each branch calls the callback exactly once.
     */
    private static void fetchTokenAndStart(Activity activity, ResultCallback callback, Task task) {
        if (task.isSuccessful()) {
            GetTokenResult tokenResult = (GetTokenResult) task.getResult();
            String idToken = tokenResult.getToken();
            ReferralServer.requestReferralLink(idToken, new ServerCallback() {
                @Override
                public void onSuccess(String result) {
                    Logger2.info(TAG, "onSuccess: " + result);
                    try {
                        // The link is saved before the screen starts because onCreate reads it
                        // from settings. Reversing these two steps would show the screen without a
                        // link.
                        SettingsHelper.putString(SettingsHelper.REFERRAL_LINK_KEY, result);
                        activity.startActivity(new Intent(activity, PanelFriendsReferralActivity.class));
                        callback.onResult(true);
                    } catch (Exception e) {
                        Logger2.errorWithThrowable(TAG, "Failed to show Activity", e);
                        callback.onResult(false);
                    }
                }

                @Override
                public void onError(String result) {
                    Logger2.debug(TAG, "onError, error: " + result);
                    callback.onResult(false);
                }
            });
        } else {
            Logger2.errorWithThrowable(TAG, "Failed to fetch ID token", task.getException());
            callback.onResult(false);
        }
    }

    private static void logStartResult(boolean result) {
        Logger2.info(TAG, "Start activity success: " + result);
    }

    /**
     * Shares the link as content with the referral_facebook_quote text through Facebook's
     * ShareDialog, hosted by this activity.
     */
    private void shareWithFacebook() {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.SHARE_WITH_FACEBOOK, null);
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setQuote(getString(R.string.referral_facebook_quote))
                .setContentUrl(Uri.parse(referralLink))
                .build();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content);
    }

    private void shareWithTwitter() {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.SHARE_WITH_TWITTER, null);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // setPackage limits the Intent to that one app. If it is not installed, startActivity
        // throws ActivityNotFoundException, which the catch turns into a toast.
        sendIntent.setPackage("com.twitter.android");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getReferralText());
        try {
            startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Could not find Twitter", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareWithWhatsapp() {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.SHARE_WITH_WHATSAPP, null);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Same pattern as the Twitter share, with the WhatsApp package.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getReferralText());
        try {
            startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Could not find Whatsapp", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the application instance exists and the remote config key
     * panel_referral_program_active is true. Both false cases are logged.
     */
    public static boolean isFeatureEnabled() {
        VLApplication vlApplication = VLApplication.getInstance();
        if (vlApplication != null){
            if (!vlApplication.getRemoteConfig().getBoolean("panel_referral_program_active")) {
                Logger2.info(TAG, "Remotely set not to show PanelFriendsReferralDialog");
                return false;
            }
        }
        else {
            Logger2.info(TAG, "VLApplication is null, not showing PanelFriendsReferralDialog");
            return false;
        }
        return true;
    }

    /**
     * Example: now = T stores T + 518,400,000. Nothing is written while the dismissed flag is set.
     */
    private static void scheduleRemindLater() {
        if (!SettingsHelper.isDismissed()) {
            long nexTimeToShow = Calendar.getInstance().getTimeInMillis() + REMIND_ME_LATER_MILLISECONDS_DEFAULT;
            Logger2.debug(TAG, "Set next remind me later to " + nexTimeToShow);
            SettingsHelper.putLong(SettingsHelper.REMIND_LATER_KEY, nexTimeToShow);
        } else {
            Logger2.info(TAG, "User dismissed the activity to not shown again");
        }
    }

    /**
     * The callback runs synchronously when a link is stored or there is no user. Otherwise it runs
     * later, after the token task and then the server reply. getIdToken(true) forces a token
     * refresh instead of using a cached one.
     */
    public static void startPanelFriendsReferralActivity(@NonNull Activity activity, @NonNull ResultCallback callback) {
        String referralLink = SettingsHelper.getString(SettingsHelper.REFERRAL_LINK_KEY);
        Logger2.info(TAG, "startPanelFriendsReferralActivity");
        if (referralLink != null) {
            try {
                activity.startActivity(new Intent(activity, PanelFriendsReferralActivity.class));
                callback.onResult(true);
            } catch (Exception e) {
                callback.onResult(false);
            }
        } else {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user == null) {
                Logger2.error(TAG, "No user...");
                callback.onResult(false);
                return;
            }
            user.getIdToken(true).addOnCompleteListener(task -> fetchTokenAndStart(activity, callback, task));
        }
    }

    /**
     * Each creation tracks SHARE_DIALOG_SHOWN. The link is read before the layout so the share
     * handlers see it.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        Logger2.debug(TAG, "onCreated");
        super.onCreate(savedInstanceState);
        referralLink = SettingsHelper.getString(SettingsHelper.REFERRAL_LINK_KEY);
        setContentView(R.layout.activity_panel_referral_program);

        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.SHARE_DIALOG_SHOWN, null);

        TextView read_more = findViewById(R.id.read_more_id);
        // LinkMovementMethod makes links in the HTML text tappable. Without it, setText would show
        // them as plain text.
        read_more.setMovementMethod(LinkMovementMethod.getInstance());
        read_more.setText(Html.fromHtml(getString(R.string.referral_read_more_html)));

        TextView referralText = findViewById(R.id.referral_text);
        referralText.setText(Html.fromHtml(getString(R.string.referral_body)));

        Button copyLinkButton = findViewById(R.id.copy_link_button);
        copyLinkButton.setOnClickListener(PanelFriendsReferralActivity.this::onCopyLinkClicked);

        ImageView whatsappShareButton = findViewById(R.id.whatsapp_share_button);
        whatsappShareButton.setOnClickListener(PanelFriendsReferralActivity.this::onWhatsappClicked);

        ImageView twitterShareButton = findViewById(R.id.twitter_share_button);
        twitterShareButton.setOnClickListener(PanelFriendsReferralActivity.this::onTwitterClicked);

        ImageView facebookShareButton = findViewById(R.id.facebook_share_button);
        facebookShareButton.setOnClickListener(PanelFriendsReferralActivity.this::onFacebookClicked);

        View dismissBtn = findViewById(R.id.button_dismiss_dialog);
        dismissBtn.setOnClickListener(PanelFriendsReferralActivity.this::onDismissClicked);

        View remindLaterBtn = findViewById(R.id.remind_me_later);
        remindLaterBtn.setOnClickListener(PanelFriendsReferralActivity.this::onRemindLaterClicked);
    }

    /**
     * Every exit from the screen, including back navigation, ends here. So any close other than
     * dismiss pushes the next auto show six days out.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        scheduleRemindLater();
        Logger2.debug(TAG, "Set reminder");
    }
}
