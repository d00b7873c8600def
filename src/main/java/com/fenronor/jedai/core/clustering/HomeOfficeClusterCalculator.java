package com.fenronor.jedai.core.clustering;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Finds the user's home and office from the stored visits: the visits of the last weeks are grouped into
 * clusters of nearby places; home is the cluster where the most night time was spent, the offices are the other
 * clusters where time was spent during working hours of the workweek.
 */
public class HomeOfficeClusterCalculator {

    /** a cluster of visits: its id (the smallest visit id in it), center and the country seen there */
    public static class ClusterData {
        public final long clusterId;
        public final double latitude;
        public final double longitude;
        public final String country;
        public final long duration;

        public ClusterData(long clusterId, double latitude, double longitude, String country, long duration) {
            this.clusterId = clusterId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.country = country;
            this.duration = duration;
        }
    }

    static final long WINDOW_MILLIS = 28L * 24 * 3600 * 1000;
    static final double CLUSTER_RADIUS_METERS = 200;
    static final int NIGHT_BEGIN_HOUR = 22;
    static final int NIGHT_END_HOUR = 6;
    static final int WORK_BEGIN_HOUR = 9;
    static final int WORK_END_HOUR = 17;

    private static final String QUERY_VISITS = "SELECT _id, EnterTimestampLocal, ExitTimestampLocal, EnterTimestamp, ExitTimestamp,"
            + " Latitude, Longitude, NetCountry, SimCountry FROM Visit WHERE EnterTimestamp >= ? AND EnterTimestamp <= ?"
            + " ORDER BY _id";

    private static final class VisitRow {
        long id;
        long enterLocal;
        long exitLocal;
        double latitude;
        double longitude;
        String country;
    }

    private static final class Group {
        final Cluster cluster;
        final List<VisitRow> visits = new ArrayList<>();

        Group(Cluster cluster) {
            this.cluster = cluster;
        }
    }

    public ClusterData getHomeClusterData(JedAiDatabaseHelper databaseHelper, long now) {
        List<Group> groups = clusters(databaseHelper, now);
        Group home = null;
        long best = 0;
        for (Group group : groups) {
            long night = 0;
            for (VisitRow visit : group.visits) {
                night += overlap(visit, NIGHT_BEGIN_HOUR, NIGHT_END_HOUR, -1, -1);
            }
            if (night > best) {
                best = night;
                home = group;
            }
        }
        return home == null ? null : toData(home, best);
    }

    /** the clusters other than home with time spent in working hours on the days workweekBegin..workweekEnd (0 = Sunday), most time first */
    public List<ClusterData> getOfficeClusters(JedAiDatabaseHelper databaseHelper, long homeClusterId, int workweekBegin, int workweekEnd, long now) {
        List<ClusterData> offices = new ArrayList<>();
        for (Group group : clusters(databaseHelper, now)) {
            if (clusterId(group) == homeClusterId) {
                continue;
            }
            long work = 0;
            for (VisitRow visit : group.visits) {
                work += overlap(visit, WORK_BEGIN_HOUR, WORK_END_HOUR, workweekBegin, workweekEnd);
            }
            if (work > 0) {
                offices.add(toData(group, work));
            }
        }
        Collections.sort(offices, (a, b) -> Long.compare(b.duration, a.duration));
        return offices;
    }

    private static List<Group> clusters(JedAiDatabaseHelper databaseHelper, long now) {
        List<Group> groups = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getDb();
        if (db == null) {
            return groups;
        }
        List<VisitRow> visits = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(QUERY_VISITS, new String[]{String.valueOf(now - WINDOW_MILLIS), String.valueOf(now)})) {
            while (cursor.moveToNext()) {
                VisitRow visit = new VisitRow();
                visit.id = cursor.getLong(0);
                visit.enterLocal = cursor.getLong(1);
                long exitLocal = cursor.getLong(2);
                // a visit still in progress lasts until now (in local time)
                visit.exitLocal = exitLocal != 0 ? exitLocal : visit.enterLocal + Math.max(0, now - cursor.getLong(3));
                visit.latitude = cursor.getDouble(5);
                visit.longitude = cursor.getDouble(6);
                visit.country = !cursor.isNull(7) ? cursor.getString(7) : cursor.isNull(8) ? null : cursor.getString(8);
                visits.add(visit);
            }
        }
        // leader clustering: a visit joins the first cluster whose center lies within the radius, the center
        // then moves to the mean of its visits
        for (VisitRow visit : visits) {
            Group target = null;
            for (Group group : groups) {
                if (distance(group.cluster.getCenterLatitude(), group.cluster.getCenterLongitude(), visit.latitude, visit.longitude) <= CLUSTER_RADIUS_METERS) {
                    target = group;
                    break;
                }
            }
            if (target == null) {
                target = new Group(new Cluster(visit.latitude, visit.longitude));
                groups.add(target);
                target.cluster.addEntity(visit.id);
                target.visits.add(visit);
            } else {
                double lat = 0;
                double lon = 0;
                target.visits.add(visit);
                for (VisitRow member : target.visits) {
                    lat += member.latitude;
                    lon += member.longitude;
                }
                int index = groups.indexOf(target);
                Group moved = new Group(new Cluster(lat / target.visits.size(), lon / target.visits.size(), target.cluster.getEntities()));
                moved.cluster.addEntity(visit.id);
                moved.visits.addAll(target.visits);
                groups.set(index, moved);
            }
        }
        return groups;
    }

    private static long clusterId(Group group) {
        return Collections.min(group.cluster.getEntities());
    }

    private static ClusterData toData(Group group, long duration) {
        Map<String, Integer> countries = new HashMap<>();
        String country = null;
        int most = 0;
        for (VisitRow visit : group.visits) {
            if (visit.country == null || visit.country.isEmpty()) {
                continue;
            }
            Integer count = countries.get(visit.country);
            count = count == null ? 1 : count + 1;
            countries.put(visit.country, count);
            if (count > most) {
                most = count;
                country = visit.country;
            }
        }
        return new ClusterData(clusterId(group), group.cluster.getCenterLatitude(), group.cluster.getCenterLongitude(), country, duration);
    }

    /**
     * Milliseconds of the visit (local time) inside the daily hours [beginHour, endHour) (wrapping past midnight when
     * beginHour > endHour), counting only the days firstDay..lastDay of the week (0 = Sunday; -1 = every day).
     */
    private static long overlap(VisitRow visit, int beginHour, int endHour, int firstDay, int lastDay) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(visit.enterLocal);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -1);
        long total = 0;
        while (day.getTimeInMillis() < visit.exitLocal) {
            int weekDay = day.get(Calendar.DAY_OF_WEEK) - 1;
            boolean counted = firstDay < 0 || (firstDay <= lastDay ? weekDay >= firstDay && weekDay <= lastDay
                    : weekDay >= firstDay || weekDay <= lastDay);
            if (counted) {
                long from = day.getTimeInMillis() + beginHour * 3600_000L;
                long to = day.getTimeInMillis() + (endHour > beginHour ? endHour : endHour + 24) * 3600_000L;
                total += Math.max(0, Math.min(to, visit.exitLocal) - Math.max(from, visit.enterLocal));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return total;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        float[] result = new float[1];
        android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, result);
        return result[0];
    }
}
