package com.dorviria.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.support.Logger2;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;
import com.dorviria.R;
import com.dorviria.app.AppController;
import com.dorviria.app.FraudDetector;
import com.dorviria.eventhandlers.gcm.VlGcmSend;
import com.dorviria.model.User;
import com.dorviria.model.UserInfo;

import session.SessionStore;
import popup.PopupNotifier;
import com.facebook.login.LoginManager;
import config.ConfigManager;
import session.UserSession;
import settings.SettingsHelper;
import events.EventBus;
import events.EventFactory;
import network.ServerCallback;

import java.util.Calendar;

public class DataValidationActivity extends FragmentActivity {
    private String originalBirthYear;
    private String originalEmail;
    private Button nextButton;
    private EditText emailField;
    private EditText yearOfBirthField;
    private ProgressDialog progressDialog;
    RadioButton femaleButton;
    RadioButton maleButton;
    androidx.appcompat.app.AlertDialog serverErrorDialog;
    AlertDialog mainDeviceDialog;
    boolean registrationDone;

    private void completeAndExit() {
        this.registrationDone = true;
        SettingsHelper.setRegistrationComplete(true);
        AppController.showLocationPermission(this);
        finish();
    }

    private void showFraudError() {
        runOnUiThread(() -> showFraudAlert());
    }

    private void onTokenTaskComplete(String email, String birthDate, Task task) {
        if (task.isSuccessful()) {
            sendRegistration(email, birthDate, ((GetTokenResult) task.getResult()).getToken());
        }
    }

    private void onTokenTaskFailed(Exception exception) {
        Logger2.error("DataValidationActivity", "registration error: " + exception);
        Toast.makeText(this, "Network error, please try again", Toast.LENGTH_LONG).show();
        hideProgress();
    }

    private void onFraudDialogDismissed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finish();
    }

    private void showFraudAlert() {
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.RoundedAlertDialog).create();
        dialog.setTitle("Error");
        dialog.setMessage(getString(R.string.fraud_detected));
        dialog.setButton(-3, "OK", (dialogInterface, i) -> onFraudDialogDismissed(dialogInterface, i));
        dialog.show();
    }

    private void onNextClicked(View view) {
        Logger2.debug("DataValidationActivity", "Next clicked");
        validateInputAndProceed();
    }

    private void registerUser(String viewerId, String pinCode, String gender, String birthDate) {
        User user = new User();
        user.pin = pinCode;
        user.uid = viewerId;
        user.country = getNetworkCountry();
        user.birthYear = birthDate.split("-")[0];
        user.gender = gender;
        UserSession.getInstance().setUser(user);
        EventBus.getInstance().send(EventFactory.createUserEvent(user));
        try {
            AppEventsLogger.newLogger(this).logEvent("fb_mobile_start_registration");
        } catch (Exception e) {
            Logger2.errorWithThrowable("DataValidationActivity", "Never trust external libs", e);
            e.printStackTrace();
        }
        if (FraudDetector.checkForFraud(this)) {
            showFraudError();
        } else {
            completeAndExit();
        }
    }

    private void validateInputAndProceed() {
        String yearString = this.yearOfBirthField.getText().toString();
        int age = 0;
        try {
            age = Integer.parseInt(this.yearOfBirthField.getText().toString());
        } catch (Exception e) {
        }
        if (age > Calendar.getInstance().get(Calendar.YEAR) - 18) {
            Toast.makeText(this, "You need to be 18 or older to participate", Toast.LENGTH_LONG).show();
            Logger2.debug("DataValidationActivity", "User Too young");
        } else if (age < 1930) {
            Toast.makeText(this, "Invalid birth year", Toast.LENGTH_LONG).show();
            Logger2.debug("DataValidationActivity", "Invalid year");
        } else {
            String email;
            if (this.emailField.getText() == null) {
                email = "";
            }
            else
            {
                email=this.emailField.getText().toString();
            }
            if (email.length() > 3 && email.contains("@") && email.contains(".") && !email.endsWith(".")) {
                if (!this.maleButton.isChecked() && !this.femaleButton.isChecked()) {
                    Toast.makeText(this, "Gender is not selected", Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger2.debug("DataValidationActivity", "emailString: " + email + ", originalEmail: " + this.originalEmail + ", yearString: " + yearString + ", originalBirthYear: " + this.originalBirthYear);
                startRegistration(email, yearString.equals(this.originalBirthYear) ? SettingsHelper.getString(getContentResolver(), "fb_bday") : "01/01/" + yearString);
                return;
            }
            Toast.makeText(this, "Invalid email", Toast.LENGTH_SHORT).show();
        }
    }

    public void startRegistration(String email, String birthDate) {
        String gcmToken = SessionStore.getInstance().token;
        if (gcmToken != null) {
            sendRegistration(email, birthDate, gcmToken);
            return;
        }
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> onTokenTaskComplete(email, birthDate, task)).addOnFailureListener(exception -> onTokenTaskFailed(exception));
            return;
        }
        Logger2.error("DataValidationActivity", "user is null... sending a null token to registration :(");
        Toast.makeText(this, "Something went wrong... please reopen the app and try again", Toast.LENGTH_LONG).show();
        hideProgress();
    }

    public void sendRegistration(String email, String birthDate, String token) {
        showProgress();
        final VlGcmSend.RegistrationOptions options = VlGcmSend.RegistrationOptions.QueryOnly;
        String gender = this.maleButton.isChecked() ? "male" : "female";
        String[] split = birthDate.split("/");
        if (split.length == 3) {
            birthDate = split[2] + "-" + split[0] + "-" + split[1];
        }
        final String tempBirthDate = birthDate;
        final Activity activity = this;
        VlGcmSend.registration(gender, token, email, birthDate, options, new ServerCallback() {
            private void showServerError(String error, Context context) {
                DataValidationActivity.this.hideProgress();
                Logger2.debug("DataValidationActivity", "Error:" + error);
                String message = DataValidationActivity.this.getString(R.string.server_connection_error);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.RoundedAlertDialog);
                builder.setMessage(message);
                builder.setPositiveButton("OK", (dialogInterface, i) -> LoginManager.getInstance().logOut());
                serverErrorDialog = builder.create();
                try {
                    serverErrorDialog.show();
                } catch (Exception e) {
                    Logger2.error("DataValidationActivity", e.toString());
                }
            }

            private void onPrimaryChosen(String gender, String token, String email, String birth, DialogInterface dialogInterface, int i) {
                DataValidationActivity.this.showProgress();
                VlGcmSend.registration(gender, token, email, birth, VlGcmSend.RegistrationOptions.Primary, null);
                dialogInterface.dismiss();
            }

            private void onSecondaryChosen(String gender, String token, String email, String birth, DialogInterface dialogInterface, int i) {
                DataValidationActivity.this.showProgress();
                VlGcmSend.registration(gender, token, email, birth, VlGcmSend.RegistrationOptions.Secondary, null);
                dialogInterface.dismiss();
            }

            private void showMainDeviceDialog(String gender, String token, String email, String birth, Context context) {
                DataValidationActivity.this.hideProgress();
                DataValidationActivity.this.mainDeviceDialog = new AlertDialog.Builder(DataValidationActivity.this, R.style.RoundedAlertDialog_Small).create();
                DataValidationActivity.this.mainDeviceDialog.setTitle("Main Device");
                DataValidationActivity.this.mainDeviceDialog.setMessage("Is this device your primary device?");
                DataValidationActivity.this.mainDeviceDialog.setButton(-1, "Primary", (dialogInterface, i) -> onPrimaryChosen(gender, token, email, birth, dialogInterface, i));
                DataValidationActivity.this.mainDeviceDialog.setButton(-2, "Secondary", (dialogInterface, i) -> onSecondaryChosen(gender, token, email, birth, dialogInterface, i));
                if (!DataValidationActivity.this.isFinishing()) {
                    DataValidationActivity.this.mainDeviceDialog.show();
                    return;
                }
                DataValidationActivity.this.showProgress();
                Logger2.info("DataValidationActivity", "Can't show confirmationDialog to the user, notify him that this device will be his primary device");
                Toast.makeText(context, "Making this device as primary device", Toast.LENGTH_LONG).show();
                VlGcmSend.registration(gender, token, email, birth, VlGcmSend.RegistrationOptions.Primary, null);
            }

            private void showOnboardingError(Context context, String message) {
                DataValidationActivity.this.hideProgress();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                if ("Onboarding code is invalid".equals(message) || "Onboarding code was used too many times".equals(message)) {
                    AlertDialog dialog = new AlertDialog.Builder(DataValidationActivity.this, R.style.RoundedAlertDialog).create();
                    dialog.setTitle("Error using onboarding code");
                    dialog.setMessage(String.format("%s click OK to continue without booster bonus. You can contact support for assistance", message));
                    dialog.setButton(-3, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            UserSession.getInstance().setOnboardingCode("");
                            dialogInterface.dismiss();
                            DataValidationActivity.this.validateInputAndProceed();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onSuccess(String result) {
                Logger2.debug("DataValidationActivity", "OK:" + result);
                UserInfo userInfo = null;
                try {
                    userInfo = new Gson().fromJson(result, UserInfo.class);
                } catch (Exception e) {
                }
                if (userInfo == null || userInfo.ok == null || !userInfo.ok) {
                    final String message = userInfo != null && userInfo.error != null ? userInfo.error : "Failed fetching user id, contact support or try again later";
                    activity.runOnUiThread(() -> showOnboardingError(activity, message));
                } else if (userInfo.error == null || !userInfo.error.equals("main_device_exist")) {
                    UserSession.getInstance().putString(UserSession.ACTIVATION_TOKEN_KEY, userInfo.activation_token);
                    UserSession.getInstance().putString(UserSession.MAIN_DEVICE_ID_KEY, userInfo.main_device);
                    ConfigManager.load();
                    DataValidationActivity.this.registerUser(userInfo.vlid, userInfo.pincode, gender, tempBirthDate);
                } else {
                    Logger2.debug("DataValidationActivity", "ask user if he want to make this device as his main device");
                    new Handler(Looper.getMainLooper()).post(() -> showMainDeviceDialog(gender, token, email, tempBirthDate, activity));
                }
            }

            @Override
            public void onError(String error) {
                activity.runOnUiThread(() -> showServerError(error, activity));
            }
        });
    }

    String getNetworkCountry() {
        try {
            return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        } catch (Exception e) {
            return "";
        }
    }

    public void showProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.show();
                Logger2.debug("DataValidationActivity", "startProgressRing");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_validate_data);
        if (FraudDetector.checkForFraud(this)) {
            showFraudError();
            return;
        }
        SessionStore.getInstance().load();
        this.registrationDone = false;
        PopupNotifier.show(this, R.drawable.ic_popup_bell, R.string.popup_data_validation_header);
        findViewById(R.id.validate_text).requestFocus();
        this.originalEmail = SettingsHelper.getString(getContentResolver(), "fb_email");
        this.emailField = findViewById(R.id.email);
        if ("NOT SPECIFIED".equals(this.originalEmail)) {
            this.originalEmail = "";
        }
        this.emailField.setText(this.originalEmail);
        this.originalBirthYear = SettingsHelper.getString(getContentResolver(), "fb_bday");
        if (this.originalBirthYear == null) {
            this.originalBirthYear = "";
        }
        Logger2.debug("DataValidationActivity", "Birthday:" + this.originalBirthYear);
        if (this.originalBirthYear.length() > 4) {
            this.originalBirthYear = this.originalBirthYear.substring(this.originalBirthYear.lastIndexOf("/") + 1);
        }
        this.yearOfBirthField = findViewById(R.id.year_of_birth);
        this.yearOfBirthField.setText(this.originalBirthYear);
        this.nextButton = findViewById(R.id.button_next);
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(view -> onNextClicked(view));
        } else {
            Logger2.warn("DataValidationActivity", "Failed to find next button");
        }
        this.femaleButton = findViewById(R.id.female);
        this.maleButton = findViewById(R.id.male);
        if (SessionStore.getInstance().gender != null) {
            if (SessionStore.getInstance().gender.equals("male")) {
                this.maleButton.setChecked(true);
            } else if (SessionStore.getInstance().gender.equals("female")) {
                this.femaleButton.setChecked(true);
            }
        }
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Registering with Acme Panel");
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.maleButton = null;
        this.femaleButton = null;
        this.nextButton = null;
        this.yearOfBirthField = null;
        hideProgress();
        this.progressDialog = null;
        if (this.serverErrorDialog != null) {
            this.serverErrorDialog.dismiss();
            this.serverErrorDialog = null;
        }
        if (mainDeviceDialog != null) {
            this.mainDeviceDialog.dismiss();
            this.mainDeviceDialog = null;
        }
        // Exit the process when registration was not completed (a turned screen comes back with the form)
        if (!this.registrationDone && !isChangingConfigurations()) {
            System.exit(0);
        }
    }
}
