/*
 * Lists paired media devices from the content provider through a CursorLoader, connected ones
 * first, and lets the user delete one with a long press after confirming. The scan button starts a
 * device scan and, from the third scan with nothing connected, animates the troubleshoot button
 * once. In the United States zone a connection check repeats every minute until the activity is
 * destroyed. Deleting removes a device from the provider, the media manager, the app cache and the
 * Connect SDK wrapper, and resets eligibility when none remain.
 */
package com.dorviria.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import adapters.DeviceAdapterImpl;
import app.dialogs.TroubleshooterDialog;
import data.ContentResolverHelper;
import pairing.DevicePairing;
import app.support.ButtonsHelper;
import app.support.Logger2;
import androidx.cursoradapter.widget.CursorAdapter;

import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.app.VLApplication;
import com.dorviria.mediadevice.MediaDeviceManager;
import com.dorviria.provider.ViewerUris;
import com.dorviria.service.EligibilityManager;
import com.dorviria.service.VLService;
import com.dorviria.service.VlZoneManager;

import connectsdk.ConnectSdkWrapper;

public class OpenDevicesMonitor extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    // *****************************************
    //
    // Vars
    //
    // *****************************************

    private CursorAdapter deviceAdapter;

    /**
     * Created only in the United States zone and null elsewhere, which onDestroy checks.
     */
    private Handler pollHandler;
    /**
     * Number of scan clicks so far, counted in showTroubleshooterIfNeeded.
     */
    private int startCount = 0;
    /**
     * Set once the troubleshoot button has been animated, so the animation runs at most once per
     * activity instance.
     */
    private boolean troubleshooterShown = false;


    // *****************************************
    //
    // Public Methods
    //
    // *****************************************
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // swapCursor hands back the old cursor without closing it, leaving closing to the loader
        // that owns it.
        deviceAdapter.swapCursor(cursor);
    }
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Dropping the cursor on reset stops the adapter from reading one the loader is about to
        // close.
        deviceAdapter.swapCursor(null);
    }


    // DEVICE button listeners
    private void onBackButtonClicked(View view) {
        finish();
    }

    private void onTroubleshootClicked(View view) {
        // Kept so onStop can dismiss the dialog.
        troubleshooterFragment = TroubleshooterDialog.show(this);
    }

    private void onDeleteConfirmed(String deviceId, DialogInterface dialog, int id){
        removeDevice(deviceId);
        deviceAdapter.notifyDataSetChanged();

    }
    @SuppressWarnings("unused")
    private boolean onDeviceLongClicked(AdapterView av, View convertView, int position, long id) {

        // The id and name are read from the row's text views rather than the cursor, so what those
        // views show is what gets deleted.
        final String deviceId = ((TextView) convertView.findViewById(R.id.text_device_id)).getText().toString();
        final String deviceName = ((TextView)convertView.findViewById(R.id.text_device_friendly_name)).getText().toString();

        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(this, R.style.RoundedAlertDialog)
                        .setTitle("Delete?")
                        .setMessage("Are you sure you want to remove " + deviceName)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("Ok", (dialog, which) -> onDeleteConfirmed(deviceId, dialog, which));


        alertDialogBuilder.show();
        // Returning true consumes the long press so no ordinary item click follows.
        return (true);
    }




    View.OnClickListener refreshListener;

    // *****************************************
    //
    // Methods
    //
    // *****************************************
    private void onScanClicked(Activity activity, View view){
            Logger2.info("OpenDevicesMonitor", "scanDeviceClickListener");
            // Runs before the scan starts, so every click advances startCount.
            showTroubleshooterIfNeeded();
            ButtonsHelper.scanMediaDevices(activity);


    }

    private void removeDevice(String deviceId){
            ContentResolver cr = getApplicationContext().getContentResolver();
            // The provider row goes first, so hasDevices below already sees the deletion.
            ContentResolverHelper.deleteDevice(cr, deviceId);
            if ( VLService.getInstance().getMediaDeviceManager() != null) {
                // The media device manager can be absent, so it is told only when present.
                VLService.getInstance().getMediaDeviceManager().removeDevice(deviceId);
            }
            AppHelper.getInstance().removeDeviceFromCache(deviceId);
            ConnectSdkWrapper.getInstance().removeDevice(deviceId);
            if (ContentResolverHelper.hasDevices(cr) == false){
                Logger2.debug("OpenDevicesMonitor", "Deleted all Media Devices");
                // When the last device is gone, eligibility is reset and pairing is told that
                // nothing is paired.
                EligibilityManager.getInstance().reset();

                DevicePairing.onAllDevicesRemoved(VLService.getInstance());
            }
            else {
                Logger2.debug("OpenDevicesMonitor", "still have devices.");
            }
    }

    private synchronized void showTroubleshooterIfNeeded(){
            Context context = VLApplication.getContext();
            if (context != null) {
                // startCount is read before the increment at the end, so clicks 1 and 2 see 0 and
                // 1 and pass; the third click, seeing 2, is the first that can animate. After
                // troubleshooterShown is set this block is skipped.
                if (!troubleshooterShown && startCount > 1) {
                    if (!ContentResolverHelper.hasConnectedDevices(context.getContentResolver())) {
                        Logger2.info("OpenDevicesMonitor", "Start troubleshooter activity");
                        troubleshootButton.animate().rotationX(360f).setDuration(1500);
                        troubleshooterShown = true;
                    }
                }
            }
            // Incremented even when the context is null or the button was already animated.
            startCount++;
    }

private Button troubleshootButton;
    private DialogFragment troubleshooterFragment;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args){
        // Sorting by is_connected DESC puts connected devices first; the null projection and
        // selection return every column and row.
        return new CursorLoader(this, ViewerUris.PairedDevicesColumns.CONTENT_URI,
                null, null, null, "is_connected DESC");

    }

    // *****************************************
    //
    // Lifecycle Methods
    //
    // *****************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_status);

        findViewById(R.id.back).setOnClickListener(this::onBackButtonClicked);


        // Setup troubleshoot button
        troubleshootButton = findViewById(R.id.troubleshoot_button);
        troubleshootButton.setOnClickListener(this::onTroubleshootClicked);

        // Hide troubleshoot button if not in the UK.
        if (VlZoneManager.getInstance().getZone() != VlZoneManager.VlFirebaseZone.UnitedKingdom) {
            // Outside the United Kingdom zone the troubleshoot button is removed from the layout.
            troubleshootButton.setVisibility(View.GONE);
        }


        // Set up the list of paired devices.
        final ListView listView = findViewById(R.id.list);
        deviceAdapter = new DeviceAdapterImpl(this);
        listView.setAdapter(deviceAdapter);

        // Loader id 1 is the only loader here; forceLoad starts the query straight away.
        LoaderManager.getInstance(this).initLoader(1, null, this).forceLoad();
        // Show a special empty text if there are no paired devices for us
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnItemLongClickListener(this::onDeviceLongClicked);


        refreshListener = view -> onScanClicked(this, view);
        View refreshButton = findViewById(R.id.button_refresh);
        // findViewById returns null when the layout has no such view, so the listener is attached
        // only when the button exists.
        if (refreshButton != null) {
            refreshButton.setOnClickListener(refreshListener);
        }

        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates){
            // Start handler to poll for device status
            pollHandler = new Handler();
            // The first run happens on this new thread; after that run() schedules itself again
            // through pollHandler every 60000 ms.
            new Thread(connectionCheckTask).start();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pollHandler != null) {
            // Removing pending posts ends the repeating check; otherwise the Runnable would keep
            // polling and keep a reference to the activity.
            pollHandler.removeCallbacks(connectionCheckTask);
        }
    }
    Runnable connectionCheckTask = new Runnable() {
        @Override
        public void run() {
            Logger2.info("OpenDevicesMonitor", "Run vizio connection check");
            MediaDeviceManager mediaDevice = VLService.getInstance().getMediaDeviceManager();
            if (mediaDevice!= null){
                mediaDevice.checkConnection(true);
            }
            // Posting itself again makes the check repeat about once a minute until
            // removeCallbacks is called.
            pollHandler.postDelayed(this, 60000);
        }
    };

    @Override
    protected void onStop() {
        if (null != troubleshooterFragment) {
            // dismissAllowingStateLoss is used because onStop can run after state has been saved,
            // when a plain dismiss would throw.
            troubleshooterFragment.dismissAllowingStateLoss();
        }
        super.onStop();
    }


}
