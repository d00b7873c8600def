/*
 * Turns an update-info reply into the task outcome. A nonzero error code in the bundle fails the
 * task with an InstallException. Otherwise the bundle becomes an AppUpdateInfo for the stored
 * package name.
 */
package appupdate;

import android.os.Bundle;
import com.google.android.play.core.install.InstallException;
import playcore.Logger;
import com.google.android.gms.tasks.TaskCompletionSource;

final class RequestInstallCallback extends InstallCallback {
	final AssetPackService assetPackService;
	private final String packageName;

	RequestInstallCallback(AssetPackService manager, TaskCompletionSource taskSource, String packageName) {
		super(manager, new Logger("OnRequestInstallCallback"), taskSource);
		this.assetPackService = manager;
		this.packageName = packageName;
	}

	@Override
	public final void onRequestInfo(Bundle args) {
		// Base handling runs first, so completeTask and the debug log happen even when the reply
		// carries an error.
		super.onRequestInfo(args);
		if (AssetPackService.getErrorCode(args) != 0) {
			InstallException e = new InstallException(AssetPackService.getErrorCode(args));
			taskSource.setException(e);
			return;
		}
		taskSource.setResult(AssetPackService.createAppUpdateInfo(this.assetPackService, args, packageName));
	}
}
