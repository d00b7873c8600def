/*
 * Adapts an Activity to the IntentStarter interface, so the update flow can launch a pending
 * intent's sender and have the result come back to that activity under the given request code.
 */
package appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import playcommon.IntentStarter;

final class ActivityIntentStarter implements IntentStarter {
	final Activity activity;

	ActivityIntentStarter(AppUpdateManagerImpl manager, Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
		activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
	}
}
