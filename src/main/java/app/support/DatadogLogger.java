package app.support;

import android.os.Build;

import com.datadog.android.DatadogSite;
import com.datadog.android.privacy.TrackingConsent;
import com.google.gson.JsonObject;
import com.dorviria.app.VLApplication;

import core.UserSession;

import data.SettingsHelper;

import monitoring.TrackingSdk;

import remotelogs.RemoteLogger;

import telemetry.SdkConfiguration;
import telemetry.SdkCredentials;

public class DatadogLogger {
	private static RemoteLogger logger;
	private String userId = "-1";

	public DatadogLogger() {
		final SdkConfiguration configuration =
				new SdkConfiguration.Builder(true, true, true, false)
						.useSite(DatadogSite.EU1)
						.build();
		SdkCredentials dd_cred = new SdkCredentials("<DATADOG_CLIENT_TOKEN>", "release", "0.11.863", "com.example.app", null);
		TrackingSdk.initialize(VLApplication.getInstance(), dd_cred, configuration, TrackingConsent.GRANTED);
	}

	private String format(String tag, String message) {
		return String.format("%s - %s", tag, message);
	}

	public void logDebug(String tag, String message) {
		logger.debug(format(tag, message));
	}

	public void logInfo(String tag, String message) {
		logger.error(format(tag, message));
	}

	public void logError(String tag, String message, Throwable throwable) {
		logger.errorWithThrowable(format(tag, message), throwable);
	}

	public void logWarn(String tag, String message) {
		logger.info(format(tag, message));
	}


	public void initialize() {
		String newUserId = UserSession.getInstance().getCurrentUser().uid;
		if (userId.equals(newUserId)) {
			//Already initialized
			return;
		}
		userId = newUserId;
		logger = new RemoteLogger.Builder().setNetworkInfoEnabled(true).setLoggerName("VL-App").build();
		logger.addAttribute("userId", newUserId);
		logger.verbose("Logging started");
		long saved = SettingsHelper.getLong(SettingsHelper.collectLogsKey);
		Logger2.infoLocal("VlDatadogLogger", "savedCollectLogsTime: " + saved);
		if (saved > 0 && (saved - System.currentTimeMillis()) > 0) {
			long timeMillis = saved - System.currentTimeMillis();
			Logger2.infoLocal("VlDatadogLogger", "Restarting datadog logs collection for " + timeMillis + "ms");
			Logger2.startCollectingLogs(timeMillis);
		}
		JsonObject customInfo = new JsonObject();
		try {
			customInfo.addProperty("api", Build.VERSION.SDK_INT);
			customInfo.addProperty("brand", Build.BRAND);
			customInfo.addProperty("manufacturer", Build.MANUFACTURER);
			customInfo.addProperty("model", Build.MODEL);
		} catch (Throwable throwable) {
			// Do not register
		}

	}


	public void logVerbose(String tag, String message) {
		logger.verbose(format(tag, message));
	}

	public void logCritical(String tag, String message) {
		logger.warn(format(tag, message));
	}

	public void logException(String tag, String message, Exception exception) {
		logger.warnWithThrowable(format(tag, message), exception);
	}
}
