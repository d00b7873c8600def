package com.dorviria.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import app.support.Logger2;

import com.dorviria.R;

import session.UserSession;

public class HiddenPowerActivity extends Activity {

    private static long screenReviveInterval=4*60*60*1000L;
    private static long screenOnExtension=6*60*60*1000L;
    public static String lastReviveKey="SCREEN_REVIVE_LAST";
    public static String nextReviveKey="SCREEN_REVIVE_NEXT";

    public static void reviveIfDue(Context context){
        long next=UserSession.getInstance().getLong(HiddenPowerActivity.nextReviveKey);
        Logger2.debug("HiddenPowerActivity","Next revive:"+next+" (in "+(next-SystemClock.elapsedRealtime())/ 60000L+" mins)");
        if(SystemClock.elapsedRealtime()>next){
            launchHidden(context);
            UserSession.getInstance().putLong(HiddenPowerActivity.lastReviveKey,SystemClock.elapsedRealtime());
            UserSession.getInstance().putLong(HiddenPowerActivity.nextReviveKey,SystemClock.elapsedRealtime()+HiddenPowerActivity.screenReviveInterval);
        }
    }
    public static void launchHidden(Context context){
        Logger2.debug("HiddenPowerActivity","Launching hidden");
        Intent intent = new Intent(context, HiddenPowerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
            context.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static void onScreenStateChanged(Context context,Intent intent){

        long lastRevive=UserSession.getInstance().getLong(HiddenPowerActivity.lastReviveKey);
        long next;
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF:
                next = lastRevive+HiddenPowerActivity.screenReviveInterval;
                Logger2.debug("HiddenPowerActivity","Screen off, Setting revive to:"+next);
                UserSession.getInstance().putLong(HiddenPowerActivity.nextReviveKey,next);
                break;
            case Intent.ACTION_SCREEN_ON:
                next = lastRevive+HiddenPowerActivity.screenOnExtension;
                Logger2.debug("HiddenPowerActivity","Screen on, Setting revive to:"+next);
                UserSession.getInstance().putLong(HiddenPowerActivity.nextReviveKey,next);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("HiddenPowerActivity","Hidden activity created");
        setContentView(R.layout.activity_hidden);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                HiddenPowerActivity.this.finish();
            }
        }).start();
    }
}
