package troubleshoot;

import com.dorviria.ui.fragments.troubleshooter.TroubleshootEvents;

/**
 * How a troubleshooter page talks to TroubleshooterDialog.
 */
public interface TroubleshootListener {
    /** Moves the pager by the given number of pages (negative: back). */
    void advancePages(int pages);

    /** The member still has no connection: hand over to support and close the dialog. */
    void onLastPage();

    /** The TV box was found: start using it and close the dialog. */
    void onFinish();

    void onEvent(TroubleshootEvents troubleshootEvent);
}
