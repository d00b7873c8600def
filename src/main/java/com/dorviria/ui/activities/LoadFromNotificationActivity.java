package com.dorviria.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorviria.R;
import com.dorviria.app.AppController;
import com.dorviria.service.EligibilityManager;

import settings.SettingsHelper;

public class LoadFromNotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch(EligibilityManager.getInstance().evaluateState()){
            case DISPLAY_PRIVACY_POLICY:
                Intent polIntent=new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_privacy_policy)));
                try{
                    startActivity(polIntent);
                }catch(Exception e){}
                SettingsHelper.putLong(getContentResolver(),"privacy_policy_version",2L);
                EligibilityManager.getInstance().evaluateState();
                finish();
                break;
            default:
                AppController.checkAuthState(LoadFromNotificationActivity.this,new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
        }
    }
}
