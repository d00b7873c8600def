package app.support;

import android.util.Log;

import com.google.gson.Gson;
import com.dorviria.Consts;
import com.dorviria.model.BasicEvent;

import settings.SettingsHelper;

public class Logger2 {
	public final static boolean debugEnabled = Consts.DEBUG;
	private final static DatadogLogger datadogLogger = new DatadogLogger();
	private static final Gson gson = new Gson();
	private static long collectLogsUntil = 0;

	public static void debug(String tag, String message) {
		if (isCollecting()) {
			datadogLogger.logDebug(tag, message);
		}
		if (debugEnabled) {
			Log.d(tag, message);
		}
	}

	public static void debugLocal(String tag, String message) {
		if (debugEnabled) {
			Log.d(tag, message);
		}
	}

	public static void error(String tag, String message) {
		datadogLogger.logInfo(tag, message);
		if (debugEnabled) {
			Log.e(tag, message);
		}
	}

	public static void errorWithThrowable(String tag, String message, Throwable throwable) {
		datadogLogger.logError(tag, message, throwable);
		if (debugEnabled) {
			Log.e(tag, message, throwable);
		}
	}

	public static void errorLocal(String tag, String message) {
		if (debugEnabled) {
			Log.e(tag, message);
		}
	}

	public static void info(String tag, String message) {
		infoForced(tag, message, false);
	}

	public static void infoForced(String tag, String message, boolean force) {
		if (debugEnabled) {
			Log.i(tag, message);
		}
		if (isCollecting() || force) {
			datadogLogger.logWarn(tag, message);
		}
	}

	public static void logEvent(String tag, BasicEvent event) {
		String msg = gson.toJson(event);
		datadogLogger.logWarn(tag, msg);
	}

	public static void log(String tag, String message) {
		info(tag, message);
	}

	public static void logDatadog(String tag, String message) {
		datadogLogger.logWarn(tag, message);
	}

	public static void infoLocal(String tag, String message) {
		if (debugEnabled) {
			Log.i(tag, message);
		}
	}

	public static void flushLogs() {
		datadogLogger.initialize();
	}

	public synchronized static boolean isCollecting() {
		if (collectLogsUntil == 0) {
			return false;
		}
		if (collectLogsUntil > System.currentTimeMillis()) {
			return true;
		}
		collectLogsUntil = 0;
		SettingsHelper.putLong(SettingsHelper.collectLogsKey, collectLogsUntil);
		datadogLogger.logWarn("LOGS", "Stopping logs collection");
		return false;
	}

	public synchronized static void startCollectingLogs(long timeMillis) {
		Logger2.info("LOGS", "setCollectLogs: " + timeMillis);
		collectLogsUntil = System.currentTimeMillis() + timeMillis;
		SettingsHelper.putLong(SettingsHelper.collectLogsKey, collectLogsUntil);
	}

	public static void verbose(String tag, String message) {
		if (isCollecting()) {
			datadogLogger.logVerbose(tag, message);
		}
		if (debugEnabled) {
			Log.v(tag, message);
		}
	}

	public static void warn(String tag, String message) {
		datadogLogger.logCritical(tag, message);
		if (debugEnabled) {
			Log.w(tag, message);
		}
	}

	public static void warnWithException(String tag, String message, Exception exception) {
		datadogLogger.logException(tag, message, exception);
		if (debugEnabled) {
			Log.w(tag, message, exception);
		}
	}

	public static void wtf(String tag, String message) {
		if (isCollecting()) {
			datadogLogger.logCritical(tag, message);
		}
		if (debugEnabled) {
			Log.wtf(tag, message);
		}
	}
}
