package com.dorviria.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.support.Logger2;

import com.dorviria.R;

public class RateUsActivity extends AppCompatActivity {


    private void onRateClicked(View view) {

        String packageName = removeSuffix(getPackageName(), ".dev");
        Logger2.info("RateUsActivity", "packageName: " + packageName);
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException anfe) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        }
        finish();
    }

    private void onBackClicked(View v) {
        finish();
    }

    public static String removeSuffix(final String s, final String suffix) {
        if (s != null && suffix != null && s.endsWith(suffix)) {
            return s.substring(0, s.length() - suffix.length());
        }
        return s;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_us_activity);
        Button rateButton = findViewById(R.id.rate_us_button);
        rateButton.setOnClickListener(v -> onRateClicked(v));
        findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));

    }
}
