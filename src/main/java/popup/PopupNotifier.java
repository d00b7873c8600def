package popup;

import android.app.Activity;
import android.app.AlertDialog;

import app.support.Logger2;

/**
 * The step pop-up of the setup screens: an icon and a header text over the current screen.
 */
public class PopupNotifier {

    /**
     * Shows the pop-up with an OK button.
     */
    public static AlertDialog show(Activity activity, int iconRes, int headerRes) {
        return showPopup(activity, iconRes, headerRes, true);
    }

    /**
     * Shows the header only; a touch anywhere closes it.
     */
    public static AlertDialog showHeader(Activity activity, int iconRes, int headerRes) {
        return showPopup(activity, iconRes, headerRes, false);
    }

    private static AlertDialog showPopup(Activity activity, int iconRes, int headerRes, boolean withButton) {
        if (activity == null || activity.isFinishing()) {
            Logger2.info("PopupNotifier", "Activity finishing, not showing popup");
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(iconRes)
                .setTitle(headerRes)
                .setCancelable(true);
        if (withButton) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
