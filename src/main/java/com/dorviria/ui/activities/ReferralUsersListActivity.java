package com.dorviria.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.events.FirebaseDbHandler;
import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.model.ReferralUserElement;

import adapters.ReferralUsersAdapter;

import java.util.Collections;
import java.util.List;

public class ReferralUsersListActivity extends AppCompatActivity {


    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_users);


        findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));

        ListView listView = findViewById(R.id.list_referral_users);
        List<ReferralUserElement> referralUsers = FirebaseDbHandler.getInstance().getReferralUsers();
        Collections.sort(referralUsers, new ReferralUserElement.PaidDateComparator());

        int paid = 0;
        for (ReferralUserElement user : referralUsers) {
            if (user.getPaidStatus()) {
                paid++;
            }
        }
        if (paid >= 50) {
            referralUsers = referralUsers.subList(0, 50);
        }
        Logger2.debug("ReferralUsersListActivity", "Size: " + referralUsers.size());

        ReferralUsersAdapter adapter = new ReferralUsersAdapter(getApplicationContext(), referralUsers);
        listView.setAdapter(adapter);

    }
}
