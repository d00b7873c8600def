/*
 * Base callback for replies from the update service. Each reply passes the task source to the
 * service provider's completeTask and then logs the event name. Subclasses layer result handling
 * on top.
 */
package appupdate;

import android.os.Bundle;
import playcore.InstallCallbackStub;
import playcore.Logger;
import com.google.android.gms.tasks.TaskCompletionSource;

class InstallCallback extends InstallCallbackStub {
	final AssetPackService manager;
	final Logger logger;
	final TaskCompletionSource taskSource;

	InstallCallback(AssetPackService manager, Logger logger, TaskCompletionSource taskSource) {
		this.manager = manager;
		this.logger = logger;
		this.taskSource = taskSource;
	}

	@Override
	public void onRequestInfo(Bundle args) {
		this.manager.serviceProvider.completeTask(taskSource);
		logger.debug("onRequestInfo");
	}

	@Override
	public void onCompleteUpdate(Bundle args) {
		this.manager.serviceProvider.completeTask(taskSource);
		logger.debug("onCompleteUpdate");
	}
}
