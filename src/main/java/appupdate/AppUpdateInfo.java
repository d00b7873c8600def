/*
 * Immutable snapshot of an update check's answer, plus one mutable flag that records whether an
 * update flow was launched from it. Callers choose an update type through AppUpdateOptions.
 * getPendingIntent maps those options to one of four stored pending intents, and isUpdateAllowed
 * is true exactly when that lookup finds one. Once the flag is set, the manager refuses to start a
 * second flow from the same instance.
 */
package appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
	private final String packageName;
	private final int availableVersionCode;
	private final int installStatus;
	private final int updateAvailability;
	/**
	 * May be null, since the factory accepts any Integer; unboxing a null value throws.
	 */
	private final Integer clientVersionStalenessDays;
	private final int updatePriority;
	private final long bytesDownloaded;
	private final long totalBytesToDownload;
	private final long minimumBytes;
	private final long maximumBytes;
	private final PendingIntent flexibleIntent;
	private final PendingIntent immediateIntent;
	private final PendingIntent flexibleFallbackIntent;
	private final PendingIntent immediateFallbackIntent;
	/**
	 * Set by markInstallStarted and never cleared.
	 */
	private boolean installStarted = false;

	/**
	 * Static factory over the private constructor that stores every argument as given, with no
	 * validation.
	 */
	public static AppUpdateInfo create(String packageName, int availableVersionCode, int installStatus, int updateAvailability, Integer clientVersionStalenessDays, int updatePriority, long bytesDownloaded, long totalBytesToDownload, long minimumBytes, long maximumBytes, PendingIntent flexibleIntent, PendingIntent immediateIntent, PendingIntent flexibleFallbackIntent, PendingIntent immediateFallbackIntent) {
		return new AppUpdateInfo(packageName, availableVersionCode, installStatus, updateAvailability, clientVersionStalenessDays, updatePriority, bytesDownloaded, totalBytesToDownload, minimumBytes, maximumBytes, flexibleIntent, immediateIntent, flexibleFallbackIntent, immediateFallbackIntent);
	}

	private AppUpdateInfo(String packageName, int availableVersionCode, int installStatus, int updateAvailability, Integer clientVersionStalenessDays, int updatePriority, long bytesDownloaded, long totalBytesToDownload, long minimumBytes, long maximumBytes, PendingIntent flexibleIntent, PendingIntent immediateIntent, PendingIntent flexibleFallbackIntent, PendingIntent immediateFallbackIntent) {
		this.packageName = packageName;
		this.availableVersionCode = availableVersionCode;
		this.installStatus = installStatus;
		this.updateAvailability = updateAvailability;
		this.clientVersionStalenessDays = clientVersionStalenessDays;
		this.updatePriority = updatePriority;
		this.bytesDownloaded = bytesDownloaded;
		this.totalBytesToDownload = totalBytesToDownload;
		this.minimumBytes = minimumBytes;
		this.maximumBytes = maximumBytes;
		this.flexibleIntent = flexibleIntent;
		this.immediateIntent = immediateIntent;
		this.flexibleFallbackIntent = flexibleFallbackIntent;
		this.immediateFallbackIntent = immediateFallbackIntent;
	}

	public int getAvailableVersionCode() {
		return availableVersionCode;
	}

	public Integer getClientVersionStalenessDays() {
		return clientVersionStalenessDays;
	}

	public int getInstallStatus() {
		return installStatus;
	}

	public int getUpdatePriority() {
		return updatePriority;
	}

	/**
	 * True only when the options allow asset pack deletion and minimumBytes does not exceed
	 * maximumBytes. For example, 100 and 500 pass, 600 and 500 fail, and any sizes fail when
	 * deletion is disallowed.
	 */
	private final boolean meetsBytesThreshold(AppUpdateOptions options) {
		return ((options.allowAssetPackDeletion() && (minimumBytes <= maximumBytes)) ? true : false);
	}

	/**
	 * Type 0 selects the immediate intents, type 1 the flexible ones, and any other type yields
	 * null. The direct intent wins when present. The fallback is used only when the direct intent
	 * is null and meetsBytesThreshold holds.
	 */
	final PendingIntent getPendingIntent(AppUpdateOptions options) {
		PendingIntent pendingIntent = null;
		if (options.appUpdateType() == 0) {
			PendingIntent pendingIntent2 = pendingIntent;
			// With immediateIntent null and the threshold met, the fallback is taken; with the
			// threshold unmet, the candidate stays null.
			if (immediateIntent == null) {
				if (meetsBytesThreshold(options)) {
					pendingIntent2 = immediateFallbackIntent;
				} else {
					pendingIntent2 = null;
				}
			}
			pendingIntent = pendingIntent2;
			// The candidate is null both when immediateIntent is set (the fallback branch was
			// skipped) and when no fallback was found. In the first case this picks
			// immediateIntent; in the second the result stays null.
			if (pendingIntent2 == null) {
				pendingIntent = immediateIntent;
			}
		} else if (options.appUpdateType() == 1) {
			if (flexibleIntent != null) {
				pendingIntent = flexibleIntent;
			} else if (meetsBytesThreshold(options)) {
				pendingIntent = flexibleFallbackIntent;
			}
		}
		return pendingIntent;
	}

	/**
	 * Uses the same lookup as the launch, so a true result guarantees a non-null intent for
	 * startUpdateFlow.
	 */
	public boolean isUpdateAllowed(AppUpdateOptions options) {
		return getPendingIntent(options) != null;
	}

	final void markInstallStarted() {
		installStarted = true;
	}

	final boolean isInstallStarted() {
		return installStarted;
	}
}
