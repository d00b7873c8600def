/*
 * Shows registered services as a RecyclerView list whose content depends on the fragment's tab
 * index, leaving out any service whose key appears in a remote-config exclusion string.
 * getServicesForTab groups services by the string form of their state machine's state and joins
 * chosen groups in a fixed order. ServiceAdapter holds that array as a snapshot and rebuilds it on
 * reload, which onResume and a confirmed reset both trigger. The tab index travels through the
 * arguments bundle so onViewCreated can restore it before the adapter's initializer reads it.
 * Tapping a row opens the credentials screen only when its action button is enabled, and a long
 * press offers to reset the service.
 */
package com.dorviria.downloader.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import downloader.RemoteConfig;
import downloader.ServiceDefinition;

public class ServiceListFragment extends Fragment {

    /**
     * The -1 default is logged and treated as tab 0 by getServicesForTab.
     */
    private int tab = -1;
    private ServiceAdapter adapter;

    /**
     * Returns true at the first registered definition whose state machine is outside
     * UNINITIALIZED, and false for an empty registry. The exclusion string is not applied here, so
     * excluded services count too.
     */
    public static boolean isAnyServiceInitialized(Context context) {
        boolean isAnyServiceInitialized = false;
        for (ServiceDefinition definition : ServiceDefinition.REGISTRY.values()) {
            if(definition.getStateMachine(context).getState() != ServiceStateMachine.States.UNINITIALIZED) {
                isAnyServiceInitialized = true;
                break;
            }
        }
        return isAnyServiceInitialized;
    }

    /**
     * Appends x to the vector stored under its current state name, creating a one-element vector
     * the first time a state is seen. Within each group, services keep the order in which they are
     * passed in.
     */
    private static void addToStateGroup(HashMap<String, Vector<ServiceDefinition>> groups, ServiceDefinition x, Context context) {
        String stateName;
        stateName = x.getStateMachine(context).getState().toString();
        Vector<ServiceDefinition> old = groups.get(stateName);
        if(old!=null) {
            old.add(x);
        }
        else {
            // Double-brace initialization: an anonymous Vector subclass whose instance initializer
            // adds x.
            groups.put(stateName, new Vector<ServiceDefinition>() {{
                add(x);
            }});
        }

    }


    /**
     * Turns a missing group into an empty vector, so the addAll calls in getServicesForTab need no
     * null checks.
     */
    private static Collection<? extends ServiceDefinition> nonNullList(Vector<ServiceDefinition> vector) {
        if(vector == null) {
            vector = new Vector<>();
        }
        return vector;

    }

    /**
     * Builds the row array for a tab from fresh state. Tab 0 lists UNINITIALIZED, then ERROR,
     * REMOTE_ERROR, WARNING, REMOTE_WARNING and OK; tab 1 drops the UNINITIALIZED group; tab 2
     * also drops OK. For example, a registry with one OK and one ERROR service gives [ERROR, OK]
     * for tabs 0 and 1 and [ERROR] for tab 2.
     */
    public static ServiceDefinition[] getServicesForTab(int i, Context context) {
        HashMap<String,Vector<ServiceDefinition>> groups= new HashMap<>();
        Vector<ServiceDefinition> tabVector = new Vector<>();
        // Any index outside 0..2, including the -1 default, is logged and treated as tab 0.
        if (i < 0 || i > 2) {
            Logger2.info("ServiceList", "Tab id was not initialized properly");
            i = 0;
        }
        String servicesBlackList = RemoteConfig.getInstance().getString("downloader_inactive_services_v2");
        for(ServiceDefinition defi : ServiceDefinition.REGISTRY.values()) {
            // A service is skipped when its key occurs anywhere in the config string, because the
            // test is a substring match on the whole string.
            if(!servicesBlackList.contains(defi.getKey())) {
                addToStateGroup(groups, defi, context);
            }
            else {
                Logger2.debug("ServiceList", "NOT LOADING:"+defi.getKey());
            }

        }
        // Only tab 0 takes the UNINITIALIZED group; tabs 1 and 2 break out of the switch and go on
        // to the shared warning and error groups below.
        switch(i) {
            case 0:
                tabVector.addAll(nonNullList(groups.get(ServiceStateMachine.States.UNINITIALIZED.toString())));
                break;
            case 2:
            case 1:
                break;
            default:
                return tabVector.toArray(new ServiceDefinition[0]);
        }
        tabVector.addAll(nonNullList(groups.get(ServiceStateMachine.States.ERROR.toString())));
        tabVector.addAll(nonNullList(groups.get(ServiceStateMachine.States.REMOTE_ERROR.toString())));
        tabVector.addAll(nonNullList(groups.get(ServiceStateMachine.States.WARNING.toString())));
        tabVector.addAll(nonNullList(groups.get(ServiceStateMachine.States.REMOTE_WARNING.toString())));
        // OK services come last and are left out of tab 2 only.
        if(i != 2) {
            tabVector.addAll(nonNullList(groups.get(ServiceStateMachine.States.OK.toString())));
        }
        return tabVector.toArray(new ServiceDefinition[0]);
    }

    /**
     * The factory puts the tab index into the arguments bundle, which the framework restores when
     * it recreates the fragment; a bare constructor leaves tab at -1.
     */
    public static ServiceListFragment newInstance(int i) {
        ServiceListFragment serviceListFragment = new ServiceListFragment();
        serviceListFragment.setTab(i);
        return serviceListFragment;
    }

    /**
     * Sends an intent with the ScraperCredentials_comm action, so components registered for it can
     * react to a reset; without an attached context it only logs.
     */
    private void sendTabListBroadcast() {
        Intent intent = new Intent("ScraperCredentials_comm");
        Context activity = getContext();
        if (activity != null) {
            activity.sendBroadcast(intent);
        } else {
            Logger2.info("ServiceList", "notifyTabList: context is null");
        }
    }

    /**
     * Keeps the index in the field and in the arguments. setArguments has to run before the
     * fragment is added, which newInstance ensures by calling it right after construction.
     */
    private void setTab(int i) {
        this.tab = i;
        Bundle arguments = new Bundle();
        arguments.putInt("tab", i);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching; the fragment manager adds the returned view to the
        // container.
        View inflate = layoutInflater.inflate(R.layout.fragment_service_list_recycler, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Reloads the list each time the fragment comes back to the foreground, before calling
        // super. The adapter exists here once onViewCreated has run; otherwise refresh only logs.
        refresh();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Restores the tab before the adapter is built, because ServiceAdapter's field initializer
        // calls getServicesForTab with the current tab value.
        if (getArguments() != null) this.tab = getArguments().getInt("tab", this.tab);
        this.adapter = new ServiceAdapter();
        RecyclerView rv = view.findViewById(R.id.services_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(mLayoutManager);
        rv.scrollToPosition(0);
        rv.setAdapter(this.adapter);
    }

    /**
     * Callers outside the fragment can force a rebuild with this; until onViewCreated has created
     * the adapter, it only logs.
     */
    public void refresh() {
        ServiceAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.reload();
        } else {
            Logger2.info("ServiceList", "mAdapter is null when trying to refresh");
        }
    }




    /**
     * Binds the service snapshot to item_service rows, choosing colors, icons, button text and
     * status text from each service's current state.
     */
    public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
        /**
         * Snapshot taken when the adapter is constructed; only reload replaces it, so rows show
         * the states read at the last reload.
         */
        private ServiceDefinition[] services = ServiceListFragment.getServicesForTab(tab, getContext());

        private ServiceAdapter() {}

        /**
         * Renders a nonzero millisecond timestamp as day-month-year joined by hyphens; 0 gives an
         * empty string.
         */
        private String formatLastRun(long timestamp) {
            if (timestamp != 0) {
                Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                cal.setTimeInMillis(timestamp);
                String date = DateFormat.format("dd-MM-yyyy", cal).toString();
                return date;
            }
            else return "";
        }
        @Override
        public int getItemCount() {
            return services.length;
        }
        @Override
        public void onBindViewHolder(ServiceViewHolder viewHolder, int i) {

            // Rows are recycled, so any view a state branch changes has to be set again by the
            // other branches; views a branch leaves alone keep what an earlier bind set.
            TextView scraperName = viewHolder.getItemView().findViewById(R.id.scraper_name);
            scraperName.setText(services[i].getDisplayName());

            ServiceStateMachine stateMachine = services[i].getStateMachine(getContext());
            if(stateMachine != null) {
                // A last-run time of 0 hides the last-run block with INVISIBLE, which keeps its
                // space in the layout.
                if(stateMachine.getLastRunTime()!=0) {
                    viewHolder.getItemView().findViewById(R.id.last_run_layout).setVisibility(View.VISIBLE);
                    ((TextView)viewHolder.getItemView().findViewById(R.id.last_run)).setText(formatLastRun(stateMachine.getLastRunTime()));
                } else {
                    viewHolder.getItemView().findViewById(R.id.last_run_layout).setVisibility(View.INVISIBLE);
                }

                // Limit and icon come from the registry entry found by the state machine's service
                // name. If that lookup returns null, the points text and logo keep the values from
                // the row's previous bind.
                ServiceDefinition definition = ServiceDefinition.REGISTRY.get(stateMachine.getServiceName());
                if(definition!=null) {
                    ((TextView)viewHolder.getItemView().findViewById(R.id.points)).setText(MessageFormat.format(getString(R.string.uninitialzed_text), definition.getLimit()));
                    ImageView logo =  viewHolder.getItemView().findViewById(R.id.service_logo);
                    // An icon resource of 0 means no icon, and GONE removes the logo's space.
                    if(definition.getIconRes() != 0) {
                        logo.setVisibility(View.VISIBLE);
                        logo.setImageResource(definition.getIconRes());
                    }
                    else {
                        logo.setVisibility(View.GONE);
                    }
                }

                // Restores full opacity before the switch, since the OK branch lowers it to 0.4
                // and a recycled OK row would otherwise stay dimmed.
                viewHolder.getItemView().findViewById(R.id.action).setAlpha(1);

                switch (stateMachine.getState()) {
                    case UNINITIALIZED:
                        ((ImageView)viewHolder.getItemView().findViewById(R.id.item_status_color)).setImageResource(R.drawable.service_item_unintialiazed_background);
                        viewHolder.getItemView().findViewById(R.id.action).setVisibility(View.VISIBLE);
                        // UNINITIALIZED rows hide the last-run block even when a last-run time was
                        // shown above.
                        viewHolder.getItemView().findViewById(R.id.last_run_layout).setVisibility(View.INVISIBLE);
                        viewHolder.getItemView().findViewById(R.id.new_service).setVisibility(services[i].isExpired() ? View.VISIBLE : View.GONE);
                        ((ImageView)viewHolder.getItemView().findViewById(R.id.status_image)).setImageResource(R.drawable.ic_baseline_access_time_24);
                        ((TextView)viewHolder.getItemView().findViewById(R.id.status_text)).setText(R.string.not_connected);
                        // onClick checks this enabled flag before opening the credentials screen.
                        viewHolder.getItemView().findViewById(R.id.action).setEnabled(true);
                        ((Button)viewHolder.getItemView().findViewById(R.id.action)).setText(R.string.enroll);
                        break;
                    case OK:
                        // An OK service shows the pending label when its intervention text equals
                        // the waiting string or contains the in-process string, and the ok label
                        // with a check icon otherwise. In both cases the button is dimmed and
                        // disabled, so tapping the row does nothing.
                        if(stateMachine.getIntervention().equals(getString(R.string.waiting_for_tesco))
                                || stateMachine.getIntervention().contains(getString(R.string.in_process_1))) {
                            viewHolder.getItemView().findViewById(R.id.action).setAlpha(0.4f);
                            viewHolder.getItemView().findViewById(R.id.action).setEnabled(false);
                            ((Button)viewHolder.getItemView().findViewById(R.id.action)).setText(R.string.pending);
                            ((ImageView)viewHolder.getItemView().findViewById(R.id.status_image)).setImageResource(R.drawable.ic_baseline_access_time_24);
                        }
                        else {
                            viewHolder.getItemView().findViewById(R.id.action).setAlpha(0.4f);
                            viewHolder.getItemView().findViewById(R.id.action).setEnabled(false);
                            ((Button)viewHolder.getItemView().findViewById(R.id.action)).setText(R.string.ok);
                            ((ImageView)viewHolder.getItemView().findViewById(R.id.status_image)).setImageResource(R.drawable.ic_baseline_check_24);
                        }
                        ((ImageView)viewHolder.getItemView().findViewById(R.id.item_status_color)).setImageResource(R.drawable.service_item_ok_background);
                        viewHolder.getItemView().findViewById(R.id.new_service).setVisibility(View.GONE);
                        ((TextView)viewHolder.getItemView().findViewById(R.id.status_text)).setText(stateMachine.getIntervention());
                        break;
                    // WARNING shows the intervention text, REMOTE_WARNING shows the message, and
                    // both enable the validate button.
                    case WARNING:
                    case REMOTE_WARNING:
                        ((ImageView)viewHolder.getItemView().findViewById(R.id.item_status_color)).setImageResource(R.drawable.service_item_warning_background);
                        ((ImageView)viewHolder.getItemView().findViewById(R.id.status_image)).setImageResource(R.drawable.ic_outline_warning_24);
                        viewHolder.getItemView().findViewById(R.id.action).setEnabled(true);
                        ((Button)viewHolder.getItemView().findViewById(R.id.action)).setText(R.string.validate);
                        viewHolder.getItemView().findViewById(R.id.new_service).setVisibility(View.GONE);
                        ((TextView)viewHolder.getItemView().findViewById(R.id.status_text)).setText(
                                stateMachine.getState() == ServiceStateMachine.States.WARNING ? stateMachine.getIntervention() : stateMachine.getMessage());
                        break;
                    // ERROR shows the intervention text, REMOTE_ERROR shows the message, and both
                    // enable the fix button.
                    case ERROR:
                    case REMOTE_ERROR:
                        ((ImageView)viewHolder.getItemView().findViewById(R.id.item_status_color)).setImageResource(R.drawable.service_item_error_background);
                        viewHolder.getItemView().findViewById(R.id.new_service).setVisibility(View.GONE);
                        viewHolder.getItemView().findViewById(R.id.action).setEnabled(true);
                        ((Button)viewHolder.getItemView().findViewById(R.id.action)).setText(R.string.fix);
                        ((ImageView)viewHolder.getItemView().findViewById(R.id.status_image)).setImageResource(R.drawable.ic_baseline_error_outline_24);
                        ((TextView)viewHolder.getItemView().findViewById(R.id.status_text)).setText(
                                stateMachine.getState() == ServiceStateMachine.States.ERROR ? stateMachine.getIntervention() : stateMachine.getMessage());
                        break;
                }
            }
        }

        @Override
        public ServiceViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflate the custom layout
            View contactView = inflater.inflate(R.layout.item_service, parent, false);

            // Return a new holder instance
            ServiceViewHolder viewHolder = new ServiceViewHolder(contactView);
            return viewHolder;
        }

        /**
         * Re-queries the tab's services and redraws every row. A full refresh is used because
         * groups can change size and order between calls.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void reload() {
            services = ServiceListFragment.getServicesForTab(tab,getContext());
            notifyDataSetChanged();
        }


        /**
         * Holds one row and handles both taps and long presses on the whole item view.
         */
        public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            // Your holder should contain a member variable
            // for any view that will be set as you render a row
            private final View itemView;


            public ServiceViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
                this.itemView = view;
            }

            /**
             * Exposes the row view that onBindViewHolder searches on every bind.
             */
            public View getItemView() { return itemView; }



            @Override
            public void onClick(View view) {
                // NO_POSITION means the row has no current adapter position, for example after
                // removal and before the next layout; the tap is then dropped.
                int pos = getAdapterPosition();
                if(pos == RecyclerView.NO_POSITION) {
                    Logger2.info("ServiceList", "Item not exist in view");
                    return;
                }
                // Reads the service from the fragment adapter's current snapshot at this row's
                // position.
                ServiceDefinition def = adapter.services[pos];
                Logger2.log("ServiceList", "Clicking " + def.getKey() + " on:" + tab);
                View button = view.findViewById(R.id.action);
                // The enabled flag set during binding gates navigation: OK rows are disabled, so
                // only uninitialized, warning and error rows open ServiceCredentialsActivity, with
                // the service key under name.
                if(button!=null && button.isEnabled()) {
                    Intent intent = new Intent(getActivity(), ServiceCredentialsActivity.class);
                    Bundle b = new Bundle();
                    b.putString("name", def.getKey());
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }

            /**
             * Runs after the user confirms. A reset changes the service's state, so the list is
             * rebuilt and a broadcast goes out to other listeners.
             */
            private void resetService(ServiceDefinition def, DialogInterface dialog, int which) {
                ServiceStateMachine stateMachine = def.getStateMachine(getContext());
                if(stateMachine != null) {
                    stateMachine.reset();
                    adapter.reload();
                    sendTabListBroadcast();
                }
            }
            /**
             * Returning true consumes the long press, so the click handler does not also run;
             * Cancel only closes the dialog.
             */
            @Override public boolean onLongClick(View view) {
                int pos = getAdapterPosition();

                if(pos == RecyclerView.NO_POSITION) {
                    Logger2.info("ServiceList", "Item not exist in view");
                    return false;
                }
                ServiceDefinition def = adapter.services[pos];
                Logger2.log("ServiceList", "Long Clicking " + def.getKey());
                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                b.setTitle("Delete?");
                b.setMessage("Are you sure you want to reset " + def.getDisplayName());
                b.setNegativeButton("Cancel", null);
                b.setPositiveButton("Ok", (dialog, which) -> resetService(def, dialog, which));
                b.show();
                return true;
            }

        }
    }
}
