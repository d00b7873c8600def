/*
 * Builds a combined list of stream reports for a time range from the database. Two queries bound
 * to the range's start and end produce ORIGINAL and ALTERNATE reports. A third query, run only
 * when the home cluster at the current time yields a country, produces BROADCAST reports. Each
 * query's SQL text is decoded at call time from a shared static character table, under a lock.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.common.SystemTime;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ReportCollector {

    /**
     * Multiplied by each character's position in decode() and XORed in, so changing it alters
     * every decoded query text.
     */
    private static long decodeKey = 5747417222454045079L;

    // Encoded query strings, decoded on demand by decode()
    private static char[] encodedChars;

    private final JedAiDatabaseHelper databaseHelper;

    private final SystemTime systemTime;

    /**
     * Used only by getReports to find the home cluster at the current time; its country selects
     * the broadcast rows.
     */
    private final HomeOfficeClusterCalculator clusterCalculator;

    static {
        try {
            char[] chars = new char[3078];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3078);
            encodedChars = chars;
        } catch (Throwable thrown) {
            // Lets a checked exception from getBytes leave the static initializer undeclared; the
            // throw keeps the compiler satisfied, and any failure here aborts class
            // initialization.
            throw sneakyThrow(thrown);
        }
    }

    public ReportCollector(JedAiDatabaseHelper databaseHelper, SystemTime systemTime, HomeOfficeClusterCalculator calculator) {
        this.clusterCalculator = calculator;
        this.systemTime = systemTime;
        this.databaseHelper = databaseHelper;
    }

    /**
     * Returns null, not an empty list, when no helper was given. Null cluster data gives a null
     * country, which makes the broadcast query return an empty list.
     */
    public final List<StreamReport> getReports(ReportRange broadcast) {
        if (databaseHelper == null) {
            return null;
        }
        HomeOfficeClusterCalculator.ClusterData homeClusterData =
                clusterCalculator.getHomeClusterData(databaseHelper,
                        systemTime.currentTimeMillis());
        String calculatedCountry = homeClusterData != null ? homeClusterData.country : null;
        return collectReports(databaseHelper, broadcast, calculatedCountry);
    }

    private static List<StreamReport> queryReports(JedAiDatabaseHelper databaseHelper,
                                                   ReportSource requestType, String query,
                                                   String[] params) {
        List<StreamReport> reports = new ArrayList<>();
        // Each mapped row becomes one report carrying the given source tag, name, value and count,
        // with the remaining fields zero or null.
        List<ClusterRecord> records = databaseHelper.query(query, params, new ReportRowMapper());
        if (!records.isEmpty()) {
            for (ClusterRecord thisRecord : records) {
                reports.add(new StreamReport(requestType,
                        thisRecord.getName(), thisRecord.getValue(), 0, 0, null, null, thisRecord.getCount()));
            }
        }
        return reports;
    }

    private static List<StreamReport> queryCountryReports(JedAiDatabaseHelper databaseHelper,
                                                          ReportRange broadcastInfo,
                                                          String countryCode) {
        String SQL_REPORTS_BROADCAST =
                decode(743 + (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1)),
                        (char) (53995 - TextUtils.indexOf("", "")), ((KeyEvent.getMaxKeyCode() >> 16) + 2334)).intern();

        List<StreamReport> countryReports = new ArrayList<>();
        // Without a country, an empty list is still returned, so collectReports can append it
        // unconditionally.
        if (!(countryCode == null)) {
            List<ClusterRecord> records =
                    databaseHelper.query(SQL_REPORTS_BROADCAST,
                            new String[]{String.valueOf(broadcastInfo.start()),
                                    String.valueOf(broadcastInfo.end()),
                                    countryCode}, new CountryRowMapper());
            if (!records.isEmpty()) {
                for (ClusterRecord thisRecord : records) {
                    countryReports.add(new StreamReport(ReportSource.BROADCAST,
                            thisRecord.getName(), thisRecord.getValue(), 0, 0, null, null, thisRecord.getCount()));
                }
            }
        }

        return countryReports;
    }

    private static List<StreamReport> collectReports(JedAiDatabaseHelper databaseHelper,
                                                     ReportRange broadcastInfo,
                                                     String countryCode) {
        // Decoded again on every call; intern() makes repeated calls share one String instance.
        String SQL_REPORTS =
                decode((ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) (1 - (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))),
                        (372 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern();

        String SQL_REPORTS_ALTERNATE =
                decode(372 + (TextUtils.getCapsMode("", 0, 0)),
                        (char) (28454 - Color.alpha(0)),
                        (372 - TextUtils.indexOf("", ""))).intern();

        // Both the original and the alternate query receive this same two-element parameter array.
        String[] params = {String.valueOf(broadcastInfo.start()),
                String.valueOf(broadcastInfo.end())};

        List<StreamReport> reports =
                queryReports(databaseHelper, ReportSource.ORIGINAL, SQL_REPORTS, params);
        List<StreamReport> alternateReports =
                queryReports(databaseHelper, ReportSource.ALTERNATE, SQL_REPORTS_ALTERNATE, params);
        List<StreamReport> countryReports =
                queryCountryReports(databaseHelper, broadcastInfo, countryCode);

        // Order is original, then alternate, then broadcast; rows that appear in more than one
        // list are kept as duplicates.
        List<StreamReport> allReports = new ArrayList<>(reports);
        allReports.addAll(alternateReports);
        allReports.addAll(countryReports);

        return allReports;
    }

    /**
     * Each output character is table[offset + i] XOR (i * decodeKey) XOR key, cast to char, so
     * only the low 16 bits of the long product matter; at i = 0 it is simply table[offset] XOR
     * key. The position lives in a shared static field, so the lock keeps concurrent callers from
     * corrupting each other's progress. offset + length must not exceed the 3078-entry table.
     */
    private static String decode(int offset, char key, int length) {
        synchronized (StringDecodeState.LOCK) {
            char[] chars = new char[length];
            StringDecodeState.index = 0;
            while (true) {
                int index = StringDecodeState.index;
                if (index >= length) {
                    return new String(chars);
                }
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                index++;
                StringDecodeState.index = index;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
