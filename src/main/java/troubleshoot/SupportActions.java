package troubleshoot;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.support.Logger2;

import com.dorviria.Consts;

import session.UserSession;

/**
 * The troubleshooter's last resort: an e-mail to the help desk about the TV connection.
 */
public class SupportActions {

    /** The help desk's address: setting vl.support.email. */
    private static String supportAddress() {
        return System.getProperty("vl.support.email", "helpdesk@mail.example");
    }

    public static void start(Context context) {
        if (context == null) {
            Logger2.warn("SupportActions", "No context, can't contact support");
            return;
        }
        String uid = UserSession.getInstance().getUser().uid;

        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        send.putExtra(Intent.EXTRA_EMAIL, new String[]{supportAddress()});
        send.putExtra(Intent.EXTRA_SUBJECT, "TV connection troubleshooting for " + uid);
        send.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n ---- Please write above this line ----\n\nUser: " + uid +
                "\nOS Version: " + android.os.Build.VERSION.RELEASE +
                "\nApp Version: " + Consts.appVersion +
                "\nDevice: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " " + android.os.Build.DISPLAY +
                "\n");
        send.setSelector(email);

        Intent chooser = Intent.createChooser(send, "Send email...");
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
