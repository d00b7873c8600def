package troubleshoot;

import android.view.View;

import com.dorviria.R;
import com.dorviria.ui.fragments.troubleshooter.TroubleshootEvents;

/**
 * Page 4: restart the TV box, then search again (back to page 3) or go on to support.
 */
public class TroubleshootPage4Fragment extends TroubleshootPageFragment {

    public TroubleshootPage4Fragment() {
    }

    public TroubleshootPage4Fragment(TroubleshootListener listener) {
        super(listener);
    }

    @Override
    protected void setupPage() {
        titleView.setText(R.string.troubleshoot_page4_title);
        textView.setText(R.string.troubleshoot_page4_text);
        primaryButton.setText(R.string.troubleshoot_try_again);
        primaryButton.setOnClickListener(this::onTryAgainClicked);
        showSecondaryButton(R.string.next, this::onNextClicked);
    }

    private void onTryAgainClicked(View view) {
        listener.onEvent(TroubleshootEvents.TROUBLESHOOT_BOX_RESTARTED);
        listener.advancePages(-1);
    }

    private void onNextClicked(View view) {
        listener.advancePages(1);
    }
}
