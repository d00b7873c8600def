/*
 * Walks the user through granting fine location and, on Android 10 and later, background location
 * and activity recognition, then hands off to the next setup screen. The Next button starts a
 * request chain that depends on the version: Android 10 and below ask for everything in one batch.
 * Later versions ask for foreground permissions first and background location in a second step,
 * with a dialog when the system wants a rationale. Results arrive in onRequestPermissionsResult:
 * full success runs completeSetup, and refusal offers the app settings page or a skip. Whenever
 * the user is sent off to grant background location, a worker thread polls the permission state
 * and moves on by itself once it is granted, so completeSetup and the poll can both try to leave
 * the screen.
 */
package com.dorviria.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import popup.PopupNotifier;
import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.app.AppController;
import com.dorviria.app.AppHelper;
import com.dorviria.service.EligibilityManager;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LocationPermissionActivity extends FragmentActivity {


    /**
     * Walkthrough text picked per Android version in onCreate and shown by the help dialog; it
     * stays empty until onCreate runs.
     */
    private String helpText = "";
    /**
     * One listener serves both the Next button and the help link; onButtonClicked tells them apart
     * by view id.
     */
    private final View.OnClickListener clickListener = this::onButtonClicked;
    private static final String TAG = "LocationPermissionActivity";
    /**
     * Request codes passed to requestPermissions so onRequestPermissionsResult can tell the
     * foreground batch from the background-only request.
     */
    private static final int REQUEST_LOCATION = 5000;
    private static final int REQUEST_BACKGROUND_LOCATION = 5001;

    @Override
    protected void onResume() {
        super.onResume();

        Logger2.debug(TAG, "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger2.debug(TAG, "onStart");
    }

    /*
    Only ask this permission after we have already been granted FINE_LOCATION
     */
    private boolean checkBackgroundLocation(){
        // Returns true only when background location is already held. Both other branches start an
        // asynchronous step and return false, so the caller must wait for the permission callback
        // or the poll.
        if (checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Logger2.debug(TAG, "Have Background Location");
            return true;
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // When the system asks for no rationale the request goes out at once, and polling
            // starts too, so a grant is noticed by the worker thread as well as by
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_BACKGROUND_LOCATION);
            startPermissionPolling();
        } else {
            // Show dialog to explain the need for Background Location
            String locationTitle = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) ? "Allow all the time": getPackageManager().getBackgroundPermissionOptionLabel().toString();
            String dialogMessage    = "Location information is required" +
                    " to understand your purchase behaviour." +
                    "\n\n" +
                    "Please open the app's settings " +
                    "and then select \"" + locationTitle + "\"." +
                    "\n\n" +
                    "The \"Approve\" button should take you to" +
                    " the app's Settings page";


            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(this, R.style.RoundedAlertDialog)
                            .setTitle("Allow Background Location")
                            .setMessage(dialogMessage)
                            .setPositiveButton(
                                    R.string.approve,
                                    (dialog, id) -> { onBackgroundApproved(Manifest.permission.ACCESS_BACKGROUND_LOCATION, dialog, id);
                            })
                            .setNegativeButton(
                                    R.string.skip,
                                    (dialog, id) -> onBackgroundSkipped(dialog, id));

            AlertDialog alertDialog = alertDialogBuilder.create();
            // Touches outside do not dismiss the dialog, so the user has to choose Approve or
            // Skip.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

        }
        return false;
    }

    private void completeSetup(){
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Location_Permission_All_OK, null);

        EligibilityManager.getInstance().checkEligibility();

        // proceedToNextScreen from the poll may already have called finish; isFinishing then skips
        // a second hand-off, while finish is still called here.
        if (!isFinishing()) AppController.onSetupComplete(LocationPermissionActivity.this); // else the poll moved on already
        finish();
    }

    /**
     * True when fine location is held and, on Android 10 or later, background location too; below
     * Android 10 fine location alone counts. Example: on API 29 with only fine location granted
     * this returns false.
     */
    public static boolean isLocationPermissionGranted(Context context){
        return  ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
    /**
     * Performs the same check as isLocationPermissionGranted; the poll uses one for its loop
     * condition and the other for its final decision.
     */
    public static boolean hasLocationPermissions(Context context) {
        return  ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);

        // Init ui with location options.
        PopupNotifier.showHeader(this, R.drawable.ic_popup_1_of_4, R.string.popup_location_header);
        TextView setupTitle = findViewById(R.id.setup_title);
        setupTitle.setText(R.string.location_access);
        setupTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0);
        TextView headline = findViewById(R.id.setup_headline);
        headline.setText(R.string.location_call_to_action);
        GifImageView videoView = findViewById(R.id.video_explanation);
        // Picks the help text and animation by exact API level: 29 gets v10, 30 gets v11, and 31
        // to 33 share v12. Any other level, older or newer, falls to v9; for example, API 34 shows
        // the v9 walkthrough.
        switch(Build.VERSION.SDK_INT){
            case Build.VERSION_CODES.Q:
                // Instructions for Android 10.
                helpText = getString(R.string.location_permission_walkthrough_v10);
                videoView.setImageResource(R.drawable.location_permission_v10);
                break;
            case Build.VERSION_CODES.R:
                // Instructions for Android 11.
                helpText = getString(R.string.location_permission_walkthrough_v11);
                videoView.setImageResource(R.drawable.location_permission_v11);
                break;
            case Build.VERSION_CODES.S:
            case Build.VERSION_CODES.S_V2:
            case Build.VERSION_CODES.TIRAMISU:
                // Instructions for Android 12 and 13.
                helpText = getString(R.string.location_permission_walkthrough_v12);
                videoView.setImageResource(R.drawable.location_permission_v12);
                break;
            default:
                // Instructions for Android 9 or below and any other version.
                helpText = getString(R.string.location_permission_walkthrough_v9);
                videoView.setImageResource(R.drawable.location_permission_v9);
                break;

        }
        ((Button) findViewById(R.id.button_next)).setOnClickListener(clickListener);
        findViewById(R.id.show_help).setOnClickListener(clickListener);
        TextView textView = findViewById(R.id.setup_extra_text);
        textView.setText(R.string.location_permission_gdpr);
        // INVISIBLE hides the skip button but keeps its layout space.
        findViewById(R.id.button_skip).setVisibility(View.INVISIBLE);



        // If permissions were granted earlier, the screen is left at once, without the tracking
        // event and eligibility check that completeSetup runs.
        if (hasLocationPermissions(this)){
            proceedToNextScreen();
        }
    }




    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permission, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                Boolean allGood = true;
                // A single denied entry counts as failure, so from Android 10 refusing only
                // activity recognition, which is part of this batch, also leads to the denied
                // dialog.
                for (int result : grantResults) {
                    if (result !=  PackageManager.PERMISSION_GRANTED) {
                        allGood = false;
                        break;
                    }
                }
                if (allGood) {
                    Logger2.debug(TAG, "Foreground Permission Granted");
                    AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Location_Permission_Foreground_OK, null);
                    // Below Android 10 fine location is all that is needed. On Android 10 the
                    // batch already held background location, so the check passes; above it, a
                    // missing grant starts the background step and completeSetup waits for that
                    // result.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        completeSetup();
                    } else if (checkBackgroundLocation()) {
                        // We already have All location permission so continue.
                        completeSetup();
                    }
                } else {
                    showPermissionDeniedDialog();
                }
                break;
            case REQUEST_BACKGROUND_LOCATION:

                // allGood is the variable declared in the previous case; all cases of a switch
                // share one scope, so it is reassigned here rather than redeclared.
                allGood = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGood = false;
                        break;
                    }
                }
                if (allGood) {
                    Logger2.debug(TAG, "Background Permission Granted");

                    completeSetup();
                } else {
                    showPermissionDeniedDialog();
                }
                break;
            default:
                // Request codes other than the two above are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permission, grantResults);
        }
    }

    /**
     * dialog and id are unused and only match the dialog listener shape; the permission is
     * requested again and the same polling starts as on the direct request path.
     */
    private void onBackgroundApproved(final String permission, DialogInterface dialog, int id){
        requestPermissions(new String[]{ permission }, REQUEST_BACKGROUND_LOCATION);
        startPermissionPolling();
    }
    /**
     * Skipping background location leaves without completeSetup, so no success event or
     * eligibility check runs.
     */
    private void onBackgroundSkipped(DialogInterface dialog, int id){
        proceedToNextScreen();
    }

    /**
     * Static with the DialogInterface.OnClickListener shape so it can be passed as a method
     * reference.
     */
    private static void dismissDialog(DialogInterface dialog, int id){
        dialog.cancel();
    }

    private void onButtonClicked(View view) {
        // Any view other than the help link is treated as the Next button.
        if (view.getId() == R.id.show_help){

            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(this, R.style.RoundedAlertDialog)
                            .setTitle(R.string.instructions)
                            .setIcon(R.drawable.checked_img)
                            .setMessage(helpText)
                            .setPositiveButton("Approve", LocationPermissionActivity::dismissDialog);
            alertDialogBuilder.create().show();

        }
        else {

            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Location_Permission_Start, null);
            requestLocationPermissions();
        }
    }


    /**
     * Next button of the denied dialog: sends the user to this app's settings page.
     */
    private void onRetryConfirmed(DialogInterface dialog, int id){
        openAppSettings();
    }

    /**
     * Skip button of the denied dialog: leaves the screen without the permissions.
     */
    private void onErrorSkipped(DialogInterface dialog, int id){
        proceedToNextScreen();
    }

    /**
     * Runs on the thread from startPermissionPolling, checking every 250 ms, so the 120000 ms
     * limit allows about 480 checks before it stops.
     */
    private void waitForBackgroundPermission(){
        long startTime = SystemClock.elapsedRealtime();
        // Poll for background location permission, giving up after 2 minutes.
        while (!isLocationPermissionGranted(this) && (SystemClock.elapsedRealtime() - startTime < 120000)){
            try {
                Thread.sleep(250);
            } catch (InterruptedException ignored) {
            }
        }
        Logger2.debug(TAG, "Finished loop");
        // The loop may have ended on timeout, so the permission is read again; on timeout nothing
        // happens and the screen stays as it is.
        if (hasLocationPermissions(this)) {
            // Screen changes must run on the main thread; isFinishing drops the hand-off when
            // completeSetup or a skip has already left the screen.
            runOnUiThread(() -> { if (!isFinishing()) proceedToNextScreen(); });
        }
    }

    private void proceedToNextScreen(){
        // The handle_error extra, false when absent, chooses between continuing setup and opening
        // the error notification screen.
        if (!this.getIntent().getBooleanExtra("handle_error", false)) {
            Intent intent = new Intent(getApplicationContext(), SetupUsageActivity.class);
            // CLEAR_TOP clears activities above an existing SetupUsageActivity in the task instead
            // of stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), UserErrorNotificationActivity.class);
            startActivity(intent);
        }
        finish();

    }
    private void openAppSettings(){

        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Location_Permission_Retry, null);
        // Targets this app's own system details page through a package: URI built from its package
        // name.
        Intent foreground = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));

        foreground.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK starts the settings page in a task of its own.
        foreground.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(foreground);
        }
        catch (Exception e) {
            // Some android can't handled this intent so we just skip to the next screen.
            proceedToNextScreen();
            return;
        }
        // Polling starts only when settings actually opened, so a grant made there moves the
        // screen on.
        startPermissionPolling();
    }


    private void showPermissionDeniedDialog()
    {
        Logger2.debug(TAG, "Permission Denied");
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Location_Permission_Denied, null);
        // Android 10 and later get a message that mentions background access; older versions get
        // the simpler one.
        int messageId = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ?
                R.string.location_permission_denied_v10 : R.string.location_permission_denied_v9;
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(this, R.style.RoundedAlertDialog)
                    .setTitle("Location Permission")
                    .setIcon(R.drawable.ic_status_warning)
                    .setMessage(messageId)
                .setPositiveButton(R.string.next, this::onRetryConfirmed)
                .setNegativeButton(R.string.skip, this::onErrorSkipped);

        alertDialogBuilder.create().show();
    }

    /**
     * Used up to Android 10. Fine location is requested when missing, and on exactly Android 10
     * background location and activity recognition join the same batch. When every listed
     * permission is already held, no request is made and no result callback follows.
     */
    private void requestForegroundPermissions(){
        List<String> permissionsRequested = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsRequested.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // requesting android 10 permissions.
            if (checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequested.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequested.add(Manifest.permission.ACTIVITY_RECOGNITION);
            }
        }

        if (permissionsRequested.size() >  0) {
            requestPermissions(permissionsRequested.toArray(new String[0]), REQUEST_LOCATION);
        }

    }

    private void requestPermissionsAndroid10(){
        // We can ask location permissions (NOT Background) together since Android 11

        List<String> permissionsRequested = new ArrayList<>(4);

        // Only reached above Android 10, so this check always passes here. An empty list below
        // means both permissions are already held, and the flow goes straight to the background
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // requesting android 10 and onwards permissions.
            if (checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequested.add(Manifest.permission.ACTIVITY_RECOGNITION);
            }
        }

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsRequested.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Call request if we have something to request.
        if (!permissionsRequested.isEmpty()){
            requestPermissions(permissionsRequested.toArray(new String[0]), REQUEST_LOCATION);
        }
        else {
            checkBackgroundLocation();
        }
    }
    private void requestLocationPermissions() {

        // The split is at API 29: for example, API 29 uses requestForegroundPermissions and API 30
        // uses requestPermissionsAndroid10.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            requestForegroundPermissions();
        } else {
            requestPermissionsAndroid10();
        }
    }
    private void startPermissionPolling(){
        // Each call starts a new thread, so several polls can run at once, each ending on a grant
        // or on its own timeout.
        new Thread(this::waitForBackgroundPermission).start();
    }
}
