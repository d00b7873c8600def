package notifications;

import com.dorviria.app.VLApplication;
import com.dorviria.downloader.ui.MainShoppingActivity;
import com.dorviria.service.EligibilityManager;

import downloader.NotificationHelper;

/**
 * Started by VLService.onCreate: brings the member-facing status (the eligibility state behind the service's
 * notification) up to date as the service starts, and fires the shopping notifications that are due
 * (a new retailer service, the one-time promo).
 */
public final class NotificationCenter {
    private static NotificationCenter instance;

    private NotificationCenter() {
    }

    public static synchronized NotificationCenter getInstance() {
        if (instance == null) {
            instance = new NotificationCenter();
        }
        return instance;
    }

    public void start() {
        EligibilityManager.refreshEligibility(VLApplication.getInstance());
        NotificationHelper.notifyNewServices(VLApplication.getInstance());
        MainShoppingActivity.showPromoNotification();
    }
}
