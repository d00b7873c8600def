/*
 * Tracks whether the device's Wi-Fi connection is a home, near-home, unknown or VPN-covered
 * network, and drives the service from that. Network changes arrive through onNetworkChanged,
 * which refreshes the IP and runs updateWifiStateMachine at once, and again 10 seconds later on a
 * background handler when Wi-Fi details lag behind the broadcast. The state machine classifies the
 * current BSSID against the home-network map kept in UserSession and keeps the last result in
 * wifiState. On each change it starts scanning, posts Wi-Fi events, or clears stored content and
 * stops monitoring, then notifies the WakeLockManager listener. setService must be called first,
 * since the state machine does nothing while vlService is null.
 */
package com.dorviria.service;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dorviria.Consts;
import com.dorviria.app.VLApplication;

import app.heartbeat.NetworkUpdater;
import app.heartbeat.WakeLockManager;
import app.support.Logger2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import pairing.DevicePairing;
import session.UserSession;

import data.ContentResolverHelper;

import events.EventBus;
import events.EventFactory;

public class NetworkManager {
    /**
     * Shared cache for isVpnActive: the time of the last real check (elapsedRealtime, ms) and its
     * result, reused for 5 minutes unless a check is forced.
     */
    private static long lastVpnCheckTime = 0;
    private static boolean lastVpnResult=false;
    private static NetworkManager instance = null;

    private static final String TAG = "NetworkManager";
    /**
     * WIFI_HOME and WIFI_NEAR_HOME are also the values stored per BSSID in the home-network map,
     * so computeWifiState can return a stored entry directly; WIFI_INIT is only the starting
     * value, so the first state-machine run always counts as a change.
     */
    public enum WIFI_STATE {WIFI_INIT, NO_WIFI, WIFI_NON_HOME, WIFI_HOME_NOT_SET, WIFI_HOME, WIFI_NEAR_HOME, WIFI_VPN};

    private WifiManager wifiManager = null;
    private Context context = null;
    private WIFI_STATE wifiState = WIFI_STATE.WIFI_INIT;


    private WakeLockManager stateListener;
    private VLService vlService;

    /**
     * elapsedRealtime deadline before which reconnectWifi refuses to act; set 30 seconds ahead by
     * delayWifiReconnect.
     */
    private long reconnectDelayUntil = 0;

    /**
     * Runs the delayed state-machine and IP refresh tasks on its own thread; stays null if the
     * thread can't be created, and callers then skip postponing.
     */
    private Handler handler;

    private NetworkManager(Context context) {
        stateListener = null;
        this.context = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            HandlerThread handlerThread = new HandlerThread("Network wait handler", 10);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        } catch (Exception e) {
            Logger2.warn(TAG, "Can't create handler");
            handler = null;
        }
    }

    private void postWifiStateEvent(boolean isOn) {
        EventBus.getInstance().post(EventFactory.wifiStateEvent(isOn));
    }

    private void saveHomeWifiTimestamp(long millis) {
        UserSession.getInstance().putLong("LastHomeWifiTimestamp", millis);
    }

    /**
     * Removes at most one leading and one trailing double quote, each on its own, e.g. "\"Net\""
     * becomes "Net"; a lone quote becomes an empty string.
     */
    private String stripQuotes(String s){
        if(s == null) return null;
        if(s.length() < 1)
            return s;
        if(s.startsWith("\"")){
            s = s.substring(1);
        }
        if(s.endsWith("\"")){
            s = s.substring(0, s.length()-1);
        }
        return s;
    }

    /**
     * Clears the stored home networks and resets the timestamp to 0, so the 7-day expiry in
     * updateWifiStateMachine fires only once until home Wi-Fi is seen again.
     */
    private void forgetHomeNetwork() {
        Logger2.debug(TAG, "Forgetting home network");
        EventBus.getInstance().post(EventFactory.createBooleanEvent("ForgetHomeNetwork", true));
        clearHomeNetworks();
        saveHomeWifiTimestamp(0);
    }
    /**
     * The BSSID is the key into the home-network map; returns null when there is no connection
     * info.
     */
    @SuppressLint("HardwareIds")
    private String getCurrentBssid() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if ( null == wifiInfo) return null;
        String bssid = wifiInfo.getBSSID();
        return bssid;
    }

    /**
     * Lazily creates the single instance with the application context on first use.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager(VLApplication.getInstance());
        }
        return instance;
    }

    // Looks up the MAC address of the given IP in the ARP table
    public static String lookupArpMac(String ip, String fallback)  {

        // A null IP can't match any ARP row, so the fallback is returned without opening the file.
        if(ip==null)
            return fallback;

        BufferedReader br = null;
        try  {
            // The table path can be redirected through the vl.arp.file system property; by default
            // the kernel ARP table is read.
            br = new BufferedReader(new FileReader(System.getProperty("vl.arp.file", "/proc/net/arp")));
            String line;
            while ((line = br.readLine()) != null) {
                // Columns are split on runs of spaces; column 0 is the IP and column 3 the
                // hardware address, and rows with fewer than 4 columns are skipped.
                String[] splitted = line.split(" +");

                if ((splitted == null) || (splitted.length < 4)) {
                    continue;
                }

                // Basic sanity check
                String mac = splitted[3];

                if (ip.equals(splitted[0])) {
                    if (mac.matches("..:..:..:..:..:..")) {
                        // A matching row returns the MAC with its colons removed, e.g.
                        // "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; an unmatched row format
                        // returns the fallback, and the first matching row ends the search.
                        return mac.replace(":","");
                    } else {
                        return fallback;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // When the table can't be read on API levels above P, the IP itself is returned in
            // place of a MAC, so callers still get a per-device key.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P)  {
                return ip;
            }
        } finally{
            if (br != null) {
                try  {
                    br.close();
                } catch (Exception e)  { }
            }
        }
        return fallback;
    }

    /**
     * Only home-like states (home, near home, home not set) are turned into WIFI_VPN, and only
     * when the cached VPN check is positive and this is the main device; no Wi-Fi and non-home
     * pass through unchanged.
     */
    private WIFI_STATE getEffectiveWifiState() {
        WIFI_STATE ws = computeWifiState();

        switch (ws) {
            case NO_WIFI:
            case WIFI_NON_HOME:
                break;

            case WIFI_HOME:
            case WIFI_NEAR_HOME:
            case WIFI_HOME_NOT_SET: {
                if (isVpnActive(false) && VLService.isMainDevice() ) {
                    ws  = WIFI_STATE.WIFI_VPN;
                }
                break;
            }
        }

        return ws;
    }

    /**
     * With Wi-Fi connected, an empty or missing home map gives WIFI_HOME_NOT_SET, a stored BSSID
     * gives its stored state, and any other BSSID gives WIFI_NON_HOME.
     */
    private WIFI_STATE computeWifiState() {
        if (isWifiConnected()) {
            HashMap<String, WIFI_STATE> homeNets = UserSession.getInstance().getHomeNetworks();
            if ( (homeNets == null) || (homeNets.size() < 1) ) {
                return WIFI_STATE.WIFI_HOME_NOT_SET;
            } else {
                String currentNet = getCurrentBssid();
                WIFI_STATE s = WIFI_STATE.WIFI_NON_HOME;
                if(homeNets.containsKey(currentNet)) {
                    s = homeNets.get(currentNet);
                }
                return s;
            }
        } else {
            return WIFI_STATE.NO_WIFI;
        }
    }

    private static boolean hasTunRoute() {
        ConnectivityManager connectivityManager = (ConnectivityManager) VLApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
        if(linkProperties==null) {
            Logger2.info(TAG, "No active network, not checking routes");
            return false;
        } else {
            List<RouteInfo> routes = linkProperties.getRoutes();
            for (RouteInfo r : routes) {
                if ("/0.0.0.0".equals(r.getGateway().toString()) && "tun0".equals(r.getInterface())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports a VPN only if a tun0 interface exists and it carries such a route. A SocketException
     * leaves the result false and does not update the cache, so the next call checks again; other
     * failures are logged to Crashlytics with the user id when it can be read.
     */
    public static boolean isVpnActive(boolean forceCheck) {
        boolean result=false;

        // Example: a check 120000 ms after the last one reuses lastVpnResult; one 300001 ms after
        // it queries the interfaces again.
        if( (forceCheck == false) && (SystemClock.elapsedRealtime()-lastVpnCheckTime < (300 * 1000))	) {
            result = lastVpnResult;
        } else {
            try {
                NetworkInterface tun = NetworkInterface.getByName("tun0");
                Logger2.debug(TAG, "tun res:" + tun);
                if (tun != null) {
                    result = hasTunRoute();
                }

                lastVpnResult = result;
                Logger2.info(TAG, "sLastVpnRes: "+ lastVpnResult);
                lastVpnCheckTime = SystemClock.elapsedRealtime();

            }  catch (SocketException e) {
            } catch (Exception e) {
                Logger2.errorWithThrowable(TAG, "VPN check failed", e);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log("Exception getting routing table info");
                try {
                    crashlytics.setUserId(UserSession.getInstance().getUser().uid);
                } catch (Exception r) {
                }
                crashlytics.recordException(e);
            }
        }
        return result;
    }

    /**
     * Kept as fields so handler.removeCallbacks can find and cancel the same Runnable before
     * reposting it.
     */
    private Runnable postponedAction = this::runPostponedAction;

    private void runPostponedAction() {
        Logger2.debug(TAG, "Running postponed action");
        updateWifiStateMachine(false);
    }

    private Runnable updateIpAction = () -> updateIp();

    private static void updateIp() {
        Logger2.debug(TAG, "Updating IP");
        NetworkUpdater.getInstance().refresh(true);
    }

    /**
     * Calls reconnect and reassociate at most once per 30-second window, since each attempt pushes
     * reconnectDelayUntil forward; nothing happens while Wi-Fi is disabled.
     */
    public synchronized void reconnectWifi() {
        if(!wifiManager.isWifiEnabled()){
            Logger2.info(TAG, "====> Wifi is disabled, cannot reconnectWifi");
            return;
        } else if (SystemClock.elapsedRealtime() > reconnectDelayUntil) {
            wifiManager.reconnect();
            wifiManager.reassociate();
            Logger2.info(TAG, "====> Trying to reconnect");
            delayWifiReconnect();
        } else {
            Logger2.info(TAG, "====> Too early for reconnection");
        }
    }
    public void setWifiStateListener(WakeLockManager stateListener) {
        this.stateListener = stateListener;
    }

    public void setService(VLService vlService) {
        this.vlService = vlService;
    }

    /**
     * Always refreshes the IP and runs the state machine immediately with checkNow true; the
     * delayed tasks only add a second pass once the Wi-Fi details have settled.
     */
    public synchronized void onNetworkChanged(NetworkInfo info) {

        String newWifiName = getCurrentSsid();


        if(info.getState() == NetworkInfo.State.CONNECTED) {
            // A CONNECTED broadcast can arrive before the connectivity state or SSID catch up, so
            // a missing SSID or one that differs from the broadcast's extra info triggers a rerun
            // 10 seconds later.
            if (!isWifiConnected() || newWifiName == null || newWifiName.isEmpty() || !newWifiName.equals(info.getExtraInfo())) {
                Logger2.info(TAG, "====> WiFi turned ON, (" + newWifiName + ") but data not updated ... wait ...");
                if (handler != null) {
                    // Removing before posting keeps only one pending run of each task; repeated
                    // broadcasts restart the 10-second wait.
                    handler.removeCallbacks(postponedAction);
                    handler.postDelayed(postponedAction, 10000);
                    handler.removeCallbacks(updateIpAction);
                    handler.postDelayed(updateIpAction, 10000);
                } else {
                    Logger2.warn(TAG, "Send Handler is null, can't postpone");
                }
            }
        } else {
            // On any non-connected state only the IP refresh is repeated later; the state machine
            // runs just once, below.
            if (handler != null) {
                handler.removeCallbacks(updateIpAction);
                handler.postDelayed(updateIpAction, 10000);
            }

        }
        NetworkUpdater.getInstance().refresh(true);
        updateWifiStateMachine(true);
    }

    /**
     * Synchronized so immediate runs and handler-thread reruns don't interleave on wifiState. The
     * home timestamp is rewritten on every WIFI_HOME pass, while any other state checks whether
     * the last home sighting is older than 604800000 ms (7 days) and, if so, forgets all home
     * networks.
     */
    public synchronized void updateWifiStateMachine(boolean checkNow) {
        if (vlService == null) {
            Logger2.debug(TAG, "Not started service, ignoring wifi state machine");
            return;
        }
        WIFI_STATE newWifi = getEffectiveWifiState();
        if (newWifi.equals(WIFI_STATE.WIFI_HOME)) {
            long now = System.currentTimeMillis();
            saveHomeWifiTimestamp(now);
        } else if (getLastHomeWifiTimestamp() > 0) {
            if (System.currentTimeMillis() - getLastHomeWifiTimestamp() > 604800000L) {
                forgetHomeNetwork();
            }
        }

        // Side effects run only on a real transition; DevicePairing is refreshed first so it sees
        // the new state.
        if (!wifiState.equals(newWifi)) {
            wifiState = newWifi;
            Logger2.debug(TAG, "Wifi State machine changes to:" + newWifi);
            DevicePairing.refresh(context);
            switch (newWifi) {
                case WIFI_HOME:
                case WIFI_NEAR_HOME:
                case WIFI_HOME_NOT_SET:
                    postWifiStateEvent(true);
                    vlService.startScanner(checkNow);
                    break;
                // Falls through to WIFI_NON_HOME: a VPN still counts as Wi-Fi on, but no scan is
                // started.
                case WIFI_VPN:
                    Logger2.debug(TAG, "VPN detected, assuming network off");
                case WIFI_NON_HOME:
                    postWifiStateEvent(true);
                    Logger2.debug(TAG, "Not on home network, will not start scan / lock");
                    break;
                case NO_WIFI:
                default:
                    postWifiStateEvent(false);
                    // Losing Wi-Fi removes every key held by ContentResolverHelper before
                    // monitoring is stopped.
                    ContentResolver cr = context.getContentResolver();
                    for (String k : ContentResolverHelper.getKeys(cr)) {
                        ContentResolverHelper.remove(cr, k);
                    }
                    if (vlService != null) {
                        vlService.stopMonitoring();
                    }
            }
            WakeLockManager sl = this.stateListener;
            if (sl != null) {
                sl.onWifiStateChanged(newWifi);
            }
        } else {
            Logger2.debug(TAG, "Wifi State already in state:" + newWifi);
            // Staying in NO_WIFI retries a reconnect on each pass, rate-limited by reconnectWifi
            // itself.
            if( newWifi==WIFI_STATE.NO_WIFI) {
                Logger2.debug(TAG, "Trying to enable WiFi");

                NetworkManager.getInstance().reconnectWifi();
            }
        }
    }

    /**
     * Marks the current BSSID as WIFI_HOME, upgrading a near-home entry; returns true only when
     * the map was changed and saved, false when already home or not connected.
     */
    public synchronized boolean addCurrentNetworkToHome() {
        boolean connectedToNew;
        String currentBss = getCurrentBssid();
        if (currentBss == null) {
            return false;
        }
        HashMap<String, WIFI_STATE> homeNets = UserSession.getInstance().getHomeNetworks();

        if ((!homeNets.containsKey(currentBss)) || homeNets.get(currentBss) != WIFI_STATE.WIFI_HOME) {
            Logger2.debug(TAG, "Adding network "+currentBss+" to Home network list");
            homeNets.put(currentBss, WIFI_STATE.WIFI_HOME);
            UserSession.getInstance().saveHomeNetworks(homeNets);
            connectedToNew = true;
        } else {
            connectedToNew = false;
        }
        return connectedToNew;
    }

    /**
     * Records scanned BSSIDs as near-home only while on a home network; returns true if at least
     * one new entry was added.
     */
    public synchronized boolean addNearHomeNetworks(List<ScanResult> networks, WIFI_STATE currentWifi) {
        boolean connectedToNew = false;
        if (networks == null) {
            return connectedToNew;
        }

        if (networks.size() < 1) {
            return connectedToNew;
        }

        if (currentWifi != WIFI_STATE.WIFI_HOME) {
            return connectedToNew;
        }

        HashMap<String, WIFI_STATE> homeNets = UserSession.getInstance().getHomeNetworks();

        int count = 0;
        for (ScanResult n : networks) {
            String currentBss = n.BSSID;
            // Known BSSIDs, home or near-home, are left untouched, and nothing is added to an
            // empty map.
            if (!homeNets.containsKey(currentBss) && homeNets.size() > 0) {
                Logger2.debug(TAG, "Adding network as near home: " + currentBss);
                homeNets.put(currentBss, WIFI_STATE.WIFI_NEAR_HOME);
                count++;
                connectedToNew = true;
            }
        }
        // The map is written back once per call, and only when something was added.
        if (count > 0) {
            UserSession.getInstance().saveHomeNetworks(homeNets);
        } else {
            Logger2.debug(TAG, "addHomeNetworkList: No new networks");
        }

        if (Consts.DEBUG) {
            int[] counts = countHomeNetworks();
            int homeCount = counts[0];
            int nearHomeCount = counts[1];
            Logger2.debug(TAG, "addHomeNetworkList: Size of home network set: " + homeCount);
            Logger2.debug(TAG, "addHomeNetworkList: Size of near home network set: " + nearHomeCount);
        }

        return connectedToNew;
    }

    public synchronized void clearHomeNetworks() {
        Logger2.info(TAG, "Clear new method for Home Network");
        HashMap<String, NetworkManager.WIFI_STATE> emptySet = new HashMap<>();
        UserSession.getInstance().saveHomeNetworks(emptySet);
    }

    /**
     * Returns {home count, near-home count}; any stored state other than WIFI_HOME counts as near
     * home.
     */
    public int[] countHomeNetworks() {
        HashMap<String, NetworkManager.WIFI_STATE> homeNets = UserSession.getInstance().getHomeNetworks();

        int homeCount = 0;
        int nearHomeCount = 0;
        for (String sn : homeNets.keySet()) {
            if (homeNets.get(sn).equals(WIFI_STATE.WIFI_HOME)) {
                homeCount++;
            } else {
                nearHomeCount++;
            }
        }
        return new int[]{homeCount, nearHomeCount};
    }

    public synchronized void delayWifiReconnect() {

        Logger2.info(TAG, "====> Delaying Wifi Reconnect");
        reconnectDelayUntil = SystemClock.elapsedRealtime() + (long)30 * 1000;
    }

    public void logHomeNetworks() {
        HashMap<String, WIFI_STATE> homeNets = UserSession.getInstance().getHomeNetworks();
        for (String k : homeNets.keySet()) {
            Logger2.debug(TAG, k+","+homeNets.get(k));
        }
    }

    /**
     * getIpAddress packs the IPv4 address low byte first, so 0x0101A8C0 formats as 192.168.1.1.
     */
    public String getIpAddressString() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return "";
        }
        int ip = wifiInfo.getIpAddress();
        return String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
    }

    public String getLocalIpAddresses() {
        String ip = null;
        Enumeration<NetworkInterface> enumNetworkInterfaces = null;
        try {
            enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e1) {
            return ip;
        }

        while (enumNetworkInterfaces.hasMoreElements())
        {
            NetworkInterface networkInterface = enumNetworkInterfaces.nextElement();
            try {
                if(networkInterface.isLoopback()) {
                    continue;
                }
                for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                    InetAddress broadcast = interfaceAddress.getBroadcast();
                    InetAddress addr = interfaceAddress.getAddress();
                    short pref = interfaceAddress.getNetworkPrefixLength();
                    // Addresses without a broadcast address are skipped, which drops IPv6 entries.
                    if (broadcast == null) {
                        continue;
                    }
                    if (ip == null) {
                        ip = "";
                    }
                    else {
                        ip += ",";
                    }
                    ip += addr.getHostAddress()+"/"+pref;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return ip;
    }

    public long getLastHomeWifiTimestamp() {
        return UserSession.getInstance().getLong("LastHomeWifiTimestamp");
    }

    public int getRssi() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return 0;
        }
        return wifiInfo.getRssi();
    }

    @SuppressLint("HardwareIds")
    public String getCurrentSsid(){
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        } else if (wifiInfo.getIpAddress() == 0 || wifiInfo.getNetworkId() == -1) {
            return null;
        } else {
            return stripQuotes(wifiInfo.getSSID());
        }
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public WIFI_STATE getWifiState() {
        return getEffectiveWifiState();
    }

    /**
     * True only when the active network is of Wi-Fi type and fully connected; any exception reads
     * as not connected.
     */
    public boolean isWifiConnected() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getActiveNetworkInfo();
            if ( mWifi != null &&
                    ( mWifi.getType() == (ConnectivityManager.TYPE_WIFI) ) &&
                    mWifi.getState() == NetworkInfo.State.CONNECTED ) {
                return true;
            }
        } catch (Exception e) {
            Logger2.warn(TAG, "Exception in isWifiOn:"+e);
        }
        return false;
    }


}
