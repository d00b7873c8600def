package com.dorviria.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.dorviria.Consts;
import com.dorviria.R;

import session.UserSession;

public class AboutActivity extends AppCompatActivity {
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.aboutVersion)).setText(Consts.VERSION_NAME);
        findViewById(R.id.firebase_id_container).setVisibility(View.GONE);
        if (Consts.SHOW_FIREBASE_ID) {
            findViewById(R.id.firebase_id_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.firebase_id_text)).setText(FirebaseAuth.getInstance().getUid());
        }
        ((TextView) findViewById(R.id.text_id)).setText(UserSession.getInstance().getUser().uid);
        TextView textView = findViewById(R.id.about_body);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(getString(R.string.about_body), Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(getString(R.string.about_body)));
        }
        ((TextView) findViewById(R.id.opensource_licenses)).setText(Html.fromHtml(getString(R.string.about_opensource_license)));
        findViewById(R.id.back).setOnClickListener(view -> onBackClicked(view));
    }
}
