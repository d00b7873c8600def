package com.dorviria.downloader.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.support.Logger2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorviria.R;

import downloader.ActivityTracker;

/**
 * The shopping services in three tabs (ServiceListFragment 0: all, 1: connected, 2: needing attention);
 * the tab last chosen is kept (ActivityTracker) and the lists reload when a service's state changes.
 */
public class ServiceTabListFragment extends Fragment {
    private static final int[] TAB_TITLES = {R.string.shopping_tab_all, R.string.shopping_tab_connected, R.string.shopping_tab_attention};

    private ViewPager2 pager;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLists();
        }
    };

    private static class TabsAdapter extends FragmentStateAdapter {
        TabsAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return ServiceListFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            return TAB_TITLES.length;
        }
    }

    private void refreshLists() {
        if (!isAdded()) {
            return;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ServiceListFragment) {
                ((ServiceListFragment) fragment).refresh();
            }
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(TAB_TITLES[position]);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_tab_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = view.findViewById(R.id.service_pager);
        pager.setAdapter(new TabsAdapter(this));
        TabLayout tabs = view.findViewById(R.id.service_tabs);
        new TabLayoutMediator(tabs, pager, this::configureTab).attach();

        int lastTab = (int) ActivityTracker.getLastTab(requireContext());
        if (lastTab > 0 && lastTab < TAB_TITLES.length) {
            pager.setCurrentItem(lastTab, false);
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger2.debug("ServiceTabList", "Tab selected: " + position);
                Context context = getContext();
                if (context != null) {
                    ActivityTracker.setLastTab(context.getApplicationContext(), position);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(requireContext(), refreshReceiver, new IntentFilter("ScraperCredentials_comm"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        refreshLists();
    }

    @Override
    public void onPause() {
        try {
            requireContext().unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException e) {
            Logger2.warn("ServiceTabList", "Receiver was not registered");
        }
        super.onPause();
    }
}
