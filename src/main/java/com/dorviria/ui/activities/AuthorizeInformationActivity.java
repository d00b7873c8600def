package com.dorviria.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorviria.R;
import com.dorviria.app.VLApplication;

import pairing.DevicePairing;

public class AuthorizeInformationActivity extends Activity {
    private String deviceId = "";
    private String deviceName = "";
    private int deviceMessage = 0;

    private void setupViews() {
        findViewById(R.id.button_next).setOnClickListener(view -> onNextClicked(view));
        ((TextView) findViewById(R.id.label_auth_device_name)).setText(this.deviceName);
        TextView textView = findViewById(R.id.label_label_tv_auth_message);
        int i = this.deviceMessage;
        if (i != 0) {
            textView.setText(i);
        }
    }

    private void onNextClicked(View view) {
        DevicePairing.authorizeDevice(VLApplication.getInstance(), this.deviceId);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_auth_information);
        if (getIntent().getExtras() != null) {
            this.deviceId = getIntent().getExtras().getString("device_id");
            this.deviceName = getIntent().getExtras().getString("device_name");
            this.deviceMessage = getIntent().getExtras().getInt("device_message");
        }
        setupViews();
    }
}
