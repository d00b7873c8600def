package troubleshoot;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.support.ButtonsHelper;
import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.ui.fragments.troubleshooter.TroubleshootEvents;

import data.ContentResolverHelper;

/**
 * Page 3: scans the home network for the TV box and waits until one is connected (or the time is up).
 */
public class SoapClient extends TroubleshootPageFragment {

    private static final String TAG = "TroubleshootSearch";
    private static final long CHECK_INTERVAL_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long searchStart;
    private boolean searching = false;

    public SoapClient() {
    }

    public SoapClient(TroubleshootListener listener) {
        super(listener);
    }

    /** How long the page waits for a connected box: setting vl.troubleshoot.search.ms (default 30 s). */
    private static long searchTimeout() {
        return Long.getLong("vl.troubleshoot.search.ms", 30000L);
    }

    @Override
    protected void setupPage() {
        titleView.setText(R.string.troubleshoot_page3_title);
        textView.setText(R.string.troubleshoot_page3_text);
        primaryButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        startSearch();
    }

    @Override
    public void onPause() {
        stopSearch();
        super.onPause();
    }

    private void startSearch() {
        Activity activity = getActivity();
        if (activity == null || searching) {
            return;
        }
        searching = true;
        titleView.setText(R.string.troubleshoot_page3_title);
        textView.setText(R.string.troubleshoot_page3_text);
        progressBar.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.INVISIBLE);
        secondaryButton.setVisibility(View.GONE);
        listener.onEvent(TroubleshootEvents.TROUBLESHOOT_SCAN_STARTED);
        ButtonsHelper.scanMediaDevices(activity);
        searchStart = SystemClock.elapsedRealtime();
        handler.postDelayed(this::checkConnection, CHECK_INTERVAL_MS);
    }

    private void stopSearch() {
        searching = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void checkConnection() {
        Activity activity = getActivity();
        if (!searching || activity == null) {
            return;
        }
        if (ContentResolverHelper.hasConnectedDevices(activity.getContentResolver())) {
            Logger2.info(TAG, "TV box connected");
            stopSearch();
            showFound();
        } else if (SystemClock.elapsedRealtime() - searchStart >= searchTimeout()) {
            Logger2.info(TAG, "No TV box connected after " + searchTimeout() + " ms");
            stopSearch();
            showNotFound();
        } else {
            handler.postDelayed(this::checkConnection, CHECK_INTERVAL_MS);
        }
    }

    private void showFound() {
        listener.onEvent(TroubleshootEvents.TROUBLESHOOT_BOX_FOUND);
        progressBar.setVisibility(View.GONE);
        textView.setText(R.string.troubleshoot_page3_found);
        primaryButton.setText(R.string.troubleshoot_done);
        primaryButton.setOnClickListener(this::onDoneClicked);
        primaryButton.setVisibility(View.VISIBLE);
    }

    private void showNotFound() {
        listener.onEvent(TroubleshootEvents.TROUBLESHOOT_BOX_NOT_FOUND);
        progressBar.setVisibility(View.GONE);
        textView.setText(R.string.troubleshoot_page3_not_found);
        primaryButton.setText(R.string.next);
        primaryButton.setOnClickListener(this::onNextClicked);
        primaryButton.setVisibility(View.VISIBLE);
        showSecondaryButton(R.string.troubleshoot_try_again, this::onTryAgainClicked);
    }

    private void onDoneClicked(View view) {
        listener.onEvent(TroubleshootEvents.TROUBLESHOOT_FINISHED);
        listener.onFinish();
    }

    private void onNextClicked(View view) {
        listener.advancePages(1);
    }

    private void onTryAgainClicked(View view) {
        startSearch();
    }
}
