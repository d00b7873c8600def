package com.dorviria.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.events.FirebaseDbHandler;
import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.model.PointsBalanceElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The member's points history: the current balance and every change, the most recent first.
 */
public class UserBalanceSheetActivity extends AppCompatActivity {

    private static class BalanceAdapter extends ArrayAdapter<PointsBalanceElement> {
        private final LayoutInflater inflater;

        BalanceAdapter(Context context, List<PointsBalanceElement> balances) {
            super(context, R.layout.item_balance, balances);
            inflater = LayoutInflater.from(context);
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
                row = inflater.inflate(R.layout.item_balance, parent, false);
            }
            PointsBalanceElement balance = getItem(position);
            TextView date = row.findViewById(R.id.balance_date);
            TextView description = row.findViewById(R.id.balance_description);
            TextView points = row.findViewById(R.id.balance_points);
            date.setText(formatDate(balance.getDate()));
            description.setText(balance.getDescription() == null ? "" : balance.getDescription());
            points.setText((balance.getPoints() > 0 ? "+" : "") + balance.getPoints());
            points.setTextColor(ContextCompat.getColor(getContext(),
                    balance.getPoints() < 0 ? R.color.color_error : R.color.light_green));
            return row;
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_balance_sheet);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        String points = FirebaseDbHandler.getInstance().getStatus();
        TextView total = findViewById(R.id.balance_total);
        total.setText(points == null ? "-" : points);

        List<PointsBalanceElement> balances = new ArrayList<>(FirebaseDbHandler.getInstance().getPointsBalances());
        Collections.sort(balances, (a, b) -> Long.compare(b.getDate(), a.getDate()));
        Logger2.debug("UserBalanceSheetActivity", "Balances: " + balances.size());

        ListView listView = findViewById(R.id.list_balances);
        listView.setEmptyView(findViewById(R.id.balance_empty));
        listView.setAdapter(new BalanceAdapter(this, balances));
    }
}
