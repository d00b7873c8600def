/*
 * Shows a grid of status cards for the services of the first downloader tab, and refreshes it
 * whenever a "ScraperCredentials_comm" broadcast arrives while the fragment is resumed.
 * loadServices rebuilds the machines list from the tab-0 service definitions, drops uninitialized
 * machines, sorts the rest by priority and sizes the grid to at most three columns. The inner
 * adapter binds each machine to a card whose icon and background colour reflect its state.
 * onViewCreated must run before onResume and before any broadcast, because both use the adapter it
 * creates. Tapping the container or a card opens MainShoppingActivity with a tab extra, and cards
 * in an error or warning state open tab 2.
 */
package com.dorviria.ui.fragments.monitoractivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.Logger2;
import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.downloader.ui.MainShoppingActivity;
import com.dorviria.downloader.ui.ServiceListFragment;

import java.util.ArrayList;
import java.util.Collections;

import downloader.ServiceDefinition;
import services.ServiceMonitor;

public class DownloaderServicesStatusFragment extends Fragment {

    /**
     * Each loadServices call replaces this with a new list rather than mutating it, so the adapter
     * only sees fresh data after updateItems hands it the new reference.
     */
    private ArrayList<ServiceStateMachine> machines;
    private ServicesAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Registered in onResume and removed in onPause, so refreshes happen only while the fragment
     * is in the foreground; it needs the adapter, which is built in onViewCreated.
     */
    BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.debug("DownloaderPromoServicesFragment", "Got message, refreshing");
            loadServices();
            for (ServiceStateMachine x : machines) {
                Logger2.info("DownloaderPromoServicesFragment","x.getName(): " + x.getServiceName() + ", state: " + x.getState());
            }
            adapter.updateItems(machines);
        }
    };

    private void loadServices() {
        machines = new ArrayList<>();
        // Only tab 0's definitions are shown; each one supplies its own state machine.
        ServiceDefinition[] services = ServiceListFragment.getServicesForTab(0, getContext());
        for (ServiceDefinition service : services) {
            ServiceStateMachine stateMachine = service.getStateMachine(getContext());
            // Machines that were never initialized get no card, so the list can be shorter than
            // the definitions array.
            if (stateMachine.getState() == ServiceStateMachine.States.UNINITIALIZED) {
                continue;
            }
            machines.add(stateMachine);
        }
        Collections.sort(machines, ServiceStateMachine.PRIORITY_COMPARATOR);
        // Null only before onViewCreated has stored the view; the layout manager is replaced on
        // every reload so the column count follows the current list size.
        if (recyclerView != null) {
            // GridLayoutManager rejects a span count below 1, so an empty list keeps one column;
            // for example 5 machines give 3 columns, 2 give 2 and 0 give 1.
            int colNum = 1;
            if (machines.size() > 0) {
                colNum = Math.min(3, machines.size());
            }
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), colNum));
        }
    }

    private void startMonitoring() {
        ServiceMonitor.getInstance().start();
    }

    private void stopMonitoring() {
        ServiceMonitor.getInstance().stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloader_services_status, container, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with the startMonitoring call made on each onResume.
        stopMonitoring();
        Activity act = getActivity();
        if (act != null) {
            // onPause normally unregisters the receiver first, and Android throws
            // IllegalArgumentException for a receiver that is not registered, so the catch turns
            // that case into a warning.
            try {
                act.unregisterReceiver(statusReceiver);
            } catch (IllegalArgumentException ex) {
                Logger2.warn("DownloaderPromoServicesFragment", "Exception during onDestroy:" + ex.getMessage());
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Activity act = getActivity();
        if (act != null) {
            try {
                act.unregisterReceiver(statusReceiver);
            } catch (IllegalArgumentException ex) {
                Logger2.warn("DownloaderPromoServicesFragment", "Exception during onPause:" + ex.getMessage());
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Monitoring starts and the data is reloaded before the receiver is registered, so the
        // first broadcast lands on an adapter that already holds current machines.
        startMonitoring();
        loadServices();
        // Safe only because onViewCreated has already created the adapter before the fragment
        // resumes.
        adapter.updateItems(machines);
        Activity act = getActivity();
        if (act != null) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(act, statusReceiver, new IntentFilter("ScraperCredentials_comm"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View mainContainer = view.findViewById(R.id.full_services_container);
        // A tap anywhere on the container outside the cards opens the services screen on tab 0.
        mainContainer.setOnClickListener(
                this::onContainerClick
        );
        recyclerView = view.findViewById(R.id.services_status_cards);
        loadServices();
        adapter = new ServicesAdapter(machines);
        recyclerView.setAdapter(adapter);

    }

    private void onContainerClick(View view) {
        openDownloaderServices(view, 0);
    }

    /**
     * The tab index travels as the "tab" int extra; startActivity goes through the fragment, so it
     * must be attached to an activity when this runs.
     */
    public void openDownloaderServices(View view, int tab) {
        Logger2.info("DownloaderPromoServicesFragment","openDownloaderServices");
        Intent intent = new Intent(view.getContext(), MainShoppingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Declared as an inner class so the holders can call the fragment's openDownloaderServices and
     * getString.
     */
    public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {
        private ArrayList<ServiceStateMachine> items;

        public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            private final View itemView;

            public ServiceViewHolder(View v) {
                super(v);
                v.setOnClickListener(this);
                v.setOnLongClickListener(this);
                itemView = v;
            }

            public View getItemView() {
                return itemView;
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION is returned when the item behind this holder has been removed or a
                // full data change is still pending layout, so the click is dropped instead of
                // indexing the list.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    Logger2.info("DownloaderPromoServicesFragment","Item not exist in view");
                    return;
                }
                // Reads the list through the fragment's adapter field, the same instance
                // onViewCreated attached to the RecyclerView.
                ServiceStateMachine serviceStateMachine = adapter.items.get(position);
                Logger2.verbose("DownloaderPromoServicesFragment", "Clicking " + serviceStateMachine.getServiceName());

                // Machines in an error or warning state go to tab 2 and all others go to tab 0.
                if (ServiceStateMachine.ERROR_STATES.contains(serviceStateMachine.getState()) || ServiceStateMachine.WARNING_STATES.contains(serviceStateMachine.getState())) {
                    openDownloaderServices(v, 2);
                } else {
                    openDownloaderServices(v, 0);
                }
            }

            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so no long-click behaviour is
                // added.
                return false;
            }
        }

        private ServicesAdapter(ArrayList<ServiceStateMachine> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ServiceViewHolder holder, int position) {

            ServiceStateMachine item = items.get(position);

            // Fill in basic info
            ServiceDefinition def = ServiceDefinition.REGISTRY.get(item.getServiceName());
            // With no registry entry the name view keeps whatever text the layout or a recycled
            // card already had.
            if (def != null) {
                TextView name = holder.getItemView().findViewById(R.id.service_name);
                name.setText(def.getKey());
            }
            Logger2.info("DownloaderPromoServicesFragment","Machine: " + item.getServiceName() + ", state: " + item.getState().name());
            ImageView statusRoundedIcon = holder.getItemView().findViewById(R.id.status_image);
            // Holders are recycled and the warning branch sets no background, so clearing it here
            // keeps a previous red or green circle from showing on a warning card.
            statusRoundedIcon.setBackgroundColor(Color.TRANSPARENT);
            switch (item.getState()) {
                case ERROR:
                case REMOTE_ERROR:
                    // The shared rounded shape is mutated before recolouring so the red tint does
                    // not spread to other drawables loaded from the same resource.
                    GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(holder.getItemView().getContext(), R.drawable.rounded);
                    if (drawable != null) {
                        drawable.mutate();
                        drawable.setColor(holder.getItemView().getResources().getColor(R.color.color_error, null));
                    }
                    ImageView statusImage = holder.getItemView().findViewById(R.id.status_image);
                    statusImage.setBackground(drawable);
                    statusImage.setImageResource(R.drawable.ic_baseline_close_white_24);

                    break;
                case WARNING:
                case REMOTE_WARNING:
                    statusImage = holder.getItemView().findViewById(R.id.status_image);
                    statusImage.setImageResource(R.drawable.ic_outline_warning_24);
                    break;
                case OK:
                    // An OK machine whose intervention text equals the waiting string or contains
                    // the in-process string shows a clock on the transparent background;
                    // getIntervention must not return null here.
                    if (item.getIntervention().equals(getString(R.string.waiting_for_tesco)) || item.getIntervention().contains(getString(R.string.in_process_1))) {
                        statusImage = holder.getItemView().findViewById(R.id.status_image);
                        statusImage.setImageResource(R.drawable.ic_baseline_access_time_24);
                    } else {
                        statusImage = holder.getItemView().findViewById(R.id.status_image);
                        statusImage.setImageResource(R.drawable.ic_baseline_white_check_24);

                        // Only a fully OK machine gets the light green circle behind its check
                        // icon.
                        GradientDrawable drawableOK = (GradientDrawable) ContextCompat.getDrawable(holder.getItemView().getContext(), R.drawable.rounded);
                        if (drawableOK != null) {
                            drawableOK.mutate();
                            drawableOK.setColor(holder.getItemView().getResources().getColor(R.color.light_green, null));
                        }
                        statusImage = holder.getItemView().findViewById(R.id.status_image);
                        statusImage.setBackground(drawableOK);
                    }
                    break;

                    case UNINITIALIZED:
                    statusImage = holder.getItemView().findViewById(R.id.status_image);
                    statusImage.setImageResource(R.drawable.ic_baseline_calendar_today_24);
                    break;
            }
        }

        @Override
        public ServicesAdapter.ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the RecyclerView adds the card to itself.
            View v = inflater.inflate(R.layout.item_shopping_service_status, parent, false);
            // Set the view to the ViewHolder
            return new ServiceViewHolder(v);
        }

        /**
         * The whole list is swapped at once, so every visible card is rebound rather than diffed.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void updateItems(ArrayList<ServiceStateMachine> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
