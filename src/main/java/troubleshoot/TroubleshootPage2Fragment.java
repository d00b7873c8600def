package troubleshoot;

import android.view.View;

import com.dorviria.R;
import com.dorviria.service.NetworkManager;
import com.dorviria.ui.fragments.troubleshooter.TroubleshootEvents;

/**
 * Page 2: the phone must be on the same Wi-Fi as the TV box.
 */
public class TroubleshootPage2Fragment extends TroubleshootPageFragment {

    public TroubleshootPage2Fragment() {
    }

    public TroubleshootPage2Fragment(TroubleshootListener listener) {
        super(listener);
    }

    @Override
    protected void setupPage() {
        titleView.setText(R.string.troubleshoot_page2_title);
        primaryButton.setText(R.string.next);
        primaryButton.setOnClickListener(this::onNextClicked);
        updateWifiText();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateWifiText();
    }

    private boolean isWifiConnected() {
        return NetworkManager.getInstance().isWifiConnected();
    }

    private void updateWifiText() {
        if (textView == null) {
            return;
        }
        if (isWifiConnected()) {
            textView.setText(R.string.troubleshoot_page2_text);
        } else {
            textView.setText(R.string.cannot_scan_media_devices_no_wifi);
        }
    }

    private void onNextClicked(View view) {
        if (isWifiConnected()) {
            listener.onEvent(TroubleshootEvents.TROUBLESHOOT_SAME_WIFI);
            listener.advancePages(1);
        } else {
            listener.onEvent(TroubleshootEvents.TROUBLESHOOT_NO_WIFI);
            updateWifiText();
        }
    }
}
