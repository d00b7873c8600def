/*
 * Shows a welcome screen listing, as selectable cards in a two-column grid, every registered
 * service whose key is absent from the remote exclusion string. onCreate enters a zone, inflates
 * the layout, wires the close button and records when the screen was shown. loadServices waits for
 * a remote-config fetch and builds the cards whether the fetch succeeds or fails. Tapping a card
 * toggles its position in selectedPositions, and updateTotalPoints sums the limits of selected
 * cards into the points line. The money line is derived once from the limits of all listed
 * services.
 */
package com.dorviria.downloader.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityShoppingWelcomeBinding;
import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.service.VlZoneManager;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import downloader.ActivityTracker;
import downloader.RemoteConfig;
import downloader.ServiceDefinition;

public class ShoppingWelcomeActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Inner class, so it can call the activity's getString and updateTotalPoints. Selection is
     * tracked by adapter position in the services vector it is given.
     */
    public class ServiceCardAdapter extends RecyclerView.Adapter<ServiceCardAdapter.ServiceCardViewHolder>{
        private final Vector<ServiceDefinition> services;
        private final LayoutInflater inflater;
        /**
         * Position-to-holder map, kept up to date in onBindViewHolder.
         */
        HashMap<Integer,ServiceCardViewHolder> holderCache = new HashMap<>();
        /**
         * Positions of selected cards; binding and clicks read the check mark state from this set.
         */
        HashSet<Integer> selectedPositions = new HashSet<>();
        ServiceCardAdapter(Context context, Vector<ServiceDefinition> data) {
            this.inflater = LayoutInflater.from(context);
            this.services = data;
        }

        @Override
        public ServiceCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.service_card, parent, false);
            return new ServiceCardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ServiceCardViewHolder holder, int position) {
            ServiceDefinition servDef = services.get(position);
            holder.nameView.setText(servDef.getDisplayName());
            if(servDef.getIconRes() != 0) {
                holder.logoView.setImageResource(servDef.getIconRes());
                holder.logoView.setVisibility(View.VISIBLE);
            }
            else {
                holder.logoView.setVisibility(View.GONE);
            }
            // Falls back to 0 if reading the limit throws NumberFormatException.
            try {
                holder.points = servDef.getLimit();
            } catch (NumberFormatException e) {
                holder.points = 0;
            }
            holder.detailsView.setText(MessageFormat.format(getString(R.string.uninitialzed_text), servDef.getLimit()));

            // Cards whose limit is exactly 50 get the highlighted background and text size 18
            // instead of 16 for both labels.
            boolean highlight = servDef.getLimit() == 50;
            // A font that fails to load is logged, and the card keeps its default typeface.
            try {
                holder.detailsView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.montserrat));
                holder.nameView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.montserrat_bold));
            } catch (Exception e) {
                Logger2.warnWithException("ShoppingWelcomeActivityTag", "Could not load font", e);
            }
            holder.card.setBackgroundResource(highlight ? R.drawable.service_item_background_highlight : R.drawable.service_item_background);
            holder.nameView.setTextSize(highlight ? 18 : 16);
            holder.detailsView.setTextSize(highlight ? 18 : 16);

            // The check mark comes from selectedPositions rather than from the holder, so a
            // recycled view shows the selection of its new position.
            holder.checkedView.setVisibility(selectedPositions.contains(position) ? View.VISIBLE : View.INVISIBLE);
            // Removes this holder from whatever position it was cached under before, so each
            // holder sits under at most one key.
            holderCache.values().remove(holder);
            holderCache.put(position, holder);
            // Recomputes the total on every bind. cardAdapter is assigned before setAdapter, so it
            // is already set when binds call back.
            updateTotalPoints();
        }

        @Override
        public int getItemCount() {
            return services.size();
        }

        /**
         * Only selected positions count; unselected ones, and limits that throw
         * NumberFormatException, give 0.
         */
        public int getPointsAt(int i) {
            if(!selectedPositions.contains(i)) return 0;
            try {
                return services.get(i).getLimit();
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public class ServiceCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView nameView;
            TextView detailsView;
            View checkedView;
            CardView card;
            ImageView logoView;
            int points;
            ServiceCardViewHolder(View itemView) {
                super(itemView);

                card = itemView.findViewById(R.id.service_card);
                nameView = itemView.findViewById(R.id.service_name);
                checkedView = itemView.findViewById(R.id.service_checked);

                detailsView = itemView.findViewById(R.id.service_details);
                logoView  = itemView.findViewById(R.id.service_logo);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                int pos = getAdapterPosition();
                if(pos == RecyclerView.NO_POSITION) return;
                // Toggles selection: remove returns false when the position was absent, and then
                // it is added, so a first tap selects and a second tap deselects.
                if(!selectedPositions.remove(pos)) selectedPositions.add(pos);
                View checked = checkedView;
                checked.setVisibility(selectedPositions.contains(pos) ? View.VISIBLE : View.INVISIBLE);
                updateTotalPoints();
            }
        }



    }

    /**
     * Sums getPointsAt over every position. For example, selecting cards with limits 50 and 20
     * gives 70 and shows the points line; no selection gives 0 and hides it with INVISIBLE,
     * keeping its space.
     */
    private void updateTotalPoints() {
        int total = 0;
        for(int i = 0; i < cardAdapter.getItemCount(); i++) {
            total += cardAdapter.getPointsAt(i);
        }
        if(total > 0) {
            findViewById(R.id.welcome_points).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.welcome_points)).setText(MessageFormat.format(getString(R.string.welcome_points), total));
        }
        else {
            findViewById(R.id.welcome_points).setVisibility(View.INVISIBLE);
        }
    }

    private ServiceCardAdapter cardAdapter;
    private void loadServices() {
        RemoteConfig.getInstance().fetch(new RemoteConfig.ConfigListener() {
            void populateCards() {
                Vector<ServiceDefinition> services = new Vector<>();
                String servicesBlackList = RemoteConfig.getInstance().getString("downloader_inactive_services_v2");
                // Sums the limits of all listed services, selected or not. The money line shows 30
                // times that total over 1000, and that figure times 12, so a total of 500 gives
                // 15.0 and 180.0.
                int totalPoints = 0;
                for(ServiceDefinition definition: ServiceDefinition.REGISTRY.values()) {
                    // A service is skipped when its key appears anywhere in the exclusion string,
                    // the same substring test the service list uses.
                    if(!servicesBlackList.contains(definition.getKey())) {
                        services.add(definition);
                        totalPoints+=definition.getLimit();
                    }
                }
                ((TextView)findViewById(R.id.welcome_money)).setText(MessageFormat.format(getString(R.string.welcome_money),
                        30f*totalPoints/1000f, 30f*totalPoints*12f/1000f));

                findViewById(R.id.welcome_money).setVisibility(View.VISIBLE);

                RecyclerView recyclerView = findViewById(R.id.service_card_list);
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));

                cardAdapter = new ServiceCardAdapter(getApplicationContext(), services);
                recyclerView.setAdapter(cardAdapter);

            }
            @Override
            public void onSuccess() {

                populateCards();

            }

            // Cards are built on failure too, from whatever value getString returns for the
            // exclusion key after the failed fetch.
            @Override
            public void onFailure() {
                populateCards();

            }
        });

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger2.infoForced("ShoppingWelcomeActivityTag", "Starting VL Shopping Welcome", true);

        VlZoneManager.getInstance().enterZone("DOWNLOADER_WELCOME_SCREEN", null);

        setContentView(ActivityShoppingWelcomeBinding.inflate(getLayoutInflater()).getRoot());
        // The welcome button only finishes the activity.
        findViewById(R.id.welcome_button).setOnClickListener(this::onCloseClick);
        loadServices();

        // Records the current time through ActivityTracker as the moment the welcome screen was
        // last shown.
        ActivityTracker.setLastWelcomeShown(this, System.currentTimeMillis());
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
