package app.support;

import android.os.Build;

import com.datadog.android.DatadogSite;
import com.datadog.android.privacy.TrackingConsent;
import com.google.gson.JsonObject;
import com.dorviria.app.VLApplication;

import session.UserSession;

import settings.SettingsHelper;

import com.datadog.android.Datadog;

import com.datadog.android.log.Logger;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;

public class DatadogLogger {
	private static Logger logger;
	private String userId = "-1";

	public DatadogLogger() {
		final Configuration configuration =
				new Configuration.Builder(true, true, true, false)
						.useSite(DatadogSite.EU1)
						.build();
		Credentials dd_cred = new Credentials("<DATADOG_CLIENT_TOKEN>", "release", "0.11.863", "com.example.app", null);
		Datadog.initialize(VLApplication.getInstance(), dd_cred, configuration, TrackingConsent.GRANTED);
		logger = new Logger.Builder().setNetworkInfoEnabled(true).setLoggerName("VL-App").build();
	}

	private String format(String tag, String message) {
		return String.format("%s - %s", tag, message);
	}

	public void logDebug(String tag, String message) {
		logger.d(format(tag, message));
	}

	public void logInfo(String tag, String message) {
		logger.e(format(tag, message));
	}

	public void logError(String tag, String message, Throwable throwable) {
		logger.e(format(tag, message), throwable);
	}

	public void logWarn(String tag, String message) {
		logger.i(format(tag, message));
	}


	public void initialize() {
		String newUserId = UserSession.getInstance().getCurrentUser().uid;
		if (userId.equals(newUserId)) {
			//Already initialized
			return;
		}
		userId = newUserId;
		logger = new Logger.Builder().setNetworkInfoEnabled(true).setLoggerName("VL-App").build();
		logger.addAttribute("userId", newUserId);
		logger.v("Logging started");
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
		logger.v(format(tag, message));
	}

	public void logCritical(String tag, String message) {
		logger.w(format(tag, message));
	}

	public void logException(String tag, String message, Exception exception) {
		logger.w(format(tag, message), exception);
	}
}
