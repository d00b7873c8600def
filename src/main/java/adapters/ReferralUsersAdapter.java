package adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorviria.R;
import com.dorviria.model.ReferralUserElement;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the referred-users list: who joined, when, and whether the referral was paid.
 */
public class ReferralUsersAdapter extends ArrayAdapter<ReferralUserElement> {
    private final LayoutInflater inflater;

    public ReferralUsersAdapter(Context context, List<ReferralUserElement> users) {
        super(context, R.layout.item_referral_user, users);
        this.inflater = LayoutInflater.from(context);
    }

    private static String formatDate(long timestamp) {
        if (timestamp == 0) {
            return "";
        }
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timestamp);
        return DateFormat.format("dd-MM-yyyy", cal).toString();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = inflater.inflate(R.layout.item_referral_user, parent, false);
        }
        ReferralUserElement user = getItem(position);
        ((TextView) row.findViewById(R.id.referral_user_name)).setText(user.getName() == null ? "" : user.getName());
        ((TextView) row.findViewById(R.id.referral_user_date)).setText(
                formatDate(user.getPaidStatus() ? user.getPaidDate() : user.getJoinDate()));
        TextView status = row.findViewById(R.id.referral_user_status);
        status.setText(user.getPaidStatus() ? R.string.referral_paid : R.string.referral_pending);
        status.setTextColor(ContextCompat.getColor(getContext(), user.getPaidStatus() ? R.color.light_green : R.color.dark_gray));
        return row;
    }
}
