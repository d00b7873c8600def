/*
 * Inflates the welcome layout. When the session email is not "", it swaps in the welcome_text_niq
 * text, makes it scrollable and tracks Pre_Reg_Welcome_NIQ.
 */
package com.dorviria.ui.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorviria.R;
import com.dorviria.app.AppHelper;

import java.io.Serializable;

import session.UserSession;

public class WelcomeFragment extends Fragment implements Serializable {

    final String TAG = "WelcomeFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A null email also passes this check, because "".equals(null) is false.
        if (!"".equals(UserSession.getInstance().getEmail())) {
            TextView textView = view.findViewById(R.id.welcome_text);
            textView.setText(R.string.welcome_text_niq);
            // ScrollingMovementMethod lets the TextView scroll its text when it is taller than the
            // view.
            textView.setMovementMethod(new ScrollingMovementMethod());
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Pre_Reg_Welcome_NIQ, "NIQ");
        }
    }
}
