package com.dorviria.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.support.Logger2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dorviria.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The member's gift cards (the redeemed points), read from the member's node of the database:
 * /vl_payment/users/&lt;uid&gt;/gift_cards/&lt;id&gt; = {code, amount, currency, points, date}.
 */
public class ShowAGCActivity extends AppCompatActivity {
    private static final String TAG = "ShowAGCActivity";

    private DatabaseReference giftCardsRef;
    private GiftCardAdapter adapter;
    private ProgressBar progressBar;

    private static class GiftCardRow {
        String code;
        String amount;
        String date;
    }

    private static class GiftCardAdapter extends ArrayAdapter<GiftCardRow> {
        private final LayoutInflater inflater;

        GiftCardAdapter(Context context, List<GiftCardRow> cards) {
            super(context, R.layout.item_gift_card, cards);
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = inflater.inflate(R.layout.item_gift_card, parent, false);
            }
            GiftCardRow card = getItem(position);
            ((TextView) row.findViewById(R.id.gift_card_amount)).setText(card.amount);
            ((TextView) row.findViewById(R.id.gift_card_code)).setText(getContext().getString(R.string.gift_card_code, card.code));
            ((TextView) row.findViewById(R.id.gift_card_date)).setText(card.date);
            return row;
        }
    }

    private final ValueEventListener giftCardsListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            List<GiftCardRow> cards = new ArrayList<>();
            for (DataSnapshot item : snapshot.getChildren()) {
                cards.add(toRow(item));
            }
            Logger2.debug(TAG, "Gift cards: " + cards.size());
            runOnUiThread(() -> showCards(cards));
        }

        @Override
        public void onCancelled(DatabaseError error) {
            Logger2.warn(TAG, "Reading the gift cards failed: " + error);
            runOnUiThread(() -> showCards(new ArrayList<>()));
        }
    };

    private static String text(DataSnapshot item, String name) {
        Object value = item.child(name).getValue();
        return value == null ? "" : value.toString();
    }

    private static String currencySymbol(String currency) {
        switch (currency) {
            case "USD":
                return "$";
            case "GBP":
                return "\u00A3";
            default:
                return currency.length() > 0 ? currency + " " : "";
        }
    }

    private static GiftCardRow toRow(DataSnapshot item) {
        GiftCardRow row = new GiftCardRow();
        row.code = text(item, "code");
        if (row.code.length() == 0) {
            row.code = item.getKey();
        }
        String amount = text(item, "amount");
        if (amount.endsWith(".0")) {
            amount = amount.substring(0, amount.length() - 2);
        }
        row.amount = currencySymbol(text(item, "currency")) + amount;
        Object date = item.child("date").getValue();
        if (date instanceof Number && ((Number) date).longValue() > 0) {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(((Number) date).longValue());
            row.date = DateFormat.format("dd-MM-yyyy", cal).toString();
        } else {
            row.date = date == null ? "" : date.toString();
        }
        return row;
    }

    private void showCards(List<GiftCardRow> cards) {
        if (isFinishing()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        adapter.clear();
        adapter.addAll(cards);
        adapter.notifyDataSetChanged();
        findViewById(R.id.gift_cards_empty).setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_agc);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        progressBar = findViewById(R.id.gift_cards_progress);

        adapter = new GiftCardAdapter(this, new ArrayList<>());
        ListView listView = findViewById(R.id.list_gift_cards);
        listView.setAdapter(adapter);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Logger2.warn(TAG, "No signed-in user, no gift cards to show");
            showCards(new ArrayList<>());
            return;
        }
        String path = String.format("/%s/users/%s/gift_cards", "vl_payment", user.getUid());
        giftCardsRef = FirebaseDatabase.getInstance().getReference(path);
        giftCardsRef.addValueEventListener(giftCardsListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (giftCardsRef != null) {
            giftCardsRef.removeEventListener(giftCardsListener);
        }
    }
}
