/*
 * Lets the user type the PIN a device shows and pair with it; the device id and name come from
 * intent extras. Opening the screen clears that device's pairing notification and asks for a PIN,
 * and Next sends the typed PIN through DevicePairing. The answer comes back as a broadcast,
 * received only between onStart and onStop. handlePairResponse then either records and connects
 * the device and leaves, or requests a new PIN and shows the error.
 */
package com.dorviria.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import data.ContentResolverHelper;
import pairing.DevicePairing;
import app.support.NotificationHelper;

import com.dorviria.R;
import com.dorviria.app.AppController;

import java.util.List;

public class PairActivity extends Activity {

    // *******************************************************
    //
    // Variables
    //
    // *******************************************************
    private String deviceName;
    /**
     * Set from the device_id extra; stays null when the intent has no extras.
     */
    private String deviceId;
    ProgressBar progressBar;

    private EditText pinEdit;
    private TextView pinLabel;
    private Button refreshPinButton;
    private TextView deviceNameLabel;
    private ImageButton nextButton;


    private void submitPin(String pin) {

        // An empty PIN is not sent; the loading state set by the Next button is undone so the user
        // can type again.
        if (pin.length() == 0) {
            Toast.makeText(this, R.string.error_enter_pin, Toast.LENGTH_SHORT).show();
            pinLabel.setVisibility(View.VISIBLE);
            pinEdit.setVisibility(View.VISIBLE);
            setLoading(false);
        }
        else {
            // The answer arrives later through responseReceiver, and loading stays on until then.
            DevicePairing.sendPin(this, deviceId, pin);
        }
    }

    private BroadcastReceiver responseReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handlePairResponse(intent);
        }
    };

    private void handlePairResponse(Intent intent) {
        boolean pairAccepted = false;
        Bundle extras = intent.getExtras();

        // Broadcasts without extras, and commands other than the pairing result, are ignored.
        if (extras == null)
            return;

        int command = extras.getInt("COMMAND", 0);
        if (command == DevicePairing.CMD_PAIRING_RESULT) {
            setLoading(false);

            // CHECK TO SEE IF PAIR WAS ACCEPTED OR NOT
            pairAccepted = extras.getBoolean("BOOLEAN");

            if (pairAccepted) {
                // UPDATE State
                ContentResolverHelper.savePairedDevice(getContentResolver(), deviceId, deviceName, "");
                ContentResolverHelper.markPaired(getContentResolver(), deviceId);

                DevicePairing.savePin(this, deviceId, pinEdit.getText().toString());

                DevicePairing.updatePairingState(this);

                DevicePairing.saveDevice(this, deviceId);
                DevicePairing.connectDevice(this, deviceId);

                // If we are in the pairing activity when new pairing is successful, then leave.
                finish();

                // finish only schedules the close, so this code still runs.
                List<String> devices = ContentResolverHelper.getPairedDeviceIds(getContentResolver());
                // Any paired device in the provider is enough; the hand-off uses this activity's
                // device id and reads its name back from the provider.
                if (devices.size() > 0){
                    // The local copy shadows the field and has the same value.
                    String deviceId = this.deviceId;
                    String deviceName = ContentResolverHelper.getDeviceValue(getContentResolver(), deviceId, "device_name");
                    AppController.onDevicePaired(this, deviceId, deviceName);
                }
            }
            else {
                // A new PIN is requested before the error is shown, so the device displays a fresh
                // code.
                DevicePairing.requestPin(this, deviceId);

                // PAIR WAS UNSUCCESSFUL.  SHOW AN ERROR
                String error = extras.getString("STRING");
                boolean invalidPinError = false;
                // A missing error string means a wrong PIN: the default message is shown and the
                // screen stays for another try; any supplied string ends the attempt below.
                if (error == null) {
                    error = "PIN is invalid, please try again";
                    invalidPinError = true;
                }

                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                pinEdit.setText("");
                pinLabel.setVisibility(View.VISIBLE);
                pinEdit.setVisibility(View.VISIBLE);

                // If we have an more error (not invalid pin) then go back to device list
                if (invalidPinError == false) {
                    // Clears this device's stored pairing state before returning to the device
                    // list.
                    ContentResolverHelper.clearPairingState(getContentResolver(), deviceId);
                    finish();
                }
            }
        }
    }

    private void clearPairNotification(){
        int notificationId = ContentResolverHelper.getNotificationId(getContentResolver(), deviceId);
        // -1 means no notification id is stored for this device.
        if (notificationId != -1) {
            NotificationHelper notificationHelper = new NotificationHelper(this);
            notificationHelper.cancel(notificationId);
        }
        // Opening the screen always requests a PIN so the device shows one to type.
        DevicePairing.requestPin(this, deviceId);
    }

    private void initViews() {
        progressBar = findViewById(R.id.pair_progress);
        progressBar.setVisibility(View.GONE);

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        nextButton = findViewById(R.id.button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next does nothing when no device_name extra was given.
                if (deviceName != null) {
                    setLoading(true);
                    submitPin(pinEdit.getText().toString());
                }
            }
        });

        refreshPinButton = findViewById(R.id.pair_btn_refresh_pin);
        refreshPinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DevicePairing.requestPin(PairActivity.this, deviceId);
            }
        });


        deviceNameLabel = findViewById(R.id.pair_label_device_name);
        deviceNameLabel.setText(deviceName);

        pinLabel = findViewById(R.id.pair_label_edit_device_pin);
        pinEdit = findViewById(R.id.pair_edit_device_pin);
        pinLabel.setVisibility(View.VISIBLE);
        pinEdit.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        // Starts idle, with the progress bar hidden and input enabled.
        setLoading(false);
    }




    // *******************************************************
    //
    // Listeners
    //
    // *******************************************************
    private void onBackClicked(View view) {

        finish();
    }


    /**
     * While loading, Next and the PIN field are disabled so a second PIN cannot be sent before the
     * first answer arrives.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            nextButton.setEnabled(false);
            pinEdit.setEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            nextButton.setEnabled(true);
            pinEdit.setEnabled(true);
        }
    }

    // *******************************************************
    //
    // Lifecycle Methods
    //
    // *******************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pair);

        if (getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString("device_id");
            deviceName = getIntent().getExtras().getString("device_name");
        }
        // clearPairNotification runs before initViews and needs only deviceId from the extras.
        clearPairNotification();
        initViews();
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so results are handled only while the
        // screen is visible; RECEIVER_NOT_EXPORTED shuts out broadcasts from other apps.
        ContextCompat.registerReceiver(this, responseReceiver,
                new IntentFilter("com.dorviria.service.RESPONSE"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        // Mirrors the registration in onStart; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(responseReceiver);
        super.onStop();
    }


}
