/*
 * Contract for fetching update info asynchronously and launching an update flow of a chosen type
 * from an activity.
 */
package appupdate;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
	Task<AppUpdateInfo> getAppUpdateInfo();

	boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
