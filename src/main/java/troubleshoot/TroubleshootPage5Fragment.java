package troubleshoot;

import android.view.View;

import com.dorviria.R;
import com.dorviria.ui.fragments.troubleshooter.TroubleshootEvents;

/**
 * Page 5: still no connection, contact support.
 */
public class TroubleshootPage5Fragment extends TroubleshootPageFragment {

    public TroubleshootPage5Fragment() {
    }

    public TroubleshootPage5Fragment(TroubleshootListener listener) {
        super(listener);
    }

    @Override
    protected void setupPage() {
        titleView.setText(R.string.troubleshoot_page5_title);
        textView.setText(R.string.troubleshoot_page5_text);
        primaryButton.setText(R.string.troubleshoot_contact_support);
        primaryButton.setOnClickListener(this::onContactClicked);
    }

    private void onContactClicked(View view) {
        listener.onEvent(TroubleshootEvents.TROUBLESHOOT_CONTACT_SUPPORT);
        listener.onLastPage();
    }
}
