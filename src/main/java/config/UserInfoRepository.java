package config;

import android.os.SystemClock;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dorviria.app.VLApplication;
import com.dorviria.model.PointsBalanceElement;
import com.dorviria.model.ReferralUserElement;

import java.util.ArrayList;

import app.support.Logger2;
import pairing.DevicePairing;
import session.UserSession;

/**
 * The member's points and referrals, as the backend writes them to the database under
 * /vl_payment/users/&lt;uid&gt;/user_info: balance, points_history/&lt;id&gt;/{date, points, description},
 * referral_users/&lt;id&gt;/{name, join_date, paid, paid_date}; and deactivated, main_device, niq_id, email, which are
 * kept in the session. Each change is published to the screens (COMMAND 117, "status changed").
 */
public class UserInfoRepository {
    private static final String TAG = "UserInfoRepository";
    private static UserInfoRepository instance;

    private final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            update(snapshot);
        }

        @Override
        public void onCancelled(DatabaseError error) {
            Logger2.warn(TAG, "Listening cancelled: " + error.getMessage());
        }
    };

    private DatabaseReference listeningRef;
    private boolean ready = false;
    private long balance = 0;
    private long lastUpdated = 0;
    private ArrayList<PointsBalanceElement> pointsBalances = new ArrayList<>();
    private ArrayList<ReferralUserElement> referralUsers = new ArrayList<>();

    private UserInfoRepository() {
    }

    public static synchronized UserInfoRepository getInstance() {
        if (instance == null) {
            instance = new UserInfoRepository();
        }
        return instance;
    }

    private static String userPath(String child) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        return String.format("/%s/users/%s/%s", "vl_payment", user.getUid(), child);
    }

    /** Notes in the member's record when the location permission step started. */
    public static void onLocationPermissionStart() {
        String path = userPath("location_permission_start");
        if (path == null) {
            Logger2.debug(TAG, "No auth user, location permission start not recorded");
            return;
        }
        FirebaseDatabase.getInstance().getReference(path).setValue(System.currentTimeMillis());
    }

    public synchronized void startListening() {
        String path = userPath("user_info");
        if (path == null) {
            Logger2.debug(TAG, "No auth user, can't listen");
            return;
        }
        if (listeningRef != null) {
            listeningRef.removeEventListener(listener);
        }
        listeningRef = FirebaseDatabase.getInstance().getReference(path);
        listeningRef.addValueEventListener(listener);
    }

    public synchronized void stopListening() {
        if (listeningRef != null) {
            listeningRef.removeEventListener(listener);
            listeningRef = null;
        }
    }

    /** Reads the member's info once. */
    public void refresh() {
        String path = userPath("user_info");
        if (path == null) {
            Logger2.debug(TAG, "No auth user, can't refresh");
            return;
        }
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(listener);
    }

    private static long asLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private static String asString(Object value) {
        return value == null ? "" : value.toString();
    }

    private void update(DataSnapshot snapshot) {
        ArrayList<PointsBalanceElement> balances = new ArrayList<>();
        for (DataSnapshot item : snapshot.child("points_history").getChildren()) {
            balances.add(new PointsBalanceElement(asLong(item.child("date").getValue()),
                    asLong(item.child("points").getValue()), asString(item.child("description").getValue())));
        }
        ArrayList<ReferralUserElement> referrals = new ArrayList<>();
        for (DataSnapshot item : snapshot.child("referral_users").getChildren()) {
            referrals.add(new ReferralUserElement(asString(item.child("name").getValue()),
                    asLong(item.child("join_date").getValue()), Boolean.TRUE.equals(item.child("paid").getValue()),
                    asLong(item.child("paid_date").getValue())));
        }
        synchronized (this) {
            balance = asLong(snapshot.child("balance").getValue());
            lastUpdated = SystemClock.elapsedRealtime(); // when the app last heard: EligibilityManager compares it with that clock
            pointsBalances = balances;
            referralUsers = referrals;
            ready = true;
        }
        String[][] sessionValues = {{"deactivated", UserSession.DEACTIVATED_KEY}, {"main_device", UserSession.MAIN_DEVICE_ID_KEY},
                {"niq_id", UserSession.NIQ_ID_KEY}, {"email", UserSession.EMAIL_KEY}};
        for (String[] value : sessionValues) {
            if (snapshot.hasChild(value[0])) {
                UserSession.getInstance().putString(value[1], asString(snapshot.child(value[0]).getValue()));
            }
        }
        ConfigManager.load();
        Logger2.debug(TAG, "Balance " + balance + ", " + balances.size() + " points lines, " + referrals.size() + " referrals");
        DevicePairing.refreshStatus(VLApplication.getInstance());
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized ArrayList<PointsBalanceElement> getPointsBalances() {
        return new ArrayList<>(pointsBalances);
    }

    /** The points balance to show, null until the member's info was read. */
    public synchronized String getStatus() {
        return ready ? String.valueOf(balance) : null;
    }

    public synchronized long getLastUpdated() {
        return lastUpdated;
    }

    public synchronized ArrayList<ReferralUserElement> getReferralUsers() {
        return new ArrayList<>(referralUsers);
    }
}
