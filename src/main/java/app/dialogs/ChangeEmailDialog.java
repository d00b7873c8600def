/*
 * Lets the user replace the account email saved under the "fb_email" setting. The typed address is
 * checked, confirmed in a Yes/No dialog, then sent to the server through VlGcmSend together with a
 * freshly fetched Firebase ID token. The server's JSON reply decides whether the new address is
 * stored and the dialog closed, or an error toast is shown. The main dialog and the progress
 * dialog are shared fields; the main dialog is nulled after dismissal so later dismiss paths skip
 * it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.events.FirebaseDbHandler;
import app.support.Logger2;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;
import com.dorviria.R;
import com.dorviria.eventhandlers.gcm.VlGcmSend;
import com.dorviria.model.UserInfo;

import network.ServerCallback;

import settings.SettingsHelper;

import com.google.android.gms.tasks.Task;

public class ChangeEmailDialog {
    /**
     * Receives the typed address as soon as the user answers Yes, before the server has replied,
     * so it may report an address that the server later rejects.
     */
    public interface EmailChangeCallback {
        void onConfirm(String email);
    }

    /**
     * Set to null whenever it is dismissed, so each close path checks it first and dismisses it at
     * most once.
     */
    private AlertDialog dialog = null;
    private Activity activity;
    /**
     * Built in the constructor but shown only in requestEmailChange, once a token is in hand.
     */
    private ProgressDialog progressDialog;
    private EmailChangeCallback callback = null;

    public ChangeEmailDialog(Activity activity, EmailChangeCallback callback) {

        // On this early return, activity, callback and both dialogs stay null and nothing is
        // shown.
        if (activity.isFinishing()) {
            Logger2.debug("ChangeEmailDialog", "Activity is finishing, not showing ChangeEmailDialog");
            return;
        }
        this.activity = activity;
        this.callback = callback;

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_change_email, null);

        TextView currentEmail = view.findViewById(R.id.currentEmail);
        String oldEmail = SettingsHelper.getSetting(this.activity.getContentResolver(), "fb_email");
        currentEmail.setText(oldEmail);

        Button next = view.findViewById(R.id.email_change_dialog_next);
        Button cancel = view.findViewById(R.id.email_change_dialog_cancel);

        // When no address has been stored yet, hiding Cancel forces the user to enter one.
        // Together with the non-cancelable settings below, back and outside touches can't close
        // the dialog either.
        if ("NOT SPECIFIED".equals(oldEmail)) {
            cancel.setVisibility(View.INVISIBLE);
        }

        dialog = new AlertDialog.Builder(this.activity)
                .setView(view)
                .create();
        dialog.setCancelable(false);

        // Make the dialog background transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // The lambda's own view argument is unused; the email field is looked up in the dialog's
        // root view.
        next.setOnClickListener(v -> validateAndConfirm(view, v));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public synchronized void onClick(View view) {
                // Guards against a second tap after the dialog has already been dismissed and
                // nulled.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage("Requesting email change");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The send runs asynchronously, so the callback fires and the confirmation closes before any
     * reply arrives; the main dialog stays open until the server result is handled.
     */
    private void confirmChange(String finalEmail, DialogInterface dialogInterface, int which) {
        sendEmailChange(finalEmail);
        if (callback != null) {
            callback.onConfirm(finalEmail);
        }
        dialogInterface.dismiss();
    }

    private static void dismissOnClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void validateAndConfirm(View view, View v) {
        EditText newEmail = view.findViewById(R.id.newEmail);
        String finalEmail = newEmail.getText().toString();
        if (finalEmail != null && finalEmail.length() > 3 && finalEmail.contains("@") && finalEmail.contains(".") && !finalEmail.endsWith(".")) {
            final AlertDialog etaDialog = new AlertDialog.Builder(activity, R.style.RoundedAlertDialog).create();

            etaDialog.setTitle("Changing email address");
            etaDialog.setMessage("Do you want to change the email?");
            etaDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialogInterface, which) -> confirmChange(finalEmail, dialogInterface, which));
            etaDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (dialogInterface, which) -> dismissOnClick(dialogInterface, which));
            etaDialog.show();
        } else {
            Toast.makeText(activity, "Invalid email", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * On failure nothing happens here; the failure listener registered in sendEmailChange logs the
     * exception and shows the network toast.
     */
    private void onSendTaskComplete(String finalEmail, Task task) {
        if (task.isSuccessful()) {
            GetTokenResult result = (GetTokenResult) task.getResult();
            String token = result.getToken();
            requestEmailChange(finalEmail, token);
        }
    }

    private void onSendFailed(Exception e) {
        Logger2.error("ChangeEmailDialog", e.toString());
        Toast.makeText(activity, R.string.network_error_msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Passing true to getIdToken forces a token refresh before the request. Both listeners are
     * attached, so a failed task reaches this complete listener and onSendFailed alike.
     */
    private void sendEmailChange(final String finalEmail) {

        FirebaseUser user = FirebaseDbHandler.getInstance().getCurrentUser();
        if (user != null) {
            user.getIdToken(true)
                    .addOnCompleteListener(task -> onSendTaskComplete(finalEmail, task))
                    .addOnFailureListener(e -> onSendFailed(e));
        } else {
            // Without a signed-in user no request can be made, so the progress dialog and the
            // email dialog are both closed after the error toast.
            Logger2.debug("ChangeEmailDialog", "Email send Error, no firebase user...");
            Toast.makeText(activity, R.string.mail_change_error, Toast.LENGTH_LONG).show();
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * The server callback may run off the UI thread, so its toasts, the saved setting and the
     * dismissal are posted through runOnUiThread.
     */
    private void requestEmailChange(final String finalEmail, final String token) {

        Activity activity = this.activity;
        progressDialog.show();

        VlGcmSend.changeUserEmail(finalEmail, token, new ServerCallback() {
            @Override
            public void onSuccess(String jsonResp) {
                progressDialog.cancel();
                Logger2.debug("ChangeEmailDialog", "OK:" + jsonResp);
                Gson gson = new Gson();
                UserInfo userInfo = gson.fromJson(jsonResp, UserInfo.class);
                // ok is a nullable Boolean, so a missing field counts as failure, the same as
                // false.
                if (userInfo != null && userInfo.ok != null && userInfo.ok) {
                    Logger2.debug("ChangeEmailDialog", "Email change req sent successfully");
                    // Tell the user, store the new email and close the dialog
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ChangeEmailDialog.this.activity, R.string.mail_change_ok, Toast.LENGTH_LONG).show();
                            // Storing the address makes it appear as the current email the next
                            // time this dialog is opened.
                            SettingsHelper.setSetting(ChangeEmailDialog.this.activity.getContentResolver(), "fb_email", finalEmail);
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }
                        }
                    });

                } else {
                    Logger2.debug("ChangeEmailDialog", "Email change send error");
                    // If the reply has neither ok nor an error text, only the log line above
                    // records it; the dialog stays open for another try.
                    if (userInfo != null && userInfo.error != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger2.error("ChangeEmailDialog", userInfo.error);
                                String errorStr = ChangeEmailDialog.this.activity.getString(R.string.mail_change_error_from_server, userInfo.error);
                                Toast.makeText(ChangeEmailDialog.this.activity, errorStr, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String err) {
                // The dialog is left open so the user can retry after a transport error.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        Logger2.debug("ChangeEmailDialog", "Email send Error:" + err);
                        Toast.makeText(ChangeEmailDialog.this.activity, R.string.mail_change_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Posts its work to the UI thread, so it can be called from any thread; it closes both
     * dialogs, including one still waiting on a request.
     */
    public void dismissDialogs() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

    }
}
