/*
 * Drives the main monitoring screen: it shows the user's point balance, runs the redeem flow,
 * builds the options menu and shows pending notices. The screen also keeps the Firebase listener
 * running while it is visible. Redeeming runs in steps. The coin status is fetched from the server
 * and a confirmation dialog is shown. A fresh Firebase ID token is then obtained and the redeem
 * request is sent. The result comes back through the ServerCallback that updateSecondaryDeviceUi
 * registers with VlGcmListenerService, which is why the main-device branch of that method must run
 * before a redeem can report back. onStart and onStop register and unregister a broadcast receiver
 * for service commands. onStop also starts a two-minute timer that stops the Firebase listener,
 * and onResume cancels that timer and restarts listening.
 */
package com.dorviria.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.support.AlertDialogHelper;
import app.support.ButtonsHelper;
import app.support.Logger2;
import app.support.NotificationHelper;

import app.dialogs.ChangeEmailDialog;
import app.dialogs.TroubleshooterDialog;

import app.events.AppUpdateManager;
import app.events.EventsStorage;
import app.events.FirebaseDbHandler;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;
import com.dorviria.Consts;
import com.dorviria.R;
import com.dorviria.app.AppController;
import com.dorviria.app.FraudDetector;
import com.dorviria.downloader.ui.MainShoppingActivity;
import com.dorviria.eventhandlers.gcm.VlGcmListenerService;
import com.dorviria.eventhandlers.gcm.VlGcmSend;
import com.dorviria.model.GiftCard;
import com.dorviria.model.RewardBalance;
import com.dorviria.model.User;
import com.dorviria.service.NetworkManager;
import com.dorviria.service.VLService;
import com.dorviria.service.VlZoneManager;
import com.dorviria.ui.dialogs.PanelFriendsReferralActivity;

import popup.PopupNotifier;

import pairing.DevicePairing;
import session.UserSession;

import network.ServerCallback;

import settings.SettingsHelper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;


public class MonitorActivity extends AppCompatActivity {

	/**
	 * Redeem result callback, created and registered with VlGcmListenerService only on the main
	 * device; redeemCoins also calls it directly to report a signed-out user.
	 */
	ServerCallback gcmListener;

	/**
	 * Pending two-minute task that stops the Firebase listener; read and written only while
	 * holding timerLock, and null when no stop is scheduled.
	 */
	private Timer stopTimer = null;
	private final Object timerLock = new Object();

	private ChangeEmailDialog changeEmailDialog = null;

	/**
	 * Created in onCreate only after the fraud check passes, so it stays null if the activity
	 * finishes early; showProgress and hideProgress check for that.
	 */
	private ProgressDialog progressDialog;

	private DialogFragment troubleshootFragment;

	/**
	 * Last error or "not enough points" dialog from the redeem flow, kept so onDestroy can dismiss
	 * it.
	 */
	private AlertDialog pendingDialog = null;
	AlertDialog dialog = null;
	/**
	 * Receives this activity's results and resume events so the update check begun in onCreate can
	 * continue.
	 */
	private AppUpdateManager		lifecycleHelper;
	private View					menuButton;
	/**
	 * Menus kept from the last onCreateContextMenu call so onDestroy can clear and close them.
	 */
	private ContextMenu contextMenu = null;
	private SubMenu vouchersMenu = null;
	private SubMenu helpMenu = null;

	/**
	 * Shows a message and title stored in UserSession by other code, then clears both so the same
	 * notice appears only once; an empty message means nothing is pending.
	 */
	private void showNotificationDialog() {
		if ( isFinishing() ) {
			Logger2.warn("MonitorActivity", "Activity is finishing, not showing checkDisplayNotification");
			return;
		}

		String message = UserSession.getInstance().getString("message");
		String title = UserSession.getInstance().getString("title");
		if (message.length() > 0) {
			// The custom rounded layout is tried first; if inflating or filling it throws, the
			// catch block shows the same text in a plain AlertDialog.
			try {
				View layout = getLayoutInflater().inflate(R.layout.dialog_notification, null);

				((TextView) layout.findViewById(R.id.notification_dialog_title)).setText(title);
				((TextView) layout.findViewById(R.id.notification_dialog_message)).setText(message);

				// A transparent window background lets the rounded corners of the inflated layout
				// show instead of the default dialog frame.
				final AlertDialog dialog = new AlertDialog.Builder(this, R.style.RoundedAlertDialog).setView(layout).create();
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				Button ok = layout.findViewById(R.id.notification_dialog_ok);
				ok.setOnClickListener((view)->dismissDialog(dialog,view));
				// Tapping outside does not close it, so the user has to press OK.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			} catch ( Exception ignored ) {
				final AlertDialog dialog = new AlertDialog.Builder(this, R.style.RoundedAlertDialog).create();
				dialog.setTitle(title);
				dialog.setMessage(message);
				dialog.setOnShowListener((di)->setDialogBackground(di));
				dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", (di, which)->dismissOnClick(di, which));
				dialog.show();
			}
			// Runs after either dialog branch, so the system notification and the stored text are
			// cleared even when the fallback dialog was used.
			NotificationHelper.cancelNotification(this);
			UserSession.getInstance().putString("message", "");
			UserSession.getInstance().putString("title", "");
		}
	}

	private static void dismissDialog(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Called on show so the window exists; clipping to the outline makes the content follow the
	 * rounded white background.
	 */
	private static void setDialogBackground(DialogInterface di) {
		Window w = ((AlertDialog)di).getWindow();
		if ( w != null ) {
			w.setBackgroundDrawableResource(R.drawable.round_rect_background_white);
			w.setClipToOutline(true);
		}
	}

	private static void dismissOnClick(DialogInterface di, int which) {
		di.dismiss();
	}


	/**
	 * Builds a support email addressed to a fixed help desk, with the user's uid in the subject
	 * and a body template listing OS, app and device details below a marker line.
	 */
	private void sendSupportEmail() {
		Intent email = new Intent(Intent.ACTION_SENDTO);
		email.setData( Uri.parse("mailto:"));

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


		sendIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{ "helpdesk@mail.example"} );
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Support request for " + UserSession.getInstance().getUser().uid);
		sendIntent.putExtra(Intent.EXTRA_TEXT   , "\n\n\n\n ---- Please write above this line ----\n\nUser: " +
				(UserSession.getInstance().getUser().uid) +
				"\nOS Version: " + android.os.Build.VERSION.RELEASE +
				"\nApp Version: " + Consts.appVersion +
				"\nDevice: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " " + android.os.Build.DISPLAY +
				"\n");
		// The mailto selector limits the chooser to apps that handle email, while the ACTION_SEND
		// intent still carries the extras.
		sendIntent.setSelector( email );

		try {
			startActivity(Intent.createChooser(sendIntent, "Send email..."));
		}
		catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Registered in onStart for the service REQUEST and RESPONSE actions and unregistered in
	 * onStop, so commands arrive only while the screen is started.
	 */
	private final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			handleCommand(intent);
		}
	};

	/**
	 * Dispatches on the integer COMMAND extra; a missing extra reads as 0, and 0 or any other
	 * unlisted value falls through the switch with no effect.
	 */
	private void handleCommand(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null) {
			return;
		}
		int cmd = extras.getInt("COMMAND", 0);

		switch (cmd) {
			// a device got connected
			case DevicePairing.CMD_DEVICE_CONNECTED:
				String device = extras.getString("DATA");
				if (device != null) {
					Toast.makeText(MonitorActivity.this, device + " connected", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(MonitorActivity.this, "Some new device connected", Toast.LENGTH_SHORT).show();
				}
				break;
			// restart the screen
			case 118:
				finish();
				// Calling finish before startActivity replaces this instance with a new one built
				// from the same intent.
				startActivity(getIntent());
				break;
			// coin status changed
			case DevicePairing.CMD_STATUS_CHANGED:
				updateCoinStatus();
				updateSecondaryDeviceUi();
				updateSecondaryNotice();
				break;
			// show a pending notification
			case 206:
				showNotificationDialog();
				break;
		}
	}

	/**
	 * Both service views are hidden first, so each state shows at most one of them; HIDE and any
	 * unlisted state leave both hidden.
	 */
	private void updateServicesPromo() {
		MainShoppingActivity.ShoppingServicesPresentationState state = MainShoppingActivity.getPresentationState(this);
		Logger2.info("MonitorActivity", "Downloader services state: " + state.name() );
		this.findViewById(R.id.service_promo).setVisibility(View.GONE);
		this.findViewById(R.id.service_status).setVisibility(View.GONE);
		switch ( state ) {
			case PROMO:
			case PROMO_LOCKED:
				this.findViewById(R.id.service_promo).setVisibility(View.VISIBLE);
				Logger2.info("MonitorActivity", "Showing the Services Promo in state: " + state.name() );
				break;
			case SHOW_STATUS:
				this.findViewById(R.id.service_status).setVisibility(View.VISIBLE);
				Logger2.info("MonitorActivity", "Show the Services status");
				break;
			case HIDE:
				Logger2.info("MonitorActivity", "Hiding the Services Promo");
			default:
		}

	}


	private void onInfoClick(View v) {
		ButtonsHelper.openUrl(R.string.link_faq, this);
	}

	private void onCoinStatusClick(View v) {
		openBalanceSheet(this);
	}

	private void onRedeemClick(View v) {
		startRedeemProcess(this);
	}

	private void onSecondaryNoticeClick(View v) {
		ButtonsHelper.openUrl(R.string.link_faq_main_device, this);
	}

	/**
	 * Second stage of redeeming, run after the user confirms: it forces a token refresh and hands
	 * the token to onAuthTokenReady, which sends the request. The outcome arrives later through
	 * gcmListener, which hides the progress ring.
	 */
	private void redeemCoins(Context context) {
		showProgress();
		Logger2.debug("MonitorActivity", "redeemCoins");

		FirebaseUser currentUser = FirebaseDbHandler.getInstance().getCurrentUser();
		if ( currentUser != null ) {
			Logger2.debug("MonitorActivity", "onAuthStateChanged:signed_in:" + currentUser.getUid());
			currentUser
					.getIdToken(true)
					.addOnCompleteListener(MonitorActivity::onAuthTokenReady)
					.addOnFailureListener((e)->onRedeemFailure(context, e));
		} else {
			this.gcmListener.onError("{\"error\":\"You Have Signed Out, Please Sign In again\"}");
			startActivity(new Intent(this, ReAuthenticateActivity.class));
			finish();
		}

	}

	/**
	 * Handler for the OK button of the non-cancelable dialog from showAlertStop: it stops the
	 * service with a message and then closes this screen.
	 */
	private void onDeactivatedOk(DialogInterface dialog, int which) {
		dialog.dismiss();
		VLService.getInstance().stopWithMessage("Device is deactivated, please uninstall");
		finish();
	}

	private static void onReviewFinished( Task<Void> task ) {
		Logger2.info("MonitorActivity","Review finished" );
	}
	/**
	 * Launches the in-app review flow only when the request task succeeded; failures are just
	 * logged, so the user sees nothing.
	 */
	private void onReviewRequestComplete(ReviewManager manager, Task<ReviewInfo> task ) {
		if ( task.isSuccessful() ) {
			Logger2.info("MonitorActivity","Review task success" );
			ReviewInfo reviewInfo = task.getResult();
			Task<Void> flow = manager.launchReviewFlow	(this, reviewInfo);
			flow.addOnCompleteListener(MonitorActivity::onReviewFinished);
		} else {
			if ( task.getException() != null ) {
				Logger2.warn("MonitorActivity","Error with review manager: " + task.getException().toString());
			} else {
				Logger2.info("MonitorActivity", "Review Failed with no exception data");
			}
		}
	}

	/**
	 * Runs only when getting the ID token fails, and hides the progress ring that redeemCoins
	 * showed.
	 */
	private void onRedeemFailure ( Context context, @NonNull Exception e) {
		hideProgress();
		Logger2.info("MonitorActivity", e.toString());
		Toast.makeText(context, "Error has occurred, please check you are connected to the Internet", Toast.LENGTH_LONG).show();
	}

	/**
	 * An unsuccessful token task is ignored here because the failure listener added in redeemCoins
	 * handles that path.
	 */
	private static void onAuthTokenReady(Task<GetTokenResult> task) {

		if (task.isSuccessful()) {
			String idToken = task.getResult().getToken();
			VlGcmSend.redeem(idToken);
		}
	}


	/**
	 * A null status from FirebaseDbHandler means the points have not loaded yet, so the spinner is
	 * shown instead of the text; CMD_STATUS_CHANGED calls this again when the status changes.
	 */
	private void updateCoinStatus() {
		TextView coinStatus = findViewById(R.id.coin_status);
		ProgressBar loadingPanel = findViewById(R.id.loading_panel);
		String points = FirebaseDbHandler.getInstance().getStatus();
		Logger2.info("MonitorActivity", "Current Points: " + points);
		if ( points == null ) {
			coinStatus.setVisibility(View.GONE);
			loadingPanel.setVisibility(View.VISIBLE);
		} else {
			loadingPanel.setVisibility(View.GONE);
			coinStatus.setVisibility(View.VISIBLE);
			coinStatus.setText( points );
		}
	}

	/**
	 * Builds the callback that receives the redeem result; both paths hide the progress ring and
	 * show a long toast on the UI thread.
	 */
	private ServerCallback createGcmListener() {
		return new ServerCallback() {

			private void showSuccessToast(String result) {
				hideProgress();
				Toast.makeText(MonitorActivity.this, result, Toast.LENGTH_LONG).show();
			}

			private void showServerError(String result) {
				hideProgress();
				Toast.makeText(MonitorActivity.this, result, Toast.LENGTH_LONG).show();
			}

			private void showRedeemError(String result) {
				hideProgress();
				Toast.makeText(MonitorActivity.this, result, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onSuccess(String result) {
				// Results that arrive after the activity started finishing are dropped, so no
				// toast or activity is started from a closing screen.
				if ( isFinishing() ) {
					return;
				}
				Gson gson = new Gson();
				GiftCard answer = null;
				try {
					answer = gson.fromJson(result, GiftCard.class);
				} catch (Exception ignored) {
				}

				if (answer != null && answer.error == null) {
					final String TOAST_MESSAGE = getString(R.string.toast_gc_created);
					runOnUiThread(()->showSuccessToast(TOAST_MESSAGE));
					// Setting the next review time to now makes the next onResume start the review
					// request, because maybeRequestReview only waits while the current time is
					// below the stored value.
					SettingsHelper.setNextRateUsTime(System.currentTimeMillis());
					openAgcActivity(MonitorActivity.this);
				} else {

					final String error = answer != null ? answer.error : "Error has occurred, please try again later";
					runOnUiThread(()->showServerError(error));
				}

			}

			@Override
			public void onError(String json) {
				if ( isFinishing() ) {
					return;
				}
				Logger2.warn("MonitorActivity", "Redeem Error: " + json);
				GiftCard answer = null;
				Gson gson = new Gson();
				try {
					answer = gson.fromJson(json, GiftCard.class);
				} catch (Exception ignored) {
				}
				// The raw JSON is shown if it does not parse or has no error field; otherwise only
				// the server's error text is shown.
				String error = json;
				if (answer != null && answer.error != null) {
					error = answer.error;
				}
				final String finalError = error;
				runOnUiThread(()->showRedeemError( finalError));
			}
		};
	}

	private static void uploadEventFiles() {
		// Called on a new thread from the development menu; the completion result is passed to an
		// empty handler, so it is not reported.
		EventsStorage.getInstance().uploadFilesAsync((v)->onListenerResult(v));
	}

	private static void moveWorkFileToSend() {
		EventsStorage.getInstance().moveFiles();
	}

	private static void onListenerResult(boolean v) {

	}

	private void openAgcActivity(Context context) {
		Intent vouchers = new Intent(context, ShowAGCActivity.class);
		context.startActivity(vouchers);
	}

	private void openBalanceSheet(Context context) {
		Intent balance = new Intent(context, UserBalanceSheetActivity.class);
		context.startActivity(balance);
	}


	private void openReferralUsers(Context context) {
		Intent balance = new Intent(context, ReferralUsersListActivity.class);
		context.startActivity(balance);
	}

	/**
	 * The progress ring stays up until onReferralDone runs; a false result also shows an error
	 * toast.
	 */
	private void openReferralPanel() {
		showProgress();
		PanelFriendsReferralActivity.startPanelFriendsReferralActivity(this, this::onReferralDone );
	}

	private void onReferralDone(boolean b) {
		hideProgress();
		if (! b) {
			this.runOnUiThread(this::showErrorToast);
		}
	}

	private void showErrorToast() {
		Toast.makeText(this, "Something went wrong... Please try again later.", Toast.LENGTH_SHORT).show();
	}

	private void openShoppingActivity() {
		Intent i = new Intent(this, MainShoppingActivity.class);
		startActivity(i);
	}

	/**
	 * Shows the redeem button and registers the redeem callback only on the main device. Other
	 * devices get the secondary notice and info text instead. Runs in onCreate, on every onResume
	 * and on CMD_STATUS_CHANGED, so a new callback is created each time.
	 */
	private void updateSecondaryDeviceUi() {
		Button redeemButton = findViewById(R.id.redeem_button);
		redeemButton.setVisibility(View.GONE);
		TextView secondaryDeviceInfo = findViewById(R.id.secondary_device_info);
		TextView secondaryDeviceNotice = findViewById(R.id.secondary_device_notice);
		if ( VLService.isMainDevice() ) {
			gcmListener = createGcmListener();
			VlGcmListenerService.setRedeemListener(gcmListener);
			redeemButton.setOnClickListener(this::onRedeemClick);
			redeemButton.setVisibility(View.VISIBLE);
			secondaryDeviceNotice.setVisibility(View.GONE);
			secondaryDeviceInfo.setVisibility(View.GONE);
			secondaryDeviceInfo.setText("");
		} else {
			redeemButton.setVisibility(View.GONE);
			secondaryDeviceInfo.setVisibility(View.VISIBLE);
			secondaryDeviceNotice.setVisibility(View.VISIBLE);
			secondaryDeviceInfo.setText(R.string.secondary_device);
		}
	}
	/**
	 * Three notices: a null main-device id means no connection, a non-empty id is the regular
	 * notice, and an empty id shows the no-main-device notice, which links to the main-device FAQ
	 * when tapped.
	 */
	private void updateSecondaryNotice() {
				TextView secondaryDeviceNotice = findViewById(R.id.secondary_device_notice);
				if ( secondaryDeviceNotice != null ) {
					if ( UserSession.getInstance().getMainDeviceId() == null ) {
						secondaryDeviceNotice.setText(R.string.secondary_device_no_connection);
					} else if ( UserSession.getInstance().getMainDeviceId().length() > 0 ) {
						secondaryDeviceNotice.setText(R.string.secondary_device_notice_regular);
					} else {
						secondaryDeviceNotice.setText(R.string.secondary_device_notice_no_main_device);
						secondaryDeviceNotice.setOnClickListener(this::onSecondaryNoticeClick);
					}

				}
	}
	/**
	 * Asks for an in-app review at most once per 30-day window. If the stored time is T and now is
	 * at or after T, T becomes now plus 2,592,000,000 ms before the request starts, so further
	 * calls return early. Storing the new time first means a failed request still waits the full
	 * period.
	 */
	private synchronized void maybeRequestReview() {

		final long time = SettingsHelper.getNextRateUsTime();
		Logger2.debug("MonitorActivity", "Next rate us " + time);
		Logger2.debug("MonitorActivity", "current time " + System.currentTimeMillis());
		if ( System.currentTimeMillis() < time ) {
			return;
		}
		final long timeToStore = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30);
		SettingsHelper.setNextRateUsTime(timeToStore);


		Logger2.info("MonitorActivity", "Starting review flow");
		ReviewManager reviewManager = ReviewManagerFactory.create(this);
		Task<ReviewInfo> request = reviewManager.requestReviewFlow();
		request.addOnCompleteListener((Task<ReviewInfo> task)->onReviewRequestComplete(reviewManager, task));
	}


	/**
	 * First stage of redeeming. It shows the progress ring and fetches the balance from the
	 * server. It fills the confirmation dialog and then posts the check against the minimum to the
	 * main thread.
	 */
	private void startRedeemProcess(Activity activity) {
		if ( activity.isFinishing() ) {
			Logger2.warn("MonitorActivity", "Activity finishing, not open dialog startRedeemProcess");
			return;
		}

		showProgress();

		final Context appContext = activity.getApplicationContext();

		// The dialog and its layout are built on the calling thread before the server call, so the
		// callback only fills and shows them.
		AlertDialog redeemDialog = new AlertDialog.Builder(activity, R.style.RoundedAlertDialog).create();
		final View layout = this.getLayoutInflater().inflate(R.layout.redeem_alert_view, null);

		VlGcmSend.getCoinStatusFromServer(new ServerCallback() {
			@Override
			public void onSuccess(String result) {
				hideProgress();
				Logger2.debug("MonitorActivity", "startRedeemProcess: " + result);
				Gson gson = new Gson();
				int userCoinBalance;
				RewardBalance answer = null;
				try {
					answer = gson.fromJson(result, RewardBalance.class);
				} catch (Exception ignored) {
				}
				// An unparsable reply and a reply with an error field both go to onError, which
				// hides the progress ring and shows an error dialog.
				if (answer == null) {
					onError("Error has occur, please try again later");
					return;
				}
				if (answer.error != null) {
					onError(answer.error);
					return;
				}

				// The server's minimum is stored globally in Consts and is read later by
				// showRedeemConfirm.
				Consts.minRedeemAmount = answer.min_redeem;
				Logger2.debug("MonitorActivity", "min Redeem Amount: " + Consts.minRedeemAmount);
				userCoinBalance = answer.balance;
				Logger2.debug("MonitorActivity", "user coin balance: " + answer.balance);

				redeemDialog.setTitle("Redeem Confirmation");
				redeemDialog.setView(layout, 80, 0, 80, 0);

				String currencySymbol = "";
				String currency = answer.currency;
				if (currency == null) currency = "";
				// Only USD and GBP get a symbol; any other or missing currency leaves the amount
				// with no symbol.
				switch (currency) {
					case "USD":
						currencySymbol = "$";
						break;
					case "GBP":
						currencySymbol = "\u00A3";

				}

				// The point balance is rounded down to whole thousands and the money value is
				// whole thousands of points. For example, a balance of 2345 USD points gives
				// "2000" and "$2".
				String message = (getString(R.string.redeem_message, ""+(answer.balance/1000)*1000, currencySymbol + answer.balance / 1000));
				((TextView) layout.findViewById(R.id.message)).setText(message);
				Handler mainHandler = new Handler(Looper.getMainLooper());
				// The dialog is shown from a main-looper Handler because this callback is not
				// guaranteed to run on the UI thread.
				mainHandler.post(()->showRedeemConfirm(userCoinBalance, redeemDialog, appContext));

			}

			@Override
			public void onError(String json) {
				hideProgress();
				 if ( isFinishing() ) {
					 return;
				 }
				 activity.runOnUiThread(()->showErrorDialog(json));

			}

			private void showErrorDialog(String json) {
				Logger2.info("MonitorActivity", json);
				pendingDialog = AlertDialogHelper.showDialog(MonitorActivity.this, "Error", json, R.drawable.ic_status_error);
			}

			private void showRedeemConfirm(int userCoinBalance, AlertDialog redeemDialog, Context appContext) {
				// With a minimum of 5000, a balance of 4999 gets the "not enough points" dialog
				// and no redeem buttons; 5000 or more gets Yes and No.
				if (userCoinBalance < Consts.minRedeemAmount) {
					final String message = "Minimum redeem amount is " + Consts.minRedeemAmount + " points";
					pendingDialog = AlertDialogHelper.showDialog(MonitorActivity.this, "Not enough points", message, R.drawable.ic_status_error);
				} else {
					redeemDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", (di, which)->confirmRedeem(appContext, di, which));
					redeemDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", (di, which)->dismissOnCancel(di, which));

					// The dialog is not shown once the activity is finishing, since showing it
					// then would have no window to attach to.
					if (!MonitorActivity.this.isFinishing()) redeemDialog.show();
				}
			}

			// The application context is passed on so the failure toast in redeemCoins does not
			// hold a reference to the dialog's activity.
			private void confirmRedeem(Context appContext, DialogInterface di, int which) {
				redeemCoins(appContext);
				di.dismiss();
			}

			private static void dismissOnCancel(DialogInterface di, int which) {
				di.dismiss();
			}
		});


	}

	/**
	 * Called from onStop and delays stopping the Firebase listener by two minutes, 120,000 ms, so
	 * a quick return does not restart it. A second call does nothing while a timer exists, and
	 * stopTimer stays set after the task has fired until cancelFirebaseStop clears it.
	 */
	private void scheduleFirebaseStop() {
		synchronized ( timerLock ) {
			Logger2.debug("MonitorActivity", "Start timer to stop Firebase listener");
			if ( stopTimer == null ) {
				stopTimer = new Timer();
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						// The task checks stopTimer under the same lock, so a cancel that clears
						// the field before this block runs also keeps the listener from being
						// stopped.
						synchronized ( timerLock ) {
							if ( stopTimer != null ) {
								FirebaseDbHandler.getInstance().stopListening();
							}
						}
					}
				};
				stopTimer.schedule(task, TimeUnit.MINUTES.toMillis(2) );
			}
		}
	}

	/**
	 * onResume passes true to restart listening after cancelling, and onDestroy passes false
	 * because it stops the listener itself right after.
	 */
	private void cancelFirebaseStop(boolean restart) {
		Logger2.debug("MonitorActivity", "Cancel timer to stop Firebase listener");
		synchronized ( timerLock ) {
			if ( stopTimer != null ) {
				stopTimer.cancel();
				stopTimer = null;
			}
			if ( restart ) {
				FirebaseDbHandler.getInstance().startListening();
			}
		}


	}


	/**
	 * Shows a dialog with no cancel option whose OK button stops the service and finishes;
	 * onResume uses it when FirebaseDbHandler is not ready.
	 */
	void showAlertStop(String title, String message) {
		if ( isFinishing() ) {
			Logger2.warn("MonitorActivity", "Activity finishing, not open dialog showAlertStop");
			return;
		}

		AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.RoundedAlertDialog).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", this::onDeactivatedOk);
		alertDialog.show();
	}

	/**
	 * Does nothing before onCreate has created the dialog, and any exception from showing it is
	 * printed and ignored.
	 */
	public void showProgress() {
		try  {
			if (progressDialog != null) {
				progressDialog.show();
				Logger2.debug("MonitorActivity", "startProgressRing");
			}
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	public void hideProgress() {
		try  {
			if ( progressDialog != null ) {
				progressDialog.dismiss();
			}
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Activity results are forwarded so the update check started in onCreate can process them.
		this.lifecycleHelper.onActivityResult(requestCode, resultCode);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Each menu id starts its action here; the call always falls through to the superclass at the
	 * end, whose return value is passed back.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		if ( itemId  == R.id.action_full_scan ) {
			ButtonsHelper.scanMediaDevices(this);
		} else if (itemId  == R.id.action_batter_optimization) {
			AppController.showBatteryAlert(this);
		} else if (itemId  == R.id.troubleshoot_menu_button) {
			this.troubleshootFragment = TroubleshooterDialog.show(this);
		} else if (itemId  == R.id.open_points_histoy) {
			openBalanceSheet(this);
		} else if (itemId  == R.id.about) {
			Intent i = new Intent(this, AboutActivity.class);
			this.startActivity(i);
		} else if (itemId  == R.id.rate_us) {
			Intent i = new Intent(this, RateUsActivity.class);
			this.startActivity(i);
		} else if (itemId  == R.id.action_faq) {
			ButtonsHelper.openUrl(R.string.link_faq, this);
		} else if (itemId  == R.id.action_show_vouchers) {
			openAgcActivity(this);
		} else if (itemId  == R.id.upload_event_files) {
			new Thread(MonitorActivity::uploadEventFiles).start();
		} else if (itemId  == R.id.move_work_file_to_send) {
			new Thread(MonitorActivity::moveWorkFileToSend).start();
		} else if (itemId  == R.id.action_gcm_signout) {
			FirebaseDbHandler.getInstance().signOut();
			// Signs out first, then checkAuthState is given finish as the callback to close this
			// screen.
			AppController.checkAuthState(this, this::finish );
		}  else if (itemId  == R.id.action_contact_us) {
			sendSupportEmail();
		} else if (itemId  == R.id.action_change_email) {
			changeEmailDialog = new ChangeEmailDialog(this, null);
		} else if (itemId == R.id.action_dump_home_networks) {
			NetworkManager.getInstance().logHomeNetworks();
		} else if (itemId == R.id.action_bogus_home_network) {
			NetworkManager.getInstance().clearHomeNetworks();
		} else if (itemId == R.id.action_log_current_channel) {
			DevicePairing.logCurrentChannel(this, null);
		} else if (itemId == R.id.referral_program_menu) {
			openReferralPanel();
		}  else if (itemId == R.id.referral_program_user_status) {
			openReferralUsers(this);
		} else if (itemId == R.id.show_downloader_activity) {
			openShoppingActivity();
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * Order matters here. startListening and updateSecondaryDeviceUi run before the fraud check,
	 * and the progress dialog is created only after it. An early finish therefore leaves
	 * progressDialog null, and the other handlers check for that.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor);
		this.lifecycleHelper = new AppUpdateManager(this);
		this.lifecycleHelper.checkForUpdates();
		FirebaseDbHandler.getInstance().startListening();

		this.updateSecondaryDeviceUi();

		if ( FraudDetector.checkForFraud(this) ) {
			finish();
			return;
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(this.getString(R.string.please_wait));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);

		updateCoinStatus();


		menuButton = this.findViewById(R.id.btn_menu);
		// The menu button opens the context menu registered on the same view; onKeyUp opens it for
		// the hardware menu key too.
		menuButton.setOnClickListener(this::openContextMenu);
		registerForContextMenu(menuButton);


		findViewById(R.id.btn_info).setOnClickListener(this::onInfoClick);


		findViewById(R.id.coin_status_frame).setOnClickListener(this::onCoinStatusClick);

		User current_user = UserSession.getInstance().getUser();
		TextView userText = findViewById(R.id.user_id);
		if ( userText != null ) {
			userText.setText(current_user.uid);
		}
		PopupNotifier.show(this, R.drawable.ic_popup_all_done_no_tv_connected, R.string.popup_finished_no_tv_header);

        SettingsHelper.setMonitorOpened(true);

		Logger2.info("MonitorActivity", "getIntent().getAction(): " + getIntent().getAction() );
		// The OPEN_SHOPPING_ACTIVITY intent action opens the shopping screen straight away;
		// otherwise the referral panel may be offered.
		if ( "OPEN_SHOPPING_ACTIVITY".equals(getIntent().getAction() ) ) {
			this.openShoppingActivity();
  		} else {
			PanelFriendsReferralActivity.showIfEligible(this);
	  	}
		this.updateServicesPromo();
	}

	/**
	 * Rebuilt each time the menu opens, so the items follow the current zone, device role,
	 * referral data and dev mode. Main devices get referral, scan and a vouchers submenu, and
	 * other devices get only the vouchers item.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {


		if (!BatteryAlertActivity.isIgnoringBatteryOptimizations(this) && VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
			menu.add(0, R.id.action_batter_optimization, 0, R.string.action_battery_optimization);
		}

		if ( Consts.devMode ) {
			menu.add(0, R.id.show_downloader_activity, 0, R.string.show_downloader_activity);
		}

		if ( VLService.isMainDevice() ) {
			if (PanelFriendsReferralActivity.isFeatureEnabled() &&
				(SettingsHelper.get(SettingsHelper.REFERRAL_KEY) != null || FirebaseDbHandler.getInstance().getReferralUsers().size() > 0) 	) {
				menu.add(0, R.id.referral_program_menu, 0, R.string.referral_program_menu);
			}
			if (FirebaseDbHandler.getInstance().getReferralUsers().size() > 0) {
				menu.add(0, R.id.referral_program_user_status, 0, R.string.referral_status);
			}
			menu.add(0, R.id.action_full_scan, 0, R.string.action_full_scan);
			vouchersMenu = menu.addSubMenu(R.string.vouchers);
			vouchersMenu.add(0, R.id.open_points_histoy, 0, R.string.open_points_histoy);
			vouchersMenu.add(0, R.id.action_show_vouchers, 0, R.string.action_show_vouchers);
		} else {
			menu.add(0, R.id.action_show_vouchers, 0, R.string.action_show_vouchers);
		}
		menu.add(0, R.id.action_change_email, 0, R.string.action_change_email);
		this.helpMenu = menu.addSubMenu(R.string.action_help);
		this.helpMenu.add(0, R.id.action_faq, 0, R.string.action_faq);
		// The troubleshooter item is added to the top menu, not the help submenu, and only in the
		// United Kingdom zone.
		if ( VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedKingdom ) {
			menu.add(0, R.id.troubleshoot_menu_button, 0, R.string.troubleshoot_label);
		}
		this.helpMenu.add(0, R.id.action_contact_us, 0, R.string.contact_us);
		menu.add(0, R.id.about, 0, R.string.about);
		if (Consts.devMode) {
			menu.add(0, R.id.rate_us, 0, R.string.rate_us);
			Menu developmentMenu = menu.addSubMenu("Development");
			developmentMenu.add(0, R.id.action_bogus_home_network, 0, R.string.action_bogus_home_network);
			developmentMenu.add(0, R.id.action_dump_home_networks , 0, R.string.action_dump_home_networks);
			developmentMenu.add(0, R.id.action_gcm_signout, 0, R.string.action_gcm_signout);
			developmentMenu.add(0, R.id.move_work_file_to_send, 0, R.string.move_work_file_to_send);
			developmentMenu.add(0, R.id.upload_event_files, 0, R.string.upload_event_files);
		}

		super.onCreateContextMenu(menu, v, menuInfo);
		// Kept so onDestroy can clear the last built menu.
		this.contextMenu = menu;
	}

	/**
	 * Releases what the screen still holds: menus, dialogs, the pending stop timer and the
	 * Firebase listener. The listener is stopped at once, not after the two-minute delay.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	if ( this.contextMenu != null ) {
			this.contextMenu.clear();

		}
		if (this.helpMenu != null ) {
			this.helpMenu.close();
		}
		 if ( this.vouchersMenu != null ) {
			 this.vouchersMenu.close();
		 }
		if (changeEmailDialog != null) changeEmailDialog.dismissDialogs();
		this.cancelFirebaseStop(false);
		FirebaseDbHandler.getInstance().stopListening();
		if ( pendingDialog != null ) {
			this.pendingDialog.dismiss();
		}
		if ( dialog != null ) {
			dialog.dismiss();
		}
		dialog = null;
		// Safe to call even if the fraud check finished the activity before the dialog was
		// created, because hideProgress checks for null.
		hideProgress();
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if ( keyCode == KeyEvent.KEYCODE_MENU ) {
			openContextMenu(menuButton);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	/**
	 * Refreshes every view that depends on state that could change while the screen was away. The
	 * pending listener stop is cancelled and listening restarts. A stored review time of 0 skips
	 * the review request.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.lifecycleHelper.onResume();
		this.updateServicesPromo();
		this.updateSecondaryDeviceUi();
		this.updateSecondaryNotice();

		this.cancelFirebaseStop( true );
		updateCoinStatus();
		// If FirebaseDbHandler is still not ready here, the app cannot continue, and the user is
		// asked to reinstall through a dialog that stops the service.
		if ( ! FirebaseDbHandler.getInstance().isReady() ) {
			showAlertStop("Error", "Please uninstall the app and reinstall latest version");
		}

		if (!isFinishing() && SettingsHelper.getNextRateUsTime() != 0) {
			maybeRequestReview();
		}
		Logger2.debug("MonitorActivity", "onResume");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The same receiver is registered for both actions, and each registration is not exported,
		// so broadcasts from other apps are not delivered to it.
		ContextCompat.registerReceiver(this, commandReceiver, new IntentFilter("com.dorviria.service.REQUEST"), ContextCompat.RECEIVER_NOT_EXPORTED);
		ContextCompat.registerReceiver(this, commandReceiver, new IntentFilter("com.dorviria.service.RESPONSE"), ContextCompat.RECEIVER_NOT_EXPORTED);
		// Checked on every start so a notice stored while the screen was stopped is shown when the
		// user comes back.
		this.showNotificationDialog();
	}

	@Override
	protected void onStop() {

		// Unregistering before super.onStop pairs with the registration in onStart, and the
		// listener stop is delayed rather than immediate.
		unregisterReceiver(commandReceiver);
		this.scheduleFirebaseStop();
		// dismissAllowingStateLoss is used because the state may already be saved at this point in
		// the lifecycle.
		if ( troubleshootFragment != null ) {
			troubleshootFragment.dismissAllowingStateLoss();
		}

		super.onStop();
	}

}
