/*
 * Describes each shopping service the downloader can scrape and keeps all of them in a static
 * registry keyed by lowercase key. The registry is filled once at class load for the current zone:
 * six services for the United Kingdom, three for the United States and none otherwise. Each entry
 * holds display data, a per-service limit and a date flag computed at construction. It also holds
 * a lazily built state machine, plus state and error strings that DownloaderErrorStatus
 * overwrites.
 */
package downloader;

import android.content.Context;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.downloader.services.uk.AmazonStateMachine;
import com.dorviria.downloader.services.uk.AsdaStateMachine;
import com.dorviria.downloader.services.uk.BootsStateMachine;
import com.dorviria.downloader.services.uk.LidlStateMachine;
import com.dorviria.downloader.services.uk.SainsburysStateMachine;
import com.dorviria.downloader.services.uk.TescoStateMachine;
import com.dorviria.downloader.services.us.AmazonComStateMachine;
import com.dorviria.downloader.services.us.CostcoStateMachine;
import com.dorviria.downloader.services.us.WalmartStateMachine;
import com.dorviria.service.VlZoneManager;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ServiceDefinition {

    /**
     * LinkedHashMap keeps registration order, so loops such as the new-service notification check
     * visit services in the order listed below.
     */
    public final static LinkedHashMap<String,ServiceDefinition> REGISTRY = new LinkedHashMap<>();
    static {
        // The zone is read only once, when the class loads. A later zone change does not rebuild
        // the registry.
        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedKingdom) {
            register(new ServiceDefinition("tesco", "TESCO", TescoStateMachine.class, "2021-01-01", 50,  R.drawable.tesco_logo_1));
            register(new ServiceDefinition("lidl", "LIDL", LidlStateMachine.class,"2021-11-20", 50, R.drawable.lidl_icon));
            register(new ServiceDefinition("amazon", "Amazon.uk", AmazonStateMachine.class, "2021-01-01", 25,  R.drawable.amazon_icon));
            register(new ServiceDefinition("boots", "Boots", BootsStateMachine.class,"2021-01-01", 25,  R.drawable.boots_logo));
            register(new ServiceDefinition("sainsburys", "Sainsbury's", SainsburysStateMachine.class,"2022-01-19", 25,  R.drawable.sainsburys_logo));
            register(new ServiceDefinition("asda", "ASDA", AsdaStateMachine.class,"2022-01-19", 25, R.drawable.asda_logo));
        } else if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
            register(new ServiceDefinition("amazon_com", "Amazon.com", AmazonComStateMachine.class,"2022-03-19", 25,  R.drawable.amazon_icon));
            register(new ServiceDefinition("costco", "COSTCO", CostcoStateMachine.class,"2022-05-12", 50, R.drawable.costco_logo));
            register(new ServiceDefinition("walmart", "WALMART", WalmartStateMachine.class,"2022-05-26", 50, R.drawable.walmart_logo));
        }
    }
    private final String key;
    private final String displayName;
    private final Class<?> stateMachineClass;
    private ServiceStateMachine stateMachine;
    private final int limit;
    private final int iconRes;
    private final boolean expired;

    // the following values are filled in by DownloaderErrorStatus
    private String state;
    /**
     * state and error start as null. They become empty strings or snapshot text on each
     * DownloaderErrorStatus update.
     */
    private String error;

    ServiceDefinition(String key, String displayName, Class<?> stateMachineClass, String expireDate, int limit, int iconRes) {
        this.key = key;
        this.displayName = displayName;
        this.stateMachineClass = stateMachineClass;
        this.limit = limit;
        this.iconRes = iconRes;

        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        // Dates are compared as yyyy-MM-dd strings, whose zero-padded fields sort in date order.
        // expired is true when the date one month ago is earlier than expireDate. For example, an
        // expireDate three weeks back gives true, and one two months back gives false.
        final String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
        this.expired = (currentDate.compareTo(expireDate) < 0);
    }

    private static void register(ServiceDefinition service) {
        // A second service with the same key would replace the first but keep the first one's
        // position in the order.
        REGISTRY.put(service.getKey(), service);
    }

    public String getState() {
        return state;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getError() {
        return error;
    }

    public ServiceStateMachine getStateMachine(Context ctx) {
        if(stateMachine == null) {
            try {
                // Reflectively calls a public static init(Context) on the class. On failure the
                // stack trace is printed, null is returned, and the next call tries again. The
                // null check is not synchronized, so concurrent first calls may each run init.
                stateMachine = (ServiceStateMachine) stateMachineClass.getMethod("init", Context.class).invoke(null, ctx);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return stateMachine;
    }

    public String getKey() {
        return key;
    }

    public int getLimit() {
        return limit;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isExpired() {
        return expired;
    }

    // a service the stand-alone Downloader app already offered (older than a month), not a newly added one
    public boolean isDownloaderService() {
        return !expired;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setError(String error) {
        this.error = error;
    }

}
