package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorviria.AppStart;
import com.dorviria.model.PointsBalanceElement;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The member's points, as the backend writes them to the database, reach the screens while the monitor listens. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoRepositoryTest {

    @Test
    public void publishesPointsWrittenToTheDatabase() throws Exception {
        AppStart.registered();
        UserInfoRepository repository = UserInfoRepository.getInstance();
        repository.startListening();
        DatabaseReference info = FirebaseDatabase.getInstance()
                .getReference("/vl_payment/users/" + FirebaseAuth.getInstance().getUid() + "/user_info");

        info.setValue(Map.of("balance", 800, "points_history",
                Map.of("p1", Map.of("date", 1700000000000L, "points", 800, "description", "TV watched"))));
        AppStart.idle();
        assertEquals("800", repository.getStatus());
        PointsBalanceElement line = repository.getPointsBalances().get(0);
        assertEquals(800, line.getPoints());
        assertEquals("TV watched", line.getDescription());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> sent.getIntExtra("COMMAND", 0) == 117)); // "status changed" to the screens

        info.child("balance").setValue(1800);
        AppStart.idle();
        assertEquals("1800", repository.getStatus());
        repository.stopListening();
        info.child("balance").setValue(2800);
        AppStart.idle();
        assertEquals("1800", repository.getStatus());
    }
}
