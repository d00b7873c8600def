/*
 * Task that asks the remote update service for update info about one package. The request carries
 * the service's own package name and a bundle built for the target package. The reply goes to a
 * RequestInstallCallback, which settles the callback completion source.
 */
package appupdate;

import android.os.RemoteException;
import playcore.AssetPackTask;
import playcore.IAppUpdateService;
import com.google.android.gms.tasks.TaskCompletionSource;

final class RequestUpdateInfoTask extends AssetPackTask {
	final AssetPackService assetPackManager;
	final String packageName;
	final TaskCompletionSource callback;

	RequestUpdateInfoTask(AssetPackService assetPackManager, TaskCompletionSource taskSource, String packageName, TaskCompletionSource callback) {
		super(taskSource);
		this.assetPackManager = assetPackManager;
		this.packageName = packageName;
		this.callback = callback;
	}

	@Override
	protected final void execute() {
		// A RemoteException is logged with the package name and set on the callback source as a
		// RuntimeException, so the caller's task fails with that error.
		try {
			((IAppUpdateService) assetPackManager.serviceProvider.get()).requestUpdateInfo(AssetPackService.getPackageName(assetPackManager), AssetPackService.getBundle(assetPackManager, packageName), new RequestInstallCallback(assetPackManager, callback, packageName));
		} catch (RemoteException e) {
			AssetPackService.logger().error(e, "requestUpdateInfo(%s)", packageName);
			callback.setException(new RuntimeException(e));
		}
	}
}
