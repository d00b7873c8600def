package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorviria.R;

public class AlertDialogHelper {

    public static AlertDialog showDialog(Context context, String title, String message, int level) {
    	if(((Activity)context).isFinishing()) {
    		Logger2.info("AlertDialogHelper", "Activity finishing, not open dialog");
    		return null;
    	}
    	AlertDialog result = new AlertDialog.Builder(context, R.style.RoundedAlertDialog)
		    .setTitle(title)
		    .setMessage(message)
		    .setIcon(level)
		    .setPositiveButton("Dismiss", (dialog, which) -> {
		    	onDismissClicked(dialog, which);
		    }).create();
    	result.show();
    	return result;
    }

	private static void onDismissClicked(DialogInterface dialog, int which) {
		//Do nothing
	}
}
