/*
 * Takes an encrypted byte payload shared through ACTION_SEND, decrypts it to JSON, and writes each
 * recognized service's credentials into that service's state machine before starting a background
 * sync. onCreate continues only with a signed-in Firebase user and the UK zone. It then builds the
 * UI, starts a progress thread that is purely visual, and only after that processes the intent.
 * After a successful migration it broadcasts an end-of-life signal to the downloader package and
 * offers that package's uninstall screen; onResume then moves on to MonitorActivity. The list
 * adapter shows each migrated service and switches it to "finished" after a random delay.
 */
package com.dorviria.downloader.ui;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.support.Logger2;

import crypto.SimpleDecryptor;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;
import com.dorviria.ui.activities.MonitorActivity;
import com.dorviria.ui.activities.SplashActivity;

import app.databinding.ActivityShoppingMigrationBinding;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import session.UserSession;

import downloader.ActivityTracker;
import downloader.ServiceDefinition;

import org.json.JSONException;
import org.json.JSONObject;

// This activity handle migration settings transfer between the downloader and the
// main app
public class DownloaderShoppingMigrationActivity extends AppCompatActivity {

    private static final String LOGTAG = "DownloaderShoppingMigrationActivity";

    private ListView servicesList;
    private ProgressBar progressBar;
    /**
     * Counts from 0 to 20; written only by the progress thread and read on the main thread through
     * posted runnables.
     */
    private int progress = 0;
    /**
     * A no-argument Handler binds to the looper of the constructing thread, which for an activity
     * is the main thread, so everything posted to it touches views safely.
     */
    private final Handler handler = new Handler();
    private ActivityShoppingMigrationBinding binding;
    /**
     * Set just before the uninstall screen opens; onResume uses it to tell a return from that
     * screen apart from an ordinary resume.
     */
    private boolean deleteRequested = false;



    // Decrypt the data we got from the downloader app using a predefined KEY
    private String decryptData(byte[] encryptedData) {
        // The key bytes come from the platform default charset; any GeneralSecurityException from
        // building the decryptor or decrypting lands in the catch and yields null, which
        // handleSharedIntent reports with a toast.
        try {
            byte[] keyBytes = "<DECRYPTION_KEY>".getBytes();
            SimpleDecryptor decryptor = new SimpleDecryptor(keyBytes);

            byte[] decryptedBytes = decryptor.decrypt(encryptedData, null);
            // The plaintext is read as UTF-8 because it is parsed as JSON text next.
            String decryptedString = new String(decryptedBytes, StandardCharsets.UTF_8);;
            Logger2.info(LOGTAG,"decrypted success");
            return decryptedString;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true whenever a "vl-shopping-data" byte extra is present, even if decryption or
     * parsing then fails; false when the action is not ACTION_SEND, the MIME type is null or the
     * extra is missing. onCreate ignores the result.
     */
    private boolean handleSharedIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Logger2.info(LOGTAG,"Got Action send");
            byte[] sharedData = intent.getByteArrayExtra("vl-shopping-data");
            if (sharedData != null) {
                Logger2.debug(LOGTAG, "sharedData: " + sharedData.length + " bytes");
                try {
                    String decryptedString = decryptData(sharedData);
                    if (decryptedString != null) {
                        // A JSONException from parsing or from migrateSettings is only logged, so
                        // neither the end-of-life broadcast nor the success event is sent.
                        JSONObject jsonObject = new JSONObject(decryptedString);
                        // Runs before the broadcast so the downloader is only told to stop once
                        // the credentials have been stored here.
                        migrateSettings(jsonObject, this);

                        //Send finished migration broadcast to the receiver in the downloader
                        sendEndOfLifeBroadcast();
                        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.DOWNLOADER_MIGRATION_SUCCESS,null);
                    }
                    else {
                        Toast.makeText(this,"Fail to load old credentials", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Logger2.debug("Error", e.toString());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each top-level key except "extra" is a registry key mapping to an object of credential
     * pairs. Example: {"extra":{"user_id":"u1"},"svcA":{"user":"x","pass":"y"}} compares u1 with
     * the current uid and skips it; if "svcA" is registered, it receives setCredential("user","x")
     * and setCredential("pass","y"), then markInProcess.
     */
    private void migrateSettings(JSONObject jsonObject, Context context) throws JSONException {
        Iterator<String> keys = jsonObject.keys();

        ArrayList<ServiceDefinition> serviceNamesList = new ArrayList<>();

        while (keys.hasNext()) {
            String key = keys.next();

            //Handle additional info like user id
            if (key.equals("extra")) {
                JSONObject extra = jsonObject.getJSONObject(key);
                String userIdOld = extra.getString("user_id");
                String userIdCurrent = UserSession.getInstance().getUser().uid;
                Logger2.info(LOGTAG, "Downloader user " + userIdOld + ", Main app user " + userIdCurrent);

                // A user mismatch is logged only; the migration still proceeds with the same
                // credentials.
                if (!userIdCurrent.equals(userIdOld)) {
                    Logger2.error(LOGTAG, "User id mismatch in migration (Downloader user " + userIdOld + ", Main app user " + userIdCurrent + ")");
                }
                continue;
            }

            Logger2.info(LOGTAG, "Setting " + key);
            ServiceDefinition serviceDefinition = ServiceDefinition.REGISTRY.get(key);

            // Only registered keys reach the list the adapter shows; unknown keys are logged and
            // skipped entirely.
            if (serviceDefinition != null) {
                serviceNamesList.add(serviceDefinition);
            } else {
                Logger2.info(LOGTAG, "Failed to get service name by key " + key);
                continue;
            }
            // Looked up only after the null check above, so it is never called for unknown keys.
            ServiceStateMachine originalService = serviceDefinition.getStateMachine(context);

            JSONObject innerJsonObject = jsonObject.getJSONObject(key);
            Iterator<String> innerKeys = innerJsonObject.keys();

            while (innerKeys.hasNext()) {
                String innerKey = innerKeys.next();
                String innerValue = innerJsonObject.getString(innerKey);

                //Set stored credentials for the selected service
                originalService.setCredential(innerKey, innerValue);
            }

            //Set service in process
            originalService.markInProcess();
        }

        //Start migration UI
        if("".equals(UserSession.getInstance().getUser().uid)){
            // Reached when the current uid is empty. The credentials above are already stored, but
            // no list is shown and no sync starts.
            Logger2.info(LOGTAG, "User not registered...");
            finish();
            startActivity(new Intent(this, SplashActivity.class));
            return;
        }


        // The list keeps the JSON key order, minus skipped keys; servicesList must already be set
        // by onCreate.
        servicesList.setAdapter(new ServiceMigrationAdapter(this,serviceNamesList));
        Logger2.info(LOGTAG, "Shopping migration success, start syncing");

        // This is the activity passed in; startSync hands only its application context to tickAll.
        Context appContext = context;

        //Start syncing stored credentials
        new Thread(() -> startSync(appContext)).start();
    }

    private static void startSync(Context appContext) {
        ServiceStateMachine.tickAll(appContext.getApplicationContext(), true);
    }


    // This is used for the progress bar
    private void updateProgress() {
        // Runs only on the main thread via handler posts from runProgressBar.
        progressBar.setProgress(progress);
    }

    /**
     * Shown when the timed progress loop ends, whether or not the shared payload was migrated.
     */
    private void showMigrationFinished(){
        binding.shimmerFrameLayout.stopShimmer();
        binding.migrationText.setText(R.string.finished_migration_all);
        binding.buttonText.setVisibility(View.VISIBLE);
        binding.deleteButton.setVisibility(View.VISIBLE);
    }
    // Start that progress bar
    // add random time delay
    // This is just visual and does not affect the migration
    private void runProgressBar() {
        // Twenty steps with delays of 100 to 300 ms each, so the bar takes about 2 to 6 seconds in
        // total.
        while (progress < 20) {
            progress++;

            // Update the progress on the main thread
            handler.post(() -> {
                updateProgress();
            });

            try {
                // code runs in a thread
                int delay = (int) Math.floor(100 + Math.random() * 201);
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // An interrupt is only printed; the loop keeps going and still finishes all twenty
                // steps.
                e.printStackTrace();
            }
        }
        Logger2.info(LOGTAG,"Finished progress bar");
        // Posted after the last progress update, and the handler runs posts in order, so the
        // finished state follows the full bar.
        handler.post(()->{
            showMigrationFinished();
        });
    }

    private void onDeleteClick(View view) {
        openDeleteAppSettings();
    }


    private void openDeleteAppSettings() {
        // Set before launching the uninstall screen so the following onResume leaves this
        // activity.
        deleteRequested = true;
        String packageName = "com.dorviria.downloader";
        Logger2.info(LOGTAG,"Trying to delete: " + packageName);

        // Builds "package:<name>", the form ACTION_DELETE expects for the package to uninstall.
        Uri packageUri = Uri.fromParts("package", packageName, null);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        startActivity(uninstallIntent);
    }

    private void sendEndOfLifeBroadcast(){
        Logger2.info(LOGTAG, "sendBroadcastToDownloaderApp");

        // The action is this app's own package name. The explicit component routes the intent to
        // that one receiver, and FLAG_INCLUDE_STOPPED_PACKAGES lets it reach the downloader even
        // if it is in the stopped state.
        String MY_APPLICATION_ID = getApplication().getPackageName();
        Intent intent = new Intent();
        intent.setAction(MY_APPLICATION_ID);
        intent.putExtra("END_OF_LIFE", true);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setComponent(new ComponentName("com.dorviria.downloader","com.dorviria.downloader.EndOfLifeBroadcastReceiver"));
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(LOGTAG,"onCreate");

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser user = mAuth.getCurrentUser();

        // Without a signed-in user the whole task is closed and the process exits, so nothing
        // below runs.
        if(user == null){
            Toast.makeText(this,"Please complete registration in main app and try again", Toast.LENGTH_LONG).show();
            this.finishAffinity();
            System.exit(0);
            return;

        }

        // Outside the UK the activity closes before any layout is inflated, so binding and
        // servicesList stay null.
        if(VlZoneManager.getInstance().getZone() != VlZoneManager.VlFirebaseZone.UnitedKingdom){
            Logger2.debug(LOGTAG,"Only supported for UK, closing activity");
            finish();
            return;
        }

        binding = ActivityShoppingMigrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        servicesList = binding.migrateServicesList;
        progressBar = binding.progressBar;
        // mutate() gives this bar its own drawable state, so the color filter does not tint other
        // bars that share the same resource.
        Drawable progressDrawable = progressBar.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(ContextCompat.getColor(this,R.color.buttons), PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(progressDrawable);

        // Hidden until showMigrationFinished reveals them.
        binding.buttonText.setVisibility(View.GONE);
        binding.deleteButton.setVisibility(View.GONE);

        // Started before the intent is handled and runs whether or not a payload arrives.
        new Thread(() -> runProgressBar()).start();

        binding.deleteButton.setOnClickListener(this::onDeleteClick);
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.DOWNLOADER_MIGRATION_STARTED,null);

        // Must come after servicesList is assigned, since migrateSettings sets its adapter.
        handleSharedIntent();
        // Recorded on every creation that passes the gates, even when no payload was shared.
        ActivityTracker.setMigrationTime(this, System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        Logger2.info(LOGTAG, "onResume");
        super.onResume();
        // False on the first resume after creation; true only after returning from the uninstall
        // screen.
        if(deleteRequested){
            finish();
            Intent intent =new Intent(this, MonitorActivity.class);
            intent.setAction("OPEN_SHOPPING_ACTIVITY");
            startActivity(intent);
        }
    }

    private static class ServiceMigrationAdapter extends ArrayAdapter<ServiceDefinition> {

        private final LayoutInflater inflater;
        private final ArrayList<ServiceDefinition> services;
        Context context;

        /**
         * Shared between getView on the main thread and the delayed callbacks, and guarded by the
         * adapter's own monitor.
         */
        private final HashSet<Integer> finishedPositions = new HashSet<>();

        public ServiceMigrationAdapter(@NonNull Context context, ArrayList<ServiceDefinition> services) {
            super(context, R.layout.listitem_migrate_element, services);
            this.services=services;
            this.context = context;
            Logger2.debug(LOGTAG,"size: " + services.size());
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private synchronized void markFinished(int position){
            finishedPositions.add(position);
        }

        private void showFinishedStatus(int position, TextView textView){
            markFinished(position);
            textView.setText(context.getString(R.string.finished_migration));
            textView.setTextColor(context.getColor(R.color.light_green));
        }
        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            // A new row is inflated on every call, ignoring convertView, so each delayed callback
            // updates only the TextView it captured.
            convertView = inflater.inflate(R.layout.listitem_migrate_element, parent, false);
            ImageView view = convertView.findViewById(R.id.service_image);
            TextView name = convertView.findViewById(R.id.service_name);
            TextView status = convertView.findViewById(R.id.migrate_status);


            ServiceDefinition originalServiceDefinition = services.get(position);
            if(originalServiceDefinition == null){

                Logger2.debug(LOGTAG, "Service state maching is null, ignore");
                return convertView;

            }
            else{
                Logger2.info(LOGTAG, "serviceEntry.getResource(): "+ originalServiceDefinition.getIconRes());
                view.setImageResource(originalServiceDefinition.getIconRes());
                name.setText(originalServiceDefinition.getDisplayName());
                boolean isFinished;
                synchronized (this){
                    // Once a position is marked, later redraws show it as finished at once instead
                    // of scheduling another delay.
                    isFinished = finishedPositions.contains(position);
                }
                if(isFinished){
                    status.setText(context.getString(R.string.finished_migration));
                    status.setTextColor(context.getColor(R.color.light_green));
                }
                else{
                    // Delay is 1000..2000 ms; e.g. random 0.25 gives floor(1250.25) = 1250 ms.
                    // Every redraw of an unfinished row schedules its own callback.
                    new Handler().postDelayed(() -> {
                        showFinishedStatus(position, status);
                    }, (int) Math.floor(1000 + Math.random() * 1001));
                }
            }
            return convertView;
        }
    }
}
