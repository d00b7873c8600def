/*
 * Decides whether the user currently qualifies by running an ordered chain of checks and returning
 * the first failing state, or ELIGIBLE when none fails. The checks cover backend readiness,
 * registration, personal notification, fraud signals, activation, VPN and first media on the main
 * device, permissions, privacy policy version, server click actions and staleness. evaluateState
 * caches the result and, when it changes, reports main-device errors and republishes pairing
 * status. Channel and power events record the first media time, which is persisted in the user
 * session. Server click actions set a colour status and are pruned when the installed version
 * already meets an update request.
 */
package com.dorviria.service;

import android.content.Context;
import android.os.SystemClock;

import app.support.Logger2;

import com.facebook.appevents.AppEventsLogger;
import com.dorviria.Consts;
import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.app.FraudDetector;
import com.dorviria.app.VLApplication;
import com.dorviria.eventhandlers.AccessibilityReceiver;
import com.dorviria.model.ClickAction;
import com.dorviria.model.EligibilityStates;
import com.dorviria.model.MediaChannelChangeEvent;
import com.dorviria.model.MediaPowerChangeEvent;
import com.dorviria.ui.activities.LocationPermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import pairing.DevicePairing;
import session.UserSession;

import settings.SettingsHelper;

import app.events.FirebaseDbHandler;

public class EligibilityManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static EligibilityManager instance;
    /**
     * Last result of evaluateState, compared on each evaluation to detect a change.
     */
    private EligibilityStates state = EligibilityStates.UNKNOWN;
    /**
     * Derived from clickActions by updateColorStatus and stays yellow until that runs.
     */
    private Consts.COLOR_STATUS colorStatus = Consts.COLOR_STATUS.YELLOW;
    /**
     * Exact channel strings that isAllowedChannel rejects as not real media.
     */
    private static Set<String> ignoredChannels = new HashSet<String>(Arrays.asList("Raw:DTV/65535/0", "Raw:CDTV/65535/0", "C 01"));
    /**
     * Both entries are exactly 8 characters, matching the 8-character substring that
     * isAllowedChannel compares.
     */
    private static Set<String> ignoredChannelPrefixes = new HashSet<String>(Arrays.asList("Raw:SDTV", "Raw:CDTV"));

    /**
     * A non-empty list yields SERVER_ERROR in computeState and a null list yields UNKNOWN;
     * setClickActions replaces it.
     */
    private ArrayList<ClickAction> clickActions = new ArrayList<>();
    /**
     * Wall-clock millis of the first qualifying media event; any value <= 0 means none has been
     * seen.
     */
    private long mediaTimestamp;

    /**
     * Restores the persisted timestamp so the first-media record survives restarts.
     */
    EligibilityManager() {
        mediaTimestamp = UserSession.getInstance().getLong("EligibilityManager");
    }

    public static EligibilityManager getInstance() {
        if (instance == null)
            instance = new EligibilityManager();
        return instance;
    }

    private String getPersonalNotification() {
        return UserSession.getInstance().getString("notification");
    }

    /**
     * The first matching check wins, so a user who is both unregistered and missing permissions
     * gets USER_NOT_REGISTERED.
     */
    private EligibilityStates computeState() {
        if (!FirebaseDbHandler.getInstance().isReady())
            return EligibilityStates.USER_ID_MISMATCH;

        if (FirebaseDbHandler.getInstance().getCurrentUser() == null) {
            return EligibilityStates.USER_NOT_REGISTERED;
        }

        // A personal notification longer than one character outranks every check below it.
        if (getPersonalNotification().length() > 1) {
            return EligibilityStates.PERSONAL_NOTIFICATION;
        }

        if (FraudDetector.hasFraudSignal()) {
            return EligibilityStates.FRAUD_DETECTED;
        }

        if (FraudDetector.isMockLocationDetected()) {
            return EligibilityStates.FAKE_GPS;
        }

        if (! VLService.hasActivationToken()) {
            return EligibilityStates.NO_MAIN_DEVICE;
        }

        // The VPN and media checks apply only on the main device; other devices skip straight to
        // the permission checks.
        if (VLService.isMainDevice()) {

            if (NetworkManager.WIFI_STATE.WIFI_VPN.equals(NetworkManager.getInstance().getWifiState())) {
                return EligibilityStates.VPN_RUNNING;
            }

            if (mediaTimestamp <= 0) {
                return EligibilityStates.NO_MEDIA;
            }
        }

        if (!AppHelper.hasUsageStatsPermission()) {
            return EligibilityStates.NO_APP_USAGE_PERMISSION;
        }

        if (!AccessibilityReceiver.isConnected()) {
            return EligibilityStates.NO_ACCESSIBILITY_PERMISSION;
        }

        // A stored policy version below 2 means the user must review the policy.
        if (SettingsHelper.getLong(VLApplication.getInstance().getContentResolver(), "privacy_policy_version") < 2) {
            return EligibilityStates.DISPLAY_PRIVACY_POLICY;
        }


        if (!LocationPermissionActivity.hasLocationPermissions(VLApplication.getInstance().getApplicationContext())) {
            return EligibilityStates.NO_LOCATION_PERMISSION;

        }

        // Any pending server action blocks eligibility, whatever its status.
        if (clickActions != null && clickActions.size() > 0) {
            return EligibilityStates.SERVER_ERROR;
        }

        // status is stale after 36 hours without an update
        if (clickActions == null || SystemClock.elapsedRealtime() - FirebaseDbHandler.getInstance().getLastUpdated() > 1000 * 60 * 60 * 36) {
            // The limit is 1000*60*60*36 = 129,600,000 ms, measured against boot-relative
            // elapsedRealtime, so getLastUpdated has to be on the same clock.
            return EligibilityStates.UNKNOWN;
        }


        return EligibilityStates.ELIGIBLE;
    }

    /**
     * Removes the first yellow "update" action whose url holds a version code at or below the
     * installed one, then recomputes the colour. For example, url "120" with VERSION_CODE 125 is
     * removed, while url "130" is kept. A version of 0 is skipped, and a url that is not a number
     * is logged, after which the loop moves on.
     */
    private void checkVersionUpdate() {
        for (ClickAction clickAction : clickActions) {
            if ("update".equals(clickAction.getAction()) && Consts.COLOR_STATUS.YELLOW.equals(clickAction.getStatus())) {
                try {
                    int version = Integer.parseInt(clickAction.getUrl());
                    if (version == 0) {
                        Logger2.warn("EligibilityManager", "No version info, ignoring");
                        continue;
                    }
                    if (Consts.VERSION_CODE >= version) {
                        Logger2.info("EligibilityManager", "Newer Version installed!");
                        // The break right after remove keeps the for-each loop from iterating over
                        // the modified list, so each call removes at most one action.
                        clickActions.remove(clickAction);
                        updateColorStatus();
                        break;
                    } else {
                        Logger2.info("EligibilityManager", "Old Version installed!");
                        continue;
                    }
                } catch (Exception ex) {
                    Logger2.error("EligibilityManager", "Url does not offer a version number in update");
                }

            }
        }

    }

    /**
     * Example: "Raw:SDTV/1/2" is rejected because its first 8 characters are "Raw:SDTV".
     * "Raw:SDTV" alone has length 8, skips the prefix test, is not in the exact set, and is
     * allowed.
     */
    private boolean isAllowedChannel(String channel) {
        if (channel == null || channel.length() <= 0) {
            return false;
        }

        if (channel.length() > 8 && ignoredChannelPrefixes.contains(channel.substring(0, 8)))
            return false;

        return !ignoredChannels.contains(channel);
    }

    /**
     * Records the first media time when none is stored, then pushes pairing status. Analytics
     * failures are caught and logged here, so they never abort the caller.
     */
    synchronized private void notifySubscribed() {
        if (mediaTimestamp <= 0) {
            setMediaTimestamp(System.currentTimeMillis());
        }

        DevicePairing.refreshStatus(VLService.getInstance());
        DevicePairing.publishStatus(VLService.getInstance());

        try {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Eligible, null);
            AppEventsLogger.newLogger(VLApplication.getInstance().getApplicationContext()).logEvent("Subscribe");
        } catch (Exception e) {
            Logger2.errorWithThrowable("EligibilityManager", "Never trust external libs", e);
            e.printStackTrace();
        }
    }

    /**
     * Every write goes through here, keeping the field and its persisted copy equal.
     */
    synchronized private void setMediaTimestamp(long mediaTimestamp) {
        this.mediaTimestamp = mediaTimestamp;
        UserSession.getInstance().putLong("EligibilityManager", this.mediaTimestamp);
    }

    /**
     * The result is GREEN for a null or empty list and YELLOW when any action exists. It is RED if
     * any action has RED status; for example, [YELLOW, RED] gives RED.
     */
    private void updateColorStatus() {
        colorStatus = Consts.COLOR_STATUS.GREEN;
        if (clickActions != null) {
            if (clickActions.size() > 0) {
                colorStatus = Consts.COLOR_STATUS.YELLOW;
                for (ClickAction clickAction : clickActions) {
                    if (clickAction.getStatus() == Consts.COLOR_STATUS.RED) {
                        colorStatus = Consts.COLOR_STATUS.RED;
                    }
                }
            }
        }
    }

    /**
     * Static, class-locked form of checkEligibility: first prunes satisfied update actions, then
     * re-evaluates and publishes the state.
     */
    public static synchronized void refreshEligibility(Context context) {
        EligibilityManager.getInstance().checkVersionUpdate();
        EligibilityManager.getInstance().evaluateState();
    }

    /**
     * Same two steps as refreshEligibility, without taking the class lock.
     */
    public void checkEligibility() {
        checkVersionUpdate();
        evaluateState();
    }

    /**
     * -1 makes computeState return NO_MEDIA on the main device until the next allowed channel or
     * qualifying power event.
     */
    public void clearMediaTimestamp() {
        setMediaTimestamp(-1);
    }

    /**
     * Re-evaluates right away so the cleared timestamp is reflected in the published state.
     */
    public synchronized void reset() {
        clearMediaTimestamp();
        evaluateState();
    }

    /**
     * Returns the cached value without recomputing, so it lags until something calls
     * evaluateState.
     */
    public EligibilityStates getState() {
        return state;
    }

    public String getNotificationText() {
        return getStatusMessage();
    }

    /**
     * Recomputes the state, which may publish a change, and is true for every state except
     * ELIGIBLE.
     */
    public boolean isVisibleOnLockScreen() {
        return !EligibilityStates.ELIGIBLE.equals(evaluateState());
    }

    public long getMediaTimestamp() {
        return mediaTimestamp;
    }

    /**
     * True only for the five listed states; FRAUD_DETECTED, SERVER_ERROR and the others give
     * false.
     */
    public boolean isNotQualified() {
        switch (evaluateState()) {
            case NO_MEDIA:
            case NO_APP_USAGE_PERMISSION:
            case NO_ACCESSIBILITY_PERMISSION:
            case NO_LOCATION_PERMISSION:
            case DISPLAY_PRIVACY_POLICY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Every state other than ELIGIBLE gets the error icon.
     */
    public int getIconResource() {
        switch (evaluateState()) {
            case ELIGIBLE:
                return R.drawable.notification_bar_icon;
            default:
                return R.drawable.notification_bar_icon_error;
        }
    }

    public ArrayList<ClickAction> getClickActions() {
        return clickActions;
    }

    public Consts.COLOR_STATUS getColorStatus() {
        return colorStatus;
    }

    /**
     * Recomputes the state; only on a change does it log, report to the backend when this is the
     * main device, update the cache and republish pairing status. When nothing changed, only
     * computeState's checks run.
     */
    public EligibilityStates evaluateState() {
        EligibilityStates curState = computeState();
        if (curState != state) {
            Logger2.debug("EligibilityManager", "New state:" + curState);

            if (VLService.isMainDevice()) {
                // A null message is sent when eligible.
                String msg = !curState.equals(EligibilityStates.ELIGIBLE) ? "Errors on main device" : null;
                FirebaseDbHandler.getInstance().reportSecondaryDeviceError(msg);
            }

            state = curState;
            DevicePairing.refreshStatus(VLService.getInstance());
            DevicePairing.publishStatus(VLService.getInstance());
        }
        return curState;
    }

    /**
     * Unlike computeState, this collects every failing check instead of stopping at the first, and
     * it adds OLD_APP_VERSION from remote config. Pending click actions and staleness are not
     * listed. It ends with evaluateState so the cached state is refreshed too.
     */
    public Vector<String> getStateMessages() {
        Vector<String> msgs = new Vector<>();
        if (getPersonalNotification().length() > 1) {
            msgs.add(EligibilityStates.PERSONAL_NOTIFICATION.toString());
        }
        if (!FirebaseDbHandler.getInstance().isReady()) {
            msgs.add(EligibilityStates.USER_ID_MISMATCH.toString());
        }
        if (FirebaseDbHandler.getInstance().getCurrentUser() == null) {
            msgs.add(EligibilityStates.USER_NOT_REGISTERED.toString());
        }
        if (FraudDetector.hasFraudSignal()) {
            msgs.add(EligibilityStates.FRAUD_DETECTED.toString());
        }
        if (FraudDetector.isMockLocationDetected()) {
            msgs.add(EligibilityStates.FAKE_GPS.toString());
        }
        if (!VLService.hasActivationToken()) {
            msgs.add(EligibilityStates.NO_MAIN_DEVICE.toString());
        }
        if (VLService.isMainDevice()) {
            if (NetworkManager.WIFI_STATE.WIFI_VPN.equals(NetworkManager.getInstance().getWifiState())) {
                msgs.add(EligibilityStates.VPN_RUNNING.toString());
            }

            if (mediaTimestamp <= 0) {
                msgs.add(EligibilityStates.NO_MEDIA.toString());
            }
        }

        if (!AppHelper.hasUsageStatsPermission()) {
            msgs.add(EligibilityStates.NO_APP_USAGE_PERMISSION.toString());
        }
        if (!AccessibilityReceiver.isConnected()) {
            msgs.add(EligibilityStates.NO_ACCESSIBILITY_PERMISSION.toString());

        }

        if (SettingsHelper.getLong(VLApplication.getInstance().getContentResolver(), "privacy_policy_version") < 2) {
            msgs.add(EligibilityStates.DISPLAY_PRIVACY_POLICY.toString());
        }

        if (!LocationPermissionActivity.hasLocationPermissions(VLApplication.getInstance().getApplicationContext())) {
            msgs.add(EligibilityStates.NO_LOCATION_PERMISSION.toString());
        }

        long minVersion = VLApplication.getInstance().getRemoteConfig().getLong("min_version");
        Logger2.debug("EligibilityManager", "Minimum version: " + minVersion);
        // Example: min_version 130 with VERSION_CODE 125 adds OLD_APP_VERSION.
        if (minVersion > Consts.VERSION_CODE) {
            msgs.add(EligibilityStates.OLD_APP_VERSION.toString());
        }

        evaluateState();
        return msgs;
    }

    /**
     * Any personal notification text is returned as is; otherwise the message follows the freshly
     * evaluated state.
     */
    public String getStatusMessage() {
        if (getPersonalNotification().length() > 1) {
            Logger2.debug("EligibilityManager", "Personal message: " + getPersonalNotification() + " " + getPersonalNotification().length());
            return getPersonalNotification();
        }

        switch (evaluateState()) {
            case NO_MEDIA:
            case NO_APP_USAGE_PERMISSION:
            case NO_ACCESSIBILITY_PERMISSION:
            case NO_LOCATION_PERMISSION:
            case SERVER_ERROR:
            case VPN_RUNNING:
            case FAKE_GPS:
                return "Not qualified, see application for details";
            case USER_ID_MISMATCH:
                return "Need to reinstall the app";
            case USER_NOT_REGISTERED:
                return "Registration update required, open app to continue";
            case DISPLAY_PRIVACY_POLICY:
                return "Privacy policy change, please review";
            case FRAUD_DETECTED:
                return "Device not supported, please uninstall";
            case NO_MAIN_DEVICE:
                return "Please install application on a phone";
            case ELIGIBLE:
                String status = FirebaseDbHandler.getInstance().getStatus();
                // A status that fails to parse leaves the balance at 0, so the message then
                // reports the full threshold as remaining.
                int balance = 0;
                try {
                    balance = Integer.parseInt(status);
                } catch (NumberFormatException e) {
                }

                // parseInt(null) already threw and was caught above, so a null status reaches this
                // check with balance 0.
                if (status == null) {
                    return "Can't get your current points status";
                }
                // A balance exactly equal to the threshold falls through to the "just 0 to redeem"
                // message.
                if (balance > Consts.REDEEM_THRESHOLD)
                    return "You have " + status + " points";

                return "You have " + status + " points" + ", just " + (Consts.REDEEM_THRESHOLD - balance) + " to redeem";
            // Covers the stale or null-click-actions outcome of computeState.
            case UNKNOWN:
                return "Please connect to network for current status";
            // Reached by any state not listed above.
            default:
                return "Is active";
        }

    }

    /**
     * Runs the version check first so an update action already met by the installed version is
     * dropped before the colour is set; updateColorStatus repeats in case nothing was removed.
     */
    public void setClickActions(ArrayList<ClickAction> clickActions) {
        this.clickActions = clickActions;
        checkVersionUpdate();
        updateColorStatus();
    }

    /**
     * Only allowed channels count: the first one records the media time and sends subscribe
     * events, and each one re-evaluates.
     */
    public void onChannelChanged(MediaChannelChangeEvent currentMediaState) {
        if (this.isAllowedChannel(currentMediaState.getChannel())) {
            if (mediaTimestamp <= 0) {
                this.notifySubscribed();
            }
            evaluateState();
        }

    }

    public void onPowerChanged(MediaPowerChangeEvent eventType) {
        // Power events count only in the United States zone; elsewhere they are ignored.
        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
            if (mediaTimestamp <= 0) {
                this.notifySubscribed();
            }
            evaluateState();
        }

    }


}
