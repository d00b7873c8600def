package troubleshoot;

import android.view.View;

import com.dorviria.R;
import com.dorviria.ui.fragments.troubleshooter.TroubleshootEvents;

/**
 * Page 1: the TV and the TV box must be switched on.
 */
public class TroubleshootPage1Fragment extends TroubleshootPageFragment {

    public TroubleshootPage1Fragment() {
    }

    public TroubleshootPage1Fragment(TroubleshootListener listener) {
        super(listener);
    }

    @Override
    protected void setupPage() {
        titleView.setText(R.string.troubleshoot_page1_title);
        textView.setText(R.string.troubleshoot_page1_text);
        primaryButton.setText(R.string.next);
        primaryButton.setOnClickListener(this::onNextClicked);
    }

    private void onNextClicked(View view) {
        listener.onEvent(TroubleshootEvents.TROUBLESHOOT_BOX_ON);
        listener.advancePages(1);
    }
}
