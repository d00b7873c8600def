/*
 * Shows the GDPR screen: onViewCreated fills the bottom text from an HTML string resource with
 * tappable links and, on Android 9 and later, rebuilds the item list with coloured bullets, then
 * keeps the scroll view for onResume. On the first resume a one-shot pre-draw listener checks,
 * once layout is done, whether that scroll view can move up or down and logs the result.
 */
package com.dorviria.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.LineHeightSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;

import app.support.Logger2;

import com.dorviria.R;

/**
 * The fragment displays the GDPR content
 */
public class GdprFragment extends Fragment {

    private static final String TAG = "GdprFragment";

    /**
     * Set in onViewCreated, which runs before onResume, so the listener registered in onResume
     * gets a non-null view.
     */
    private ScrollView scrollView;
    /**
     * Cleared on the first onResume so the scroll check is registered once per fragment instance
     * rather than on every resume.
     */
    private boolean   scrollCheckPending = true;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.gdpr_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    synchronized public void onResume() {
        super.onResume();
        if (scrollCheckPending) {
            scrollCheckPending = false;
            final ScrollView sv = scrollView;
            // Waits for the next pre-draw so the check sees measured content; before layout
            // canScrollVertically reports false both ways.
            OneShotPreDrawListener.add(sv, () -> {
                if (!sv.canScrollVertically(1) && !sv.canScrollVertically(-1)) {
                    Logger2.info(TAG, "User cannot scroll, setting arrow image to Invisible");
                } else {
                    Logger2.info(TAG, "User can scroll, setting arrow image to Visible");
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        TextView txt = view.findViewById(R.id.gdpr_text_bottom);
        if (txt != null) {
            // The link movement method is what lets taps on links inside the Html-built text open
            // them.
            txt.setMovementMethod(LinkMovementMethod.getInstance());
            txt.setText(Html.fromHtml(getString(R.string.gdpr_text_bottom)));
            txt.setEnabled(true);
        }

        // The three-argument BulletSpan needs API 28; older devices keep the item text from the
        // layout unchanged.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && getActivity() != null) {
            TextView txt_bullets = view.findViewById(R.id.gdpr_items);
            Logger2.info(TAG, "Setting pretty bullets");

            // Without DOTALL, ".*" stops at line ends, so each line loses everything up to its
            // last "• "; e.g. "• A\n• B" becomes "A\nB" and splits into ["A", "B"].
            String[] items = getString(R.string.gdpr_items).replaceAll(".*\u2022 ", "").split("\n");

            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (String string : items) {
                // Add spans to the text
                builder.append(string, new BulletSpan(50,
                                ContextCompat.getColor(getActivity(), R.color.buttons), 17),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Remember about newlines
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    builder.append("\n", new LineHeightSpan.Standard(80), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    builder.append("\n");

            }
            txt_bullets.setText(builder);
        }

        scrollView = view.findViewById(R.id.scrollView);
    }
}
