/*
 * Runs a zone-specific set of device scanners together and reports their results to one
 * caller-supplied listener. scanForDevices picks scanner class names by zone, creates each scanner
 * by reflection and starts it with the shared internal listener. That listener forwards each found
 * device and counts finish callbacks, and the caller's onScanFinished fires once that count
 * reaches the number of scanners started. All state is static, so only one scan runs at a time: a
 * new call is refused while an earlier scan is unfinished and younger than 30 s.
 */
package com.dorviria.tvconnector.devices;

import android.os.SystemClock;

import app.support.Logger2;

import com.dorviria.service.VlZoneManager;
import com.dorviria.tvconnector.devices.impl.ConnectSdkMediaDevice;
import com.dorviria.tvconnector.devices.impl.DeviceLgTv;
import com.dorviria.tvconnector.devices.impl.DeviceSamsungTv;
import com.dorviria.tvconnector.devices.impl.DeviceSkyReceiver;
import com.dorviria.tvconnector.devices.impl.DeviceVirginMedia;
import com.dorviria.tvconnector.devices.impl.DeviceVizioTv;
import com.dorviria.tvconnector.devices.impl.LgDeviceScanner;
import com.dorviria.tvconnector.devices.impl.VirginScanner;
import com.dorviria.tvconnector.devices.impl.VizioScanner;
import com.dorviria.tvconnector.devices.impl.DeviceHolder;
import com.dorviria.tvconnector.devices.impl.SkyScanner;
import com.dorviria.tvconnector.devices.impl.SamsungScanner;

import java.util.ArrayList;

public class MediaDeviceFactoryScanner {

    /**
     * The names are resolved with Class.forName and newInstance, so each class needs a public
     * no-argument constructor and must implement MediaDeviceScanner. Otherwise the failure is
     * logged and that entry is skipped.
     */
    private static final String[] ukDeviceClasses = new String[]{ LgDeviceScanner.class.getName(), SkyScanner.class.getName(),  SamsungScanner.class.getName(),  VirginScanner.class.getName(), DeviceHolder.class.getName() };
    private static final String[] usDeviceClasses = new String[]{ VizioScanner.class.getName()};
    private static ScanListener currentListener;
    /**
     * activeScans counts started scanners and resultCount counts their finish callbacks, and a
     * scan is unfinished while resultCount is below activeScans.
     */
    private static int activeScans = 0;
    private static int resultCount = 0;

    /**
     * Maps a scanner class name to the device class it yields, and returns "Unknown" for any other
     * name. The argument must be non-null, because equals is called on it.
     */
    public static String mapToDeviceName(String scannerClass){
        if (scannerClass.equals(LgDeviceScanner.class.getName())){
            return DeviceLgTv.class.getName();
        }else if (scannerClass.equals(SkyScanner.class.getName())){
            return DeviceSkyReceiver.class.getName();
        }else if (scannerClass.equals(SamsungScanner.class.getName())){
            return DeviceSamsungTv.class.getName();
        }else if (scannerClass.equals(VirginScanner.class.getName())){
            return DeviceVirginMedia.class.getName();
        }else if (scannerClass.equals(DeviceHolder.class.getName())){
            return ConnectSdkMediaDevice.class.getName();
        }else if (scannerClass.equals(VizioScanner.class.getName())){
            return DeviceVizioTv.class.getName();
        }else{
            return "Unknown";
        }
    }

    public static String [] getScannerClassNames(){
        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
            return usDeviceClasses;
        }
        else if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedKingdom) {
            return ukDeviceClasses;
        }
        // Any zone other than the two above has no scanners, and scanForDevices then returns
        // false.
        return null;
    }

    private static final Object lock = new Object();
    private static long scanStartTime = 0;

    private static final ScanListener scanListener = new ScanListener() {
        @Override
        public void onDeviceFound(final MediaDevice found) {
            //don't print information about the dummy device, since it is fake anyways

            if (!"DummyDevice".equals(found.getVendor())){
                Logger2.info(MediaDeviceFactoryScanner.class.getSimpleName(), "Found device: Addr:"+found.getHost()+" Name:"+found.getVendor() +" id:"+found.getUuid());
            }

            // The listener is read at callback time, so results go to whichever listener the
            // latest scanForDevices call stored.
            getListener().onDeviceFound(found);

        }

        @Override
        public void onScanFinished() {
            // This uses the same class monitor as the static synchronized scanForDevices, so
            // counting never interleaves with the start loop.
            synchronized (MediaDeviceFactoryScanner.class){
                setResultCount(getResultCount() + 1);
                if (getResultCount() >= getActiveScans()){
                    Logger2.info(MediaDeviceFactoryScanner.class.getSimpleName(), "Finished scan");
                    getListener().onScanFinished();
                }
            }
        }
    };

    public synchronized static boolean scanForDevices(ScanListener listener, ArrayList<String> disableClasses) {

        if (disableClasses == null) {
            disableClasses = new ArrayList<>();
            Logger2.debug(MediaDeviceFactoryScanner.class.getSimpleName(), "Scanning For All Devices");
        }

        if (resultCount < activeScans) {

            Logger2.info(MediaDeviceFactoryScanner.class.getSimpleName(), "ActiveScans: "+ activeScans + ", ResultCount: "+ resultCount);

            // A scan still unfinished after 30 s is treated as dead. Its listener is told it
            // finished, and the new scan proceeds; a younger scan makes this call return false.
            if (SystemClock.elapsedRealtime()-scanStartTime > 30*1000){
                //reset scan state
                resultCount = 0;
                activeScans = 0;
                Logger2.info(MediaDeviceFactoryScanner.class.getSimpleName(), "Resetting scan because of timeout (30000 ms)");
                if (currentListener != null)
                    currentListener.onScanFinished();
            }else {
                Logger2.info(MediaDeviceFactoryScanner.class.getSimpleName(), "selective Scan selective already in progress for "+(SystemClock.elapsedRealtime() - scanStartTime)+" ms");
                return false;
            }
        }

        String[] scannerNames = getScannerClassNames();
        // A null result returns before any state changes, although a timeout reset above has
        // already happened.
        if (scannerNames == null) {
            return false;
        }

        resultCount = 0;
        // The extra count keeps a scanner that finishes during its own scan() call from completing
        // the whole scan early. With one scanner, its callback sees 1 < 2, and the check after the
        // loop sees 1 >= 1.
        activeScans = 1; // held until all scanners are started

        scanStartTime = SystemClock.elapsedRealtime();
        currentListener = listener;

        for (String scannerName : scannerNames) {
            if(disableClasses.contains(scannerName)) {
                Logger2.debug(MediaDeviceFactoryScanner.class.getSimpleName(), "Skipping " + scannerName);
            } else {
                try {
                    Logger2.debug(MediaDeviceFactoryScanner.class.getSimpleName(), "Scanning " + scannerName);
                    MediaDeviceScanner scanner = (MediaDeviceScanner) Class.forName(scannerName).newInstance();
                    // The count is raised only after instantiation succeeds and is undone if
                    // scan() throws, so a failed scanner is never waited for.
                    activeScans++;
                    try {
                        scanner.scan(scanListener);
                    } catch (Exception scanError) {
                        activeScans--;
                        throw scanError;
                    }
                } catch (Exception e) {
                    Logger2.warn(MediaDeviceFactoryScanner.class.getSimpleName(), "Error instantiating, trying next:+(" + e.getLocalizedMessage()+")");
                }
            }
        }

        // This removes the hold. If every started scanner already reported, the listener is
        // notified here, because their callbacks saw the larger count.
        activeScans--;
        if (activeScans > 0 && resultCount >= activeScans) {
            Logger2.info(MediaDeviceFactoryScanner.class.getSimpleName(), "Finished scan");
            currentListener.onScanFinished();
        }

        // When nothing starts, because every scanner is disabled or fails, this returns false and
        // onScanFinished is never called.
        return activeScans > 0;
    }

    /**
     * These package-level accessors let the anonymous listener read and update the static scan
     * state.
     */
    static int getActiveScans() {
        return activeScans;
    }

    static int getResultCount() {
        return resultCount;
    }

    static Object getLock() {
        return lock;
    }

    static ScanListener getListener() {
        return currentListener;
    }

    static void setResultCount(int resultCount) {
        MediaDeviceFactoryScanner.resultCount = resultCount;
    }
}
