/*
 * Shows a login form for one downloader service, chosen by the "name" intent extra, and lets the
 * user enter that service's credentials and start verification. onCreate looks up the service
 * definition, gets its state machine, builds the form with populateForm and registers a broadcast
 * receiver. ParamAdapter renders one editable row per parameter and writes each focused edit back
 * to the state machine as a credential. The validate button checks per-row validity flags and then
 * asks the state machine to verify, while setLoadingState hides the form and schedules a
 * manual-assist button to appear after 30 seconds. Broadcasts for this service drive the rest:
 * showing errors, reloading the form into the loading state, or closing the activity.
 */
package com.dorviria.downloader.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.databinding.ActivityServiceCredentialsBinding;
import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceJsInterface;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;

import text.Joiner;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import downloader.ServiceDefinition;
import servicedata.ServiceParam;

/**
 * Scraper Credentials input activity
 */
public class ServiceCredentialsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate; populateForm sets its root as the content view.
     */
    private ActivityServiceCredentialsBinding binding;
    /**
     * Stays null when onCreate finds no name or no definition; the click handler and the receiver
     * use it without a null check.
     */
    private ServiceStateMachine service;

    /**
     * Mirrors the last state passed to setLoadingState; the receiver reads it to decide whether an
     * in-process broadcast closes the activity.
     */
    private boolean loading;
    /**
     * The receiver clears this handler's pending callbacks and messages when an error arrives or
     * when cleanup closes the activity.
     */
    final Handler uiHandler = new Handler();
    /**
     * Replaced rather than reused in setLoadingState, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Param Adapter.
     */
    private class ParamAdapter extends ArrayAdapter<ServiceParam> {

        private final Context context;
        private final Vector<ServiceParam> params;
        /**
         * One flag per parameter, by position, all false at first; a flag only turns true in
         * afterTextChanged, so a row that never receives text keeps the form from validating.
         */
        private final Vector<Boolean> validity;

        private ParamAdapter(Context context, int resource, Vector<ServiceParam> objects) {
            super(context, resource, objects);
            this.context = context;
            this.params = objects;
            this.validity = new Vector<>(objects.size());
            for (int i = 0; i < this.params.size(); i++) {
                this.validity.add(false);
            }
        }

        private ServiceStateMachine getService() {
            return ServiceCredentialsActivity.this.service;
        }

        /**
         * On key event. Clears the service's processing flag.
         */
        private boolean onParamKey(View v, int keyCode, KeyEvent event) {
            // Any key press on a field clears the processing flag; returning false leaves the key
            // for the EditText to handle.
            getService().setProcessing(false);
            return false;
        }

        /**
         * Returns a message naming the first parameter whose flag is still false, or null when all
         * are valid, which includes an empty list.
         */
        public String getValidationError() {
            for (int i = 0; i < validity.size(); i++) {
                if (!validity.get(i)) {
                    return "Error in " + params.get(i).getLabel();
                }
            }
            return null;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ServiceParam param = params.get(position);
            View rowView = convertView;
            // A recycled row is kept only when its tag is this same parameter object, and it is
            // then returned without rebinding its text or listeners; any other row is inflated
            // fresh.
            if (rowView == null || rowView.getTag() != param) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.item_service_param, parent, false);
                rowView.setTag(param);
                final EditText editText = rowView.findViewById(R.id.param_value);
                Vector<InputFilter> filters = new Vector<>();
                // Every field but the last gets a Next key action, and the last one gets Done.
                editText.setImeOptions(position < params.size() - 1 ? EditorInfo.IME_ACTION_NEXT
                        : EditorInfo.IME_ACTION_DONE);
                // A max length of zero or less adds no length filter.
                if (param.getMaxLength() > 0) {
                    filters.add(new InputFilter.LengthFilter(param.getMaxLength()));
                }
                if (filters.size() > 0) {
                    editText.setFilters(filters.toArray(new InputFilter[] {}));
                }
                // Type strings not listed here keep the layout's default input type; "masked" sets
                // only the raw input type, which asks for a numeric keyboard.
                switch (param.getType()) {
                    case "numeric":
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER
                                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        break;
                    case "email":
                        editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        break;
                    case "password":
                        editText.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD
                                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        break;
                    case "text":
                        editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        break;
                    case "masked":
                        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                }
                Logger2.info("ScraperCredentialsActivity", "Adding element:" + position + ":" + param.getName());
                editText.setOnKeyListener((v, keyCode, event) -> onParamKey(v, keyCode, event));
                editText.addTextChangedListener(new TextWatcher() {
                    // Set while afterTextChanged rewrites the text, so the nested callbacks that
                    // rewrite fires return at once instead of recursing.
                    private boolean changing=false;
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (changing) return;
                        // Only edits made while the field has focus reach the state machine, so
                        // the setText that fills a stored value during row creation is not written
                        // back.
                        if (editText.hasFocus()) {
                            // Masked values are stored with all whitespace removed, so the
                            // grouping spaces never reach the credential.
                            if ("masked".equals(param.getType())) {
                                getService().setCredential(param.getName(),
                                        s.toString().replaceAll("\\s+",""));
                            } else {
                                getService().setCredential(param.getName(), s.toString());
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (changing) return;
                        if ("masked".equals(param.getType())) {
                            // Example: typing 12345678901234 strips to those 14 digits, which
                            // split 6,4,4,0 into "123456 7890 1234 " and trim to "123456 7890
                            // 1234"; fewer than 6 digits do not match and pass through unchanged.
                            String formatted = String.valueOf(s).replaceAll("\\s+","")
                                    .replaceFirst("(\\d{6})(\\d{0,4})(\\d{0,4})(\\d{0,4})",
                                            "$1 $2 $3 $4").trim();
                            changing=true;
                            s.replace(0, s.length(), formatted, 0, formatted.length());
                            changing=false;
                            // The minimum length is compared against the formatted text, spaces
                            // included, so the 14 digits above count as 16.
                            validity.set(position, s.length() >= param.getMinLength());
                        } else {
                            // Any change to a non-masked field marks it valid, even one that
                            // leaves it empty.
                            validity.set(position, true);
                        }
                    }
                });
                TextView newName = rowView.findViewById(R.id.param_dispname);
                TextView name = rowView.findViewById(R.id.param_name);
                EditText e = rowView.findViewById(R.id.param_value);
                e.setHint(param.getHint());
                newName.setText(param.getLabel());
                name.setText(param.getName());
                // Setting the stored value fires the watcher's afterTextChanged, which sets this
                // row's validity flag.
                String existingValue = getService().getValue(param.getName());
                e.setText(existingValue);

            }
            return rowView;
        }
    }

    /**
     * Loads the values to the form
     */
    private void populateForm() {
        if (this.getSupportActionBar() != null) {
            // The title uses the lower-cased, trimmed service name passed through
            // Joiner.toDisplayName.
            this.getSupportActionBar().setTitle("Login to " + Joiner.toDisplayName(service.getServiceName().toLowerCase().trim()));
        }
        Vector<ServiceParam> params = service.getItems();
        // When no definition is registered under the state machine's name, the method returns
        // before any content view is set.
        ServiceDefinition serviceInfo = ServiceDefinition.REGISTRY.get(service.getServiceName());
        if (serviceInfo == null) {
            Logger2.warn("ScraperCredentialsActivity", "Service is null for " + service.getServiceName());
            return;
        }
        binding.scraperListTitle.setText(MessageFormat.format(getString(R.string.named_account_login), serviceInfo.getDisplayName()));
        // An absent or empty username resets both the username and the password to empty strings.
        if (null == service.getValue("$USERNAME") || "".equals(service.getValue("$USERNAME"))) {
            service.setCredential("$USERNAME", "");
            service.setCredential("$PASSWORD", "");
        }

        // The content view is set here, so each call, including the reload from the receiver,
        // reattaches the same binding root.
        setContentView(binding.getRoot());
        binding.scraperParams.setClipToOutline(true);
        // The int from getTickInterval is used as a string resource id, and so is getMaxRetries
        // below, where zero hides the notes instead.
        binding.scraperListSubTitle.setText(getString(service.getTickInterval()));
        if (service.getMaxRetries() != 0) {
            binding.scraperNotes.setText(getString(service.getMaxRetries()));
        } else {
            binding.scraperNotes.setVisibility(View.GONE);
        }

        binding.scraperRewards.setText(MessageFormat.format(getString(R.string.service_reward),
                serviceInfo.getLimit()));
        if (service.getPriority() != 0) {
            // A non-zero priority is passed to setText as a string resource id.
            binding.waitingText.setText(service.getPriority());
        }
        // Local error and warning states show the intervention text, while remote ones show the
        // state machine's message.
        if (service.getState() == ServiceStateMachine.States.ERROR
                || service.getState() == ServiceStateMachine.States.WARNING) {
            this.showError(service.getIntervention());
        }
        if (service.getState() == ServiceStateMachine.States.REMOTE_ERROR ||
                service.getState() == ServiceStateMachine.States.REMOTE_WARNING) {
            this.showError(service.getMessage());
        }
        // A new adapter is built on each call, so every repopulation resets all validity flags to
        // false.
        ParamAdapter adapter = new ParamAdapter(this, R.layout.item_service_param, params);
        binding.paramList.setAdapter(adapter);
        // An empty parameter list is hidden, and setLoadingState leaves a hidden list hidden.
        if (params.size() > 0) {
            binding.paramList.setVisibility(View.VISIBLE);
        } else {
            binding.paramList.setVisibility(View.GONE);
        }
        binding.paramsValidateButton.setOnClickListener(this);
        binding.manualModeButton.setOnClickListener(this);
    }

    /**
     * Show the error label
     * @param errorText Error to show
     */
    private void showError(String errorText) {
        // Null or empty text hides the label instead of showing a blank one.
        if (errorText == null || "".equals(errorText)) {
            binding.paramsErrorLabel.setVisibility(View.GONE);
        } else {
            binding.paramsErrorLabel.setVisibility(View.VISIBLE);
            binding.paramsErrorLabel.setText(errorText);
        }
    }

    /**
     * Set UI to loading or finished loading.
     * @param loading Is in loading state
     */
    private synchronized void setLoadingState(boolean loading) {
        if (loading) {
            binding.paramsProgressBar.setVisibility(View.VISIBLE);
            binding.scraperListSubTitle.setVisibility(View.INVISIBLE);
            // Only a list that is shown is toggled, so a list hidden for having no parameters
            // stays GONE.
            if (binding.paramList.getVisibility() != View.GONE) {
                binding.paramList.setVisibility(View.INVISIBLE);
                binding.paramList.setEnabled(false);
            }
            binding.paramsErrorLabel.setVisibility(View.INVISIBLE);
            binding.scraperNotes.setVisibility(View.INVISIBLE);
            binding.scraperRewards.setVisibility(View.INVISIBLE);
            binding.paramsValidateButton.setAlpha(0.4f);
            binding.paramsValidateButton.setEnabled(false);
            binding.shoppingImage.setAlpha(0.4f);
            binding.manualModeButton.setVisibility(View.INVISIBLE);
            // Cancelling drops any earlier pending reveal, so repeated loading calls restart the
            // 30-second wait from now.
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                private void showManualButton() {
                    binding.manualModeButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so the view change is posted to
                    // the UI thread.
                    runOnUiThread(() -> showManualButton());
                }
            }, 30000L);
        } else {
            binding.paramsProgressBar.setVisibility(View.GONE);
            binding.scraperListSubTitle.setVisibility(View.VISIBLE);
            binding.paramsErrorLabel.setVisibility(View.VISIBLE);
            binding.scraperNotes.setVisibility(View.VISIBLE);
            binding.scraperRewards.setVisibility(View.VISIBLE);
            binding.paramsValidateButton.setAlpha(1f);
            binding.shoppingImage.setAlpha(1f);
            if (binding.paramList.getVisibility() != View.GONE) {
                binding.paramList.setVisibility(View.VISIBLE);
                binding.paramList.setEnabled(true);
            }
            binding.paramsValidateButton.setEnabled(true);
            // Cancelling stops a pending reveal; the manual button's visibility is not changed on
            // this branch.
            timer.cancel();
        }
        // Recorded last, after the views reflect the new state.
        this.loading = loading;
    }

    /**
     * On Click event. Validate the form.
     * @param view View Clicked
     */
    @Override
    public void onClick(View view) {
        // The first invalid row's message is toasted and stops the flow; otherwise an event named
        // from the upper-cased service name, such as SERVICE_FOO_START_BROWSER for "foo", is
        // logged before verification starts.
        if (view.equals(binding.paramsValidateButton)) {
            Logger2.info("ScraperCredentialsActivity", "Current Validation:"+
                    service.hasValidCredentials());
            ParamAdapter adapter = (ParamAdapter) binding.paramList.getAdapter();
            String error = adapter.getValidationError();
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            } else {
                VlZoneManager.getInstance().logEvent(String.format("SERVICE_%s_START_BROWSER",
                        service.getServiceName().toUpperCase().trim()), null);
                service.startVerify(this);
            }
        } else if (view.equals(binding.manualModeButton)) {
            Logger2.info("ScraperCredentialsActivity", "Manual Assist");
            // Manual assist wraps the state machine in a ServiceJsInterface and sets it
            // interactive with the string "true".
            ServiceJsInterface jsint = new ServiceJsInterface(service);
            jsint.setInteractive("true");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServiceCredentialsBinding.inflate(getLayoutInflater());
        Bundle parameters = this.getIntent().getExtras();
        String name=null;
        if (parameters != null) {
            name = parameters.getString("name");
        }
        Logger2.info("ScraperCredentialsActivity","Got scraper:"+name);
        // Without a name the activity keeps no content view, no state machine and no receiver.
        if (name == null) {
            Logger2.error("ScraperCredentialsActivity", "No class, can't load");
            return;
        }
        // The registry is searched with the name lower-cased in Locale.ROOT, so the lookup does
        // not depend on the device locale.
        ServiceDefinition sd = ServiceDefinition.REGISTRY.get(name
                .toLowerCase(Locale.ROOT));
        if (sd != null) {
            service = sd.getStateMachine(getApplicationContext());
            VlZoneManager.getInstance().logEvent(String.format("SERVICE_%s",
                    name.toUpperCase().trim()), null);
                this.populateForm();
                // The form starts in the non-loading state, with the list and validate button
                // enabled.
                setLoadingState(false);
            // Registered as not exported, so it receives only this app's broadcasts on that
            // action.
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("ScraperCredentials_comm"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            Logger2.error("ScraperCredentialsActivity", "Could not load Service:" + name);
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String sourceService = intent.getStringExtra("SERVICE_NAME");
            // A broadcast without a service name applies to this instance; one naming a different
            // service is ignored.
            if (sourceService != null && !service.getServiceName().equals(sourceService)) {
                Log.d("ScraperCredentialsActivity", "Message is not for me (" + service.getServiceName()
                                + "!=" + sourceService +")");
                return;
            }
            String error = intent.getStringExtra("ERROR_DATA");
            // An error ends the loading state and clears pending handler work so the form is
            // usable again.
            if (error != null) {
                ServiceCredentialsActivity.this.showError(error);
                setLoadingState(false);
                uiHandler.removeCallbacksAndMessages(null);
            }
            // The flags are checked one after another and independently, so a single intent can
            // trigger several of these steps.
            if (intent.getBooleanExtra("CLEANUP_FLAG", false)) {
                Log.d("ScraperCredentialsActivity", "Got Credentials, stopping activity");
                ServiceCredentialsActivity.this.uiHandler.removeCallbacksAndMessages(null);
                ServiceCredentialsActivity.this.finish();
            }
            if (intent.getBooleanExtra("IN_PROCESS_FLAG", false)) {
                Log.d("ScraperCredentialsActivity", "In process, stopping activity");
                // An in-process broadcast only closes the activity while the loading state is
                // shown.
                if (ServiceCredentialsActivity.this.loading) {
                    ServiceCredentialsActivity.this.finish();
                }
            }
            // Rebuilds the form and then enters the loading state, which starts a fresh 30-second
            // timer for the manual button.
            if (intent.getBooleanExtra("HIDE_WEBVIEW", false)) {
                ServiceCredentialsActivity.this.populateForm();
                setLoadingState(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops any pending manual-button reveal so it does not run after the activity is gone.
        timer.cancel();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, which is the case when onCreate returned early.
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // NO-OP
        }
        super.onDestroy();
    }
}
