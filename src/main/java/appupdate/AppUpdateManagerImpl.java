/*
 * Implements the manager in two ways. Info requests go to the asset pack service under this app's
 * package name. Launches fire the pending intent chosen from an update info. The activity-based
 * entry builds default options for the type, wraps the activity as an intent starter, and then
 * shares startUpdateFlow, which accepts any starter and explicit options.
 */
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import playcommon.IntentStarter;
import com.google.android.gms.tasks.Task;

final class AppUpdateManagerImpl implements AppUpdateManager {
	private final AssetPackService assetPackManager;
	private final AppUpdateHelper helper;
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	AppUpdateManagerImpl(AssetPackService assetPackService, AppUpdateHelper appUpdateHelper, Context context) {
		assetPackManager = assetPackService;
		helper = appUpdateHelper;
		this.context = context;
	}

	@Override
	public final Task<AppUpdateInfo> getAppUpdateInfo() {
		return assetPackManager.requestUpdateInfo(context.getPackageName());
	}

	@Override
	public final boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
		// Default options disallow asset pack deletion, so on this path the fallback intents are
		// never chosen.
		AppUpdateOptions defaultOptions = AppUpdateOptions.defaultOptions(updateType);
		if (activity == null) {
			return false;
		}
		return startUpdateFlow(info, new ActivityIntentStarter(this, activity), defaultOptions, requestCode);
	}

	public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, IntentStarter appUpdater, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
		// Returns false with no side effects when any argument is null, when no intent matches the
		// options, or when this info already started a flow.
		if (appUpdateInfo == null || appUpdater == null || options == null || !appUpdateInfo.isUpdateAllowed(options) || appUpdateInfo.isInstallStarted()) {
			return false;
		}
		// Marked before launching, so if startIntentSenderForResult throws, the info stays marked
		// and a retry with it returns false.
		appUpdateInfo.markInstallStarted();
		// getPendingIntent cannot be null here because isUpdateAllowed ran the same lookup. The
		// fill-in intent, flags and options bundle are all left empty.
		appUpdater.startIntentSenderForResult(appUpdateInfo.getPendingIntent(options).getIntentSender(), requestCode, null, 0, 0, 0, null);
		return true;
	}
}
