/*
 * Hosts the shopping services screen and holds static logic deciding how shopping services are
 * presented. getPresentationState derives a state from zone, device role, initialized services,
 * whether the downloader is installed, the user id prefix, entries and points. It stores changes
 * through setPresentationState in ActivityTracker, and showPromoNotification and
 * manualOpenShopping read or write the same stored state. onCreate enables ready downloader
 * services and records intent extras; once the remote config fetch ends either way, it swaps in
 * ServiceTabListFragment. A context menu offers FAQ, contact email and cookie clearing, and
 * onResume opens the welcome screen while none has been recorded.
 */
package com.dorviria.downloader.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.app.VLApplication;
import com.dorviria.eventhandlers.accessiblity.BaseAppEntry;
import com.dorviria.service.VLService;
import com.dorviria.service.VlZoneManager;

import app.databinding.ActivityMainShoppingBinding;

import session.UserSession;

import downloader.ActivityTracker;
import downloader.NotificationHelper;
import downloader.RemoteConfig;
import downloader.ServiceDefinition;

import app.events.FirebaseDbHandler;

public class MainShoppingActivity extends AppCompatActivity {


    /**
     * Set in onCreate; onKeyUp relies on it for the menu button.
     */
    private ActivityMainShoppingBinding binding;

    /**
     * In the shown code HIDE is only ever returned, never stored; the other three states are
     * written through setPresentationState or manualOpenShopping.
     */
    public enum ShoppingServicesPresentationState {
        HIDE,
        PROMO_LOCKED,
        PROMO,
        SHOW_STATUS,
    }

    /**
     * Clears every WebView cookie of this app; with a null callback the removal runs without any
     * completion notice.
     */
    public static void clearCookies() {
        Logger2.debug("MainDownloaderActivityTag", "Clearing cookies");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
    }

    private void updateDisplayedServices(Context context) {
        // Only turns display on for ready downloader services; nothing here turns it off again.
        for (ServiceDefinition serviceDefinition : ServiceDefinition.REGISTRY.values()) {

            // If its downloader service and it is ready - set bit to displayed
            if (serviceDefinition.isDownloaderService()
                    && serviceDefinition.getStateMachine(context)
                    .isReady()) {
                serviceDefinition.getStateMachine(context).setEnabled(true);
                Logger2.debug("MainDownloaderActivityTag", "Setting " + serviceDefinition.getKey() + " displayed to true");
            }
        }
    }


    private void sendContactEmail() {
        // The mailto selector limits the chooser to email apps, while the ACTION_SEND intent
        // carries the recipient, subject and body.
        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
        selectorIntent.setData(Uri.parse("mailto:"));

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"helpdesk@support.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "VL Shopping request for " + UserSession.getInstance().getUser().uid);
        // Blank lines come before the marker so the user types above the device details appended
        // below it.
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                new String("\n\n\n\n ---- Please write above this line ----\n\n" +
                "User: " + UserSession.getInstance().getUser().uid + "\n" +
                "OS Version: " + android.os.Build.VERSION.RELEASE + "\n" +
                "App Version: " + getAppVersionName() + "\n" +
                "Device: " + android.os.Build.MANUFACTURER + " "
                        + android.os.Build.MODEL + " " + android.os.Build.DISPLAY + "\n"));

        emailIntent.setSelector(selectorIntent);

        try {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
            Logger2.info("MainDownloaderActivityTag", "Sending email");
        } catch (ActivityNotFoundException ex) {
            // Thrown when no app can handle the chooser; the user only sees a toast.
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    //This makes sure we only show one notification
    static public synchronized void showPromoNotification() {
        Context context = VLApplication.getAppContext();

        if (context == null) {
            Logger2.error("MainDownloaderActivityTag", "No context to create DownloaderServices notification");
            return;
        }

        // A stored creation time above zero blocks every later call, and the synchronized method
        // keeps two threads from both passing this check.
        if (ActivityTracker.getLastPromoCreationTime(context) > 0) {
            Logger2.info("MainDownloaderActivityTag", "Notification promo already created");
            return;
        }


        if (getPresentationState(context) != ShoppingServicesPresentationState.PROMO) {
            Logger2.info("MainDownloaderActivityTag", "ServicesPresentation state is not set to Promo, not creating notification");
            return;
        }

        // Saved before the notification is shown, so the promo is not retried even if showing it
        // has no effect.
        ActivityTracker.setLastPromoCreationTime(context, System.currentTimeMillis());

        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.CREATE_VL_SHOP_NOTIFICATION,null);
        String s = RemoteConfig.getInstance().getString("downloader_notification_promo_msg");
        // An empty or null remote value falls back to the bundled string resource.
        if (s == null || "".equals(s)) {
            s = context.getString(R.string.downloader_notification_promo_msg);
        }
        NotificationHelper.showNotification(s, 0, context, AppHelper.GoogleEvents.VL_SHOP_NOTIFICATION_PRESSED.name());
        Logger2.infoForced("MainDownloaderActivityTag", "Show VL Shopping notification", true);
    }


    /**
     * Checks run in a fixed order, and the first match wins. Example: UK, main device, no
     * initialized services, stored state not PROMO, downloader absent, uid "abc", no entries,
     * points "800" stores and returns PROMO_LOCKED. A later call with 2000 points passes the same
     * checks and stores PROMO.
     */
    public static ShoppingServicesPresentationState getPresentationState(Context context) {
        //Don't show promo outside of UK
        if (VlZoneManager.getInstance().getZone()  != VlZoneManager.VlFirebaseZone.UnitedKingdom) {
            return ShoppingServicesPresentationState.HIDE;
        }

        //Hide when not the main device and no services are initialized
        if (!VLService.isMainDevice() && !ServiceListFragment.isAnyServiceInitialized(context)) {
            // A secondary device still falls through when at least one service is initialized.
            return ShoppingServicesPresentationState.HIDE;
        }
        ShoppingServicesPresentationState storedState = ActivityTracker.getPresentationState(context);

        // Any initialized service forces SHOW_STATUS. A stored SHOW_STATUS with no initialized
        // service left drops back to PROMO.
        if (storedState == ShoppingServicesPresentationState.SHOW_STATUS) {
            if (ServiceListFragment.isAnyServiceInitialized(context)) {
                return ShoppingServicesPresentationState.SHOW_STATUS;
            } else {
                return setPresentationState(context, ShoppingServicesPresentationState.PROMO);
            }
        } else if (ServiceListFragment.isAnyServiceInitialized(context)) {
            return setPresentationState(context, ShoppingServicesPresentationState.SHOW_STATUS);
        }

        //DownloaderService in already in promo
        if (storedState == ShoppingServicesPresentationState.PROMO) {
            // Once PROMO is stored, the installed, id prefix and points checks below are skipped
            // on every later call.
            return storedState;
        }

        //Don't show ads if downloader app is installed (unless locked)
        if (isDownloaderInstalled() && storedState != ShoppingServicesPresentationState.PROMO_LOCKED) {
            Logger2.info("MainDownloaderActivityTag", "Downloader App installed, not showing promo");
            return ShoppingServicesPresentationState.HIDE;
        }

        //Don't show ads to users who got the app from NIQ
        String userId = UserSession.getInstance().getUser().uid;
        if (userId.startsWith("IQ")) {
            Logger2.info("MainDownloaderActivityTag", "Not showing promo to NIQ users");
            return ShoppingServicesPresentationState.HIDE;
        }

        // Points are checked only when the user has no entries; a user with entries goes straight
        // to PROMO.
        if (UserSession.getInstance().getEntries().size() == 0) {
            int userCurrentPoints = 0;
            String userCurrentPointsString = FirebaseDbHandler.getInstance().getUserPoints();
            try {
                // A null or non-numeric string throws NumberFormatException and leaves 0 points,
                // which means locked.
                userCurrentPoints = Integer.parseInt(userCurrentPointsString);
            } catch (NumberFormatException e) {
                Logger2.info("MainDownloaderActivityTag", "Failed to parse current user points: " + userCurrentPointsString);
            }

            //User doesn't have enough points to open promo
            if (userCurrentPoints < 1500) {
                Logger2.info("MainDownloaderActivityTag", "User did not reached min points to open promo, set to locked");
                return setPresentationState(context, ShoppingServicesPresentationState.PROMO_LOCKED);
            }
        }

        return setPresentationState(context, ShoppingServicesPresentationState.PROMO);
    }



    private String getAppVersionName() {
        // Returned when the app's own package info cannot be read.
        String versionName = "unknown";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Serves both onCreate and onNewIntent. A tab is stored only when it is zero or more, and any
     * FROM_NOTIFICATION string is tracked as an event name.
     */
    private void handleIntentExtras(Bundle b) {

        if (b == null) {
            Logger2.debug("MainDownloaderActivityTag", "No bundle");
            return;
        }
        int tab = b.getInt("tab", -1);
        Logger2.debug("MainDownloaderActivityTag", "requested tab:" + tab);

        if (tab > -1) {
            Logger2.debug("MainDownloaderActivityTag", "onCreate - Setting tab to:" + tab);

            ActivityTracker.setLastTab(this.getApplicationContext(), tab);

        }
        String fromNotification = b.getString("FROM_NOTIFICATION");

        if (fromNotification != null) {
            Logger2.debug("MainDownloaderActivityTag", "Event from notification: " + fromNotification);
            AppHelper.getInstance().trackEventInternal(fromNotification,null);
        }
    }

    public static boolean isDownloaderInstalled() {
        // Counts as installed only when a positive version code is returned for the downloader
        // package.
        return BaseAppEntry.getVersionCode("com.dorviria.downloader") > 0;
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs before the layout exists and uses the application context, so ready services are
        // enabled before any fragment lists them.
        updateDisplayedServices(getApplicationContext());
        handleIntentExtras(getIntent().getExtras());

        binding = ActivityMainShoppingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Make the view rounded
        View v = findViewById(R.id.shopping_fragment_container);
        // Clips child content to the container's background outline, which gives the rounded
        // corners.
        v.setClipToOutline(true);

        // A tap opens the menu; registerForContextMenu also lets a long press open it and routes
        // its items to onContextItemSelected.
        binding.menuButton.setOnClickListener(this::openContextMenu);
        registerForContextMenu(binding.menuButton);

        binding.backButton.setOnClickListener(this::onCloseClick);

        Logger2.info("MainDownloaderActivityTag", "Have User:" + UserSession.getInstance().getUser().uid);

        // Both callbacks show the list, so the fragment appears whether or not the fetch succeeds.
        RemoteConfig.getInstance().fetch(new RemoteConfig.ConfigListener() {
            void showServiceList() {
                try {
                    getSupportFragmentManager().beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.shopping_fragment_container, ServiceTabListFragment.class, null)
                            .commit();
                } catch (IllegalStateException e) {
                    // A commit after the activity state is saved throws IllegalStateException; it
                    // is logged and the fragment is not shown.
                    Logger2.warn("MainDownloaderActivityTag", "Error changing fragment to ServiceList:" + e.getLocalizedMessage());
                }

            }

            @Override
            public void onSuccess() {
               showServiceList();
            }

            @Override
            public void onFailure() {
                showServiceList();
            }
        });

        // Shown at once, before the fragment transaction has run.
        binding.shoppingFragmentContainer.setVisibility(View.VISIBLE);


        VlZoneManager.getInstance().logEvent("MAIN_ACTIVITY", null);


    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.downloader_menu, menu);

        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.faq) {

            String url = getString(R.string.FAQ_URL);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            this.startActivity(i);
            VlZoneManager.getInstance().logEvent("MENU_FAQ", null);

            return true;
        } else if (itemId == R.id.contact_us) {

            this.sendContactEmail();
            VlZoneManager.getInstance().logEvent("CONTACT_US", null);

            return true;
        } else if (itemId == R.id.clear_cookies) {

            clearCookies();
            return true;
        } else {

            // Items this activity does not handle go to the default handling.
            return super.onContextItemSelected(item);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware menu key opens the same context menu as the on-screen button.
            case KeyEvent.KEYCODE_MENU:
                openContextMenu(binding.menuButton);
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(@SuppressLint("UnknownNullness") Intent intent) {
        super.onNewIntent(intent);

        // Extras come from the new intent; getIntent() still returns the original because
        // setIntent is not called.
        handleIntentExtras(intent.getExtras());
    }



    @Override
    protected void onResume() {
        Logger2.info("MainDownloaderActivityTag", "onResume");
        super.onResume();


        // A stored value of 0 means no welcome has been recorded; the welcome screen opens on
        // every resume while it stays 0.
        if (ActivityTracker.getLastWelcomeShown(this) ==0){
            Intent intent = new Intent(this, ShoppingWelcomeActivity.class);
            startActivity(intent);
        }
    }

    private static ShoppingServicesPresentationState setPresentationState(Context context, ShoppingServicesPresentationState state) {
        // An event is tracked on every call, even when the state does not change, e.g.
        // "SHOP_STATE_CHANGE_PROMO".
        AppHelper.getInstance().trackEventInternal("SHOP_STATE_CHANGE_" + state.name(),null);
        ActivityTracker.setPresentationState(context, state);
        return state;
    }

    //This allows opening the VL shopping menu manually by setting the stored state to promo
    static public boolean manualOpenShopping(Context context) {
        // Returns true on every path, including a null context where nothing is written.
        if (context == null) {
            Logger2.warn("MainDownloaderActivityTag", "Context is null, not setting VLShopping state to promo");
            return true;
        }
        // Writes PROMO directly, without a tracking event, but never overwrites SHOW_STATUS; a
        // later getPresentationState then keeps PROMO while no service is initialized.
        if (ActivityTracker.getPresentationState(context) != MainShoppingActivity.ShoppingServicesPresentationState.SHOW_STATUS) {
            ActivityTracker.setPresentationState(context, ShoppingServicesPresentationState.PROMO);
            Logger2.info("MainDownloaderActivityTag", "manualOpenVLShopping success");

        } else {
            Logger2.info("MainDownloaderActivityTag", "manualOpenVLShopping - already set to show status");
        }

        return true;
    }
}
