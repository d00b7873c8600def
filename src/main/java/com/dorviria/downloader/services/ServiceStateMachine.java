/*
 * Drives one service's scripted session in a WebView and turns what the page script reports into
 * stored status. tickAll, or startVerify from an activity, builds a fresh WebView through
 * loadServicePage; when ServiceWebViewClient sees a page finish, onPageLoaded injects the
 * raw-resource script with stored params substituted and starts its init function. The script
 * answers through ServiceJsInterface, and its results reach processResult, which lets the subclass
 * handle them first and then updates serviceData, notifications and visibility. The verifying
 * flag, set by startVerify and cleared by tick, decides whether the page may be shown to the user
 * or problems are raised as notifications.
 */
package com.dorviria.downloader.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import app.events.EventsStorage;
import app.support.Logger2;
import com.dorviria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import downloader.ActivityTracker;
import downloader.NotificationHelper;
import downloader.RemoteConfig;
import downloader.ServiceDefinition;

import org.json.JSONException;
import org.json.JSONObject;

import data.ServiceHandler;
import data.ServiceNotifier;
import servicedata.ServiceParam;

import text.StringUnescaper;

/**
 * Subclasses supply the start URL, the tick interval and handleGeneralResult; getUserAgent,
 * getPriority and getMaxRetries have defaults they can override.
 */
public abstract class ServiceStateMachine {
    private final String logTag;
    /**
     * True from startVerify until the next tick; it gates setWebViewVisible and chooses between
     * showing the page and posting an error notification.
     */
    protected boolean verifying = false;
    protected Context context;
    protected String serviceName;
    protected ServiceHandler serviceData;
    protected FirebaseCrashlytics crashlytics;
    protected ServiceDefinition scraperDefinition;
    protected ServiceNotifier serviceNotifier = new ServiceNotifier();
    protected Vector<ServiceParam> items;
    /**
     * Last visibility requested through setWebViewVisible, used to skip repeated show or hide
     * calls unless forced.
     */
    protected boolean webViewVisible = false;
    /**
     * Read once in the constructor; injectScript substitutes parameters into a new string each
     * time, leaving this text unchanged.
     */
    private final String script;
    private ServiceWebView webView = null;
    private Activity activity = null;
    /**
     * Set by injectScript to the page that last finished loading; getUrl exposes it for error
     * reports from the bridge.
     */
    private String currentUrl;

    public enum States {
        UNINITIALIZED,
        OK,
        WARNING,
        ERROR,
        REMOTE_WARNING,
        REMOTE_ERROR
    }

    /**
     * Both sets group the local and remote variant of a category, so callers test membership
     * instead of each state.
     */
    public static final HashSet<States> ERROR_STATES = new HashSet<ServiceStateMachine.States>() {
        {
            add(States.ERROR);
            add(States.REMOTE_ERROR);
        }
    };

    public static final HashSet<States> WARNING_STATES = new HashSet<ServiceStateMachine.States>() {
        {
            add(States.WARNING);
            add(States.REMOTE_WARNING);
        }
    };

    /**
     * Sorts by urgency: UNINITIALIZED first, then error states, then warning states, then the
     * rest. E.g. [OK, REMOTE_WARNING, ERROR, UNINITIALIZED] sorts to UNINITIALIZED, ERROR,
     * REMOTE_WARNING, OK. Each comparison calls getState, which may write the remote message into
     * serviceData.
     */
    public static Comparator<ServiceStateMachine> PRIORITY_COMPARATOR = (a, b) -> {
        {
            if(a.getState() == ServiceStateMachine.States.UNINITIALIZED) return b.getState() == ServiceStateMachine.States.UNINITIALIZED ? 0 : -1;
            if(b.getState() == ServiceStateMachine.States.UNINITIALIZED) return 1;
            if(ERROR_STATES.contains(a.getState())) return ERROR_STATES.contains(b.getState()) ? 0 : -1;
            if(ERROR_STATES.contains(b.getState())) return 1;
            if(WARNING_STATES.contains(a.getState())) return WARNING_STATES.contains(b.getState()) ? 0 : -1;
            if(WARNING_STATES.contains(b.getState())) return 1;
            return 0;
        }
    };

    protected enum  CrashlyticsTag{
        ERROR,
        USER_INTERVENTION
    }

    /**
     * The script is read from scriptResource here, once per instance, and serviceData is
     * registered with ActivityTracker as a change listener.
     */
    protected ServiceStateMachine(Context context, String serviceName, int scriptResource){
        this.context=context;
        this.serviceName =serviceName;
        crashlytics= FirebaseCrashlytics.getInstance();
        script = readStream(context.getResources().openRawResource(scriptResource));
        scraperDefinition = ServiceDefinition.REGISTRY.get(serviceName);
        items = new Vector<>();
        serviceData = ServiceHandler.create(context,serviceName);
        ActivityTracker.registerChangeListener(context, serviceData);
        logTag = "ScraperStateMachine ("+serviceName+")";
    }

    /**
     * A next run time of 0 makes tickAll's "next run earlier than now" test pass on its next pass,
     * provided the credentials are valid.
     */
    public void markInProcess(){
        serviceData.setProcessing(true);
        serviceData.setMessage(getContext().getString(R.string.in_process_1));
        serviceData.setNextRunTime(0);
    }

    public boolean hasValidCredentials() {
        return serviceData.isValid();
    }

    protected void loadUrl(String url){
        if(webView==null) return;
        webView.loadUrl(url);
    };


    /**
     * Called first for every parsed result; returning true ends processResult before its own cmd
     * handling.
     */
    protected abstract boolean handleGeneralResult(JSONObject data) throws JSONException;

    protected void processResult(String jsonData) {
        Logger2.debug(logTag,"processResult result:"+jsonData);

        // Nothing to do for a missing result or the literal text null.
        if (jsonData == null || "null".equals(jsonData)) return;
        // A result arriving as a quoted string is passed through StringUnescaper and then its
        // first and last characters are dropped, so a quoted "{...}" becomes {...} before parsing.
        if (jsonData.startsWith("\""))
            jsonData = StringUnescaper.unescape(jsonData).replaceAll("^.|.$", "");

        JSONObject result;
        try {
            result = new JSONObject(jsonData);

            Logger2.debug(logTag,"Processing General");
            if(handleGeneralResult(result))return;

            // A result without cmd throws JSONException and is only logged; a cmd not listed here
            // is ignored.
            switch (result.getString("cmd")) {
                // Login worked: record the run time, announce the run and hide the page, where
                // hiding only acts while verifying.
                case "login_success": {
                    serviceData.setProcessing(true);
                    serviceData.setLastRunTime(currentTime());
                    broadcastInProcess(getContext().getString(R.string.in_process_1));
                    setWebViewVisible(false,false);
                    serviceNotifier.notifyInProcess(context,serviceName);
                    break;
                }
                // Unlike set_user_intervention, an error never shows the page; it raises a
                // notification only outside verification.
                case "error": {
                    serviceData.setProcessing(false);
                    final String message = result.getString("params");
                    serviceData.setIntervention(message,true);
                    serviceNotifier.notifyIntervention(context,serviceName,message);
                    Logger2.info(logTag,message);
                    if (!verifying)
                        NotificationHelper.notifyServiceError(serviceName,context);
                    break;
                }
                case "set_user_intervention": {
                    serviceData.setProcessing(false);
                    final String message = result.getString("params");
                    serviceData.setIntervention(message,true);
                    serviceNotifier.notifyIntervention(context, serviceName,message);
                    Logger2.info(logTag, String.format("%s:%s", CrashlyticsTag.USER_INTERVENTION.toString(), message));
                    // During verification the user is shown the page to act on; otherwise they get
                    // an error notification.
                    if (verifying)
                        setWebViewVisible(true,false);
                    else
                        NotificationHelper.notifyServiceError(serviceName,context);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger2.warnWithException(logTag,String.format(Locale.ROOT,"%s:Error parsing JSON", serviceName), e);
        }
    }

    public void reset() {
        serviceData.reset();
    }

    /**
     * Called by ServiceWebViewClient once progress reaches 100, so each full page load re-injects
     * the script.
     */
    public void onPageLoaded(WebView view,String url) {
        injectScript(view,url,"ServiceInterface.initFunc");
    }

    /** The page's renderer is gone: the dead WebView is taken out and destroyed, and the run ends. */
    void onRenderProcessGone(WebView view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view.destroy();
        // Only the current WebView clears the field and ends processing; an older one that dies is
        // just destroyed.
        if (view == webView) {
            webView = null;
            serviceData.setProcessing(false);
        }
    }

    public void injectScript(WebView view,String url,String initFunction){
        this.currentUrl=url;
        Logger2.info("URL - result",url);
        String data = getScript();
        if (data != null) {
            Map<String, String> values = serviceData.getParams();
            // Each params key is replaced as literal text throughout the script, e.g. a key
            // "$USERNAME" with value "user1" turns every "$USERNAME" into "user1".
            for (String key : values.keySet()) {
                data = data.replace(key, values.get(key));
            }
            // setTimeout with delay 0 queues the init call to run after the script itself has been
            // evaluated; the evaluation result goes to onUrlEvaluated.
            evaluateScript(view, url, data+"\n//Running:\nsetTimeout("+initFunction+", 0);");
        }
    }
    protected abstract String getServiceUrl();

    public void setCredential(String key, String value) {
        // Only a non-empty password is masked in the log; every other key, and an empty password,
        // is logged as given.
        if ("$PASSWORD".equals(key) && !"".equals(value)) {
            Log.d(logTag,"Setting Credentials:("+key+",*******)");
        } else {
            Log.d(logTag,"Setting Credentials:("+key+","+value+")");
        }

        serviceData.putCredential(key,value);
    }

    /**
     * Does nothing unless verifying. force repeats the action even when webViewVisible already
     * matches; hiding only hides the service notification, while showing attaches the WebView to
     * the activity.
     */
    protected void setWebViewVisible(boolean visible,boolean force) {
        if (!verifying) return;
        if (!visible && (webViewVisible||force)) {
            Logger2.debug(logTag,"Hiding webview");
            serviceNotifier.hideNotification(getContext());
        }
        if (visible && (!webViewVisible||force)) {
            Logger2.debug(logTag,"Showing webview");
            showWebView();
        }
        webViewVisible = visible;
    }

    /**
     * The message is stored as a non-blocking intervention; receivers of the
     * ScraperCredentials_comm broadcast get the service name and an in-process flag.
     */
    protected void broadcastInProcess(String message) {
        serviceData.setIntervention(message,false);
        Intent intent = new Intent("ScraperCredentials_comm");
        intent.putExtra("SERVICE_NAME", getServiceName());
        intent.putExtra("IN_PROCESS_FLAG", true);
        context.sendBroadcast(intent);
    }

    public void setEnabled(boolean enabled) {
        serviceData.setEnabled(enabled);
    }

    public void setProcessing(boolean processing){
        serviceData.setProcessing(processing);
    }

    public boolean isReady() {
        return !serviceData.isProcessing();
    }

    /**
     * setContentView must run on the UI thread; activity is set only by startVerify, so without a
     * verification this just logs.
     */
    protected void showWebView() {
        if (activity != null) {
            activity.runOnUiThread(this::attachWebView);
        } else {
            Logger2.info(logTag,"Can't show webview, activity is null");
        }
    }
    protected void storeBlob(String keyBase,String content,boolean isBase64) {
        // The write is asynchronous and its boolean result is only logged.
        EventsStorage.getInstance().writeBlobAsync(keyBase, content, isBase64, res -> {
            logBlobStored(res);
        });
    }

    protected void storeServiceBlob(String content,boolean isBase64){
        storeBlob(serviceName,content,isBase64);
    }

    /**
     * The error is turned into JSON with Gson and stored under the service name with the base64
     * flag set; any failure is printed and swallowed, so callers on the JS bridge never see it.
     */
    public void reportError(UnfamiliarError error) {
        try {
            Gson gson = new Gson();
            String errorJson = gson.toJson(error);
            storeServiceBlob(errorJson,true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Background run: clearing verifying first means the page is never shown and problems become
     * notifications.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void tick(Context context) {
        if (context == null) {
            Logger2.warn("ScraperStateMachine", "Skipping tick (Context is null)");
            return;
        }
        verifying = false;
        loadServicePage(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void startVerify(Activity activity) {
        Logger2.debug(logTag,"Starting Verify");
        this.activity = activity;
        verifying = true;
        // activity and verifying are set before loading so results from the new page already see
        // verification mode; the forced hide afterwards runs whatever webViewVisible held.
        loadServicePage(activity);
        setWebViewVisible(false,true);
    }


    protected long currentTime() {
        return System.currentTimeMillis();
    }

    private void onUrlEvaluated(final String url,WebView webView,String result){
        Logger2.debug(logTag, " result url:" + url);
        // When evaluation yields no value, the page HTML is fetched and logged instead.
        if(result==null){
            fetchPageHtml(webView);
        }
    }

    private void logHtml(final String html) {
        // evaluateJavascript hands back a JSON-encoded string, so escaped angle brackets and
        // newlines are turned back before logging.
        String formated = html.replace("\\u003C", "<")
                .replace("\\n", "\n")
                .replace("\\\"'", "\"");
        Logger2.info(logTag, formated);
    }

    protected String readStream(InputStream stream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            // Lines are rejoined with '\n', so non-empty output always ends in a newline; on
            // IOException the text read so far is returned. The platform default charset decodes
            // the bytes.
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

    protected void loadBlankPage() {
        if(webView==null) return;
        webView.loadUrl("about:blank");
    }

    protected Context getContext() {
        return context;
    }

    public String getValue(String key) {
        return serviceData.getValue(key);
    }

    protected String getScript() {
        return script;
    }

    public long getLastRunTime() {
        return serviceData.getLastRun();
    }

    public String getUrl() {
        return currentUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public long getNextRunTime() {
        return serviceData.getNextRun();
    }

    public abstract int getTickInterval();

    public Vector<ServiceParam> getItems() {
        return items;
    }

    public String getMessage() {
        return serviceData.getMessage();
    }

    public ServiceHandler getServiceData() {
        return serviceData;
    }

    /**
     * Stored errors outrank missing credentials, which outrank the remote status; a service absent
     * from the registry counts as UNINITIALIZED. A red or yellow remote state also copies the
     * remote error text into serviceData.
     */
    public States getState() {
        //Has errors
        if(getServiceData().hasError())return States.ERROR;

        //missing credentials
        if (!hasValidCredentials())
            return States.UNINITIALIZED;

       //Remote status of the service
        ServiceDefinition definition=ServiceDefinition.REGISTRY.get(serviceName);
        if(definition!=null) {
            if("red".equals(definition.getState())){
                Logger2.debug(logTag, "Remote error:" + serviceName);
                serviceData.setRemoteMessage(definition.getError());
                return States.REMOTE_ERROR;
            }else if("yellow".equals(definition.getState())) {
                Logger2.debug(logTag, "Remote warning:" + serviceName);
                serviceData.setRemoteMessage(definition.getError());
                return States.REMOTE_WARNING;
            }
        }else {
            Logger2.warn(logTag,"Not found scraper"+serviceName);
            return States.UNINITIALIZED;
        }

        return States.OK;
    }

    public String getIntervention() {
        return serviceData.getIntervention();
    }

    private void logBlobStored(boolean res){
        Logger2.info("ScraperStateMachine","Stored blob, res: " +res);
    }

    /**
     * Replaces the activity's whole content with the current WebView.
     */
    private void attachWebView(){
        activity.setContentView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadServicePage(Context context){
        // An old WebView still attached to a parent is left in place; a detached one is destroyed
        // before being replaced.
        if (webView != null && webView.getParent() == null) webView.destroy();
        webView = new ServiceWebView(context);
        webView.setWebViewClient(new ServiceWebViewClient(this));
        // Registered before loadUrl so the first page already has the bridge; page scripts reach
        // it as AndroidFunction.
        webView.addJavascriptInterface(new ServiceJsInterface(this), "AndroidFunction");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // getUserAgent returns null by default, which keeps the WebView's own agent string.
        if (getUserAgent() != null)
            settings.setUserAgentString(getUserAgent());
        loadUrl(getServiceUrl());
    }

    protected String getUserAgent(){
        return null;
    }

    private void evaluateScript(WebView webView, final String url, String script){
        webView.evaluateJavascript(script,(String result)->{onUrlEvaluated(url,webView,result);});
    }

    private void fetchPageHtml(WebView webView) {
        webView.evaluateJavascript(
                "javascript:document.documentElement.innerHTML;",
                this::logHtml);
    }

    /**
     * Synchronized on the class, so concurrent callers cannot both pass the throttle check.
     */
    public static synchronized void tickAll(Context context, boolean force) {
        // Unless forced, a call within 60000 ms of the last recorded run is skipped; the time is
        // stored before the remote config fetch, so it counts even if no service ticks.
        if (!force && System.currentTimeMillis() < ActivityTracker.getLastRun(context) + 60000) {
            Logger2.info("ScraperStateMachine","Skipping tick (Last run in less than 60 seconds)");

            return;
        }
        Logger2.info("ScraperStateMachine","Running tickAll");
        ActivityTracker.setLastRun(context, System.currentTimeMillis());
        // Both outcomes tick the services, so a failed fetch still runs them with whatever config
        // value getString then returns.
        RemoteConfig.getInstance().fetch(new RemoteConfig.ConfigListener() {
            @Override
            public void onSuccess() {
               tickServices();
            }
            @Override
            public void onFailure() {
                tickServices();
            }

            void tickServices(){
                String inactiveServices = RemoteConfig.getInstance().getString("downloader_inactive_services_v2");
                for (ServiceDefinition scraper: ServiceDefinition.REGISTRY.values()) {

                    // A substring test on the config text: any service whose key appears anywhere
                    // in it is skipped.
                    if (inactiveServices.contains(scraper.getKey())) {
                        Logger2.debug("ScraperStateMachine", "Not ticking " + scraper.getKey() + " (inactive)");
                        continue;
                    }

                    ServiceStateMachine scraperStateMachine = scraper.getStateMachine(context);

                    if (scraperStateMachine == null) {
                        Logger2.debug("ScraperStateMachine", "Not ticking " + scraper.getKey() +" (null)");
                        continue;
                    }

                    if (scraperStateMachine.hasValidCredentials()) {

                        // A service ticks once its next run time is in the past; otherwise the
                        // wait is logged in whole seconds, e.g. 90500 ms left logs 90.
                        if (scraperStateMachine.getNextRunTime() < System.currentTimeMillis()){
                            Logger2.infoForced("ScraperStateMachine","Ticking " + scraper.getKey(),true);
                            scraperStateMachine.tick(context);

                        }
                        else
                            Logger2.debug("ScraperStateMachine", "Not ticking " + scraper.getKey() + " (" +
                                    (scraperStateMachine.getNextRunTime() - System.currentTimeMillis()) / 1000 + " seconds till next run)");
                    } else
                        Logger2.debug("ScraperStateMachine", "Not ticking " + scraper.getKey() + " (invalid credentials)");

                }
            }
        });

    }
    /**
     * Default priority and retry count are both 0 for subclasses that do not override them.
     */
    public int getPriority(){
        return 0;
    };
    public int getMaxRetries(){
        return 0;
    };
}
