// Stand-in for the obfuscated library logger that breadcrumbs.DefaultBreadcrumbRegistrar calls (the library is not served): writes to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT = new Logger("VL");
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT;
    }

    public void log(String msg) {
        Log.d(tag, msg);
    }
}
