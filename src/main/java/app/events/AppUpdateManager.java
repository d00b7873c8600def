/*
 * Drives Google Play in-app updates for one activity. checkForUpdates asks Play for update info
 * and, when an update is available, fetches remote config. It then starts an immediate update flow
 * only if the upgrade_manager flag is on and the update is high priority or stale enough. onResume
 * relaunches an immediate flow that Play reports as already in progress. onActivityResult, which
 * the activity must forward, records the outcome and closes the activity when the flow did not
 * succeed; both launches share one request code and the Play manager created in the constructor.
 */
package app.events;

import android.app.Activity;
import android.content.IntentSender;

import app.support.Logger2;

import com.dorviria.app.AppHelper;

import downloader.RemoteConfig;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class AppUpdateManager {
    /**
     * Measured in days: isUpdatePriorityHigh compares it with clientVersionStalenessDays.
     */
    private static final Integer UPDATE_PRIORITY_THRESHOLD = 10;
    /**
     * Passed to both update-flow launches; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int IN_APP_UPDATE_REQUEST_CODE = 71070;
    private final Activity activity;
    com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;

    private static boolean initialized = false;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    private void handleUpdateAvailability(AppUpdateInfo appUpdateInfo) {
        // 2: update available
        if (appUpdateInfo.updateAvailability() == 2) {

            Logger2.debug("UpgradeManager", "Update Availability:" + appUpdateInfo.updateAvailability() + "," + appUpdateInfo.clientVersionStalenessDays() + "," + appUpdateInfo.updatePriority() + "," + appUpdateInfo.availableVersionCode());

            // Remote config is fetched again on every available-update check, and the flow can
            // start only from onSuccess, so a failed fetch means no prompt this time.
            RemoteConfig.getInstance().fetch(new RemoteConfig.ConfigListener() {
                @Override
                public void onSuccess() {
                    if (!RemoteConfig.getInstance().getBoolean("upgrade_manager")) {
                        Logger2.debug("UpgradeManager", "Upgrade manager not active");
                        return;
                    }

                    if (isUpdateEligible(appUpdateInfo)) {
                        startUpdateFlow(appUpdateInfo);
                    } else {
                        Logger2.debug("UpgradeManager", "Ignoring update");
                    }
                }

                @Override
                public void onFailure() {
                    Logger2.debug("UpgradeManager", "Remote config failed, Ignoring update");
                }
            });
        }
    }

    private void resumeUpdateIfInProgress(AppUpdateInfo appUpdateInfo) {
        // 3: developer-triggered update already in progress
        if (appUpdateInfo.updateAvailability() == 3) {
            // The resume path skips the remote-config flag and the eligibility test, so a flow
            // Play reports as in progress is relaunched on every resume.
            try {
                // 1: immediate update type
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, IN_APP_UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isUpdatePriorityHigh(AppUpdateInfo appUpdateInfo) {
        Integer clientVersionStalenessDays = appUpdateInfo.clientVersionStalenessDays();
        // Priority 5 passes whatever the staleness; priority 3 with 12 stale days passes (12 >=
        // 10); priority 3 with null staleness fails, because the null check guards the unboxing.
        return appUpdateInfo.updatePriority() >= 4
                || (clientVersionStalenessDays != null
                && clientVersionStalenessDays >= UPDATE_PRIORITY_THRESHOLD);
    }

    public void checkForUpdates() {
        // The info arrives asynchronously and only a success listener is attached, so a failed
        // lookup does nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateAvailability(appUpdateInfo));
    }

    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == IN_APP_UPDATE_REQUEST_CODE) {
            // Any result other than RESULT_OK, a user cancel included, tracks a failure and
            // finishes the host activity.
            if (resultCode != Activity.RESULT_OK) {
                AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.UPDATE_APP_FLOW_FAILED, null);
                Logger2.debug("UpgradeManager", "Update flow failed! Result code: " + resultCode);
                activity.finish();
            }
            else {
                AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.UPDATE_APP_FLOW_SUCCESS, null);
            }
        }
    }

    public void onResume() {
        Logger2.debug("UpgradeManager", "On resume");
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> resumeUpdateIfInProgress(appUpdateInfo));
    }

    void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        // Tracked before the launch attempt, so the event is recorded even when
        // startUpdateFlowForResult throws.
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.UPDATE_APP_FLOW_PRESENTED, null);
        try {
            // 1: immediate update type
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, IN_APP_UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Eligibility reduces to the priority-or-staleness test.
     */
    static boolean isUpdateEligible(AppUpdateInfo appUpdateInfo) {
        return isUpdatePriorityHigh(appUpdateInfo);
    }
}
