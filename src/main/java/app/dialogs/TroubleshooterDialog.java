/*
 * Shows a five-page troubleshooting flow in a dialog, with a ViewPager2 whose pages come from a
 * nested adapter and a TabLayout attached only as page dots. Every page gets the same listener,
 * which moves the pager forward, logs events through VlZoneManager, or ends the flow by starting
 * SupportActions or PvrHelper and closing the dialog. Each selected position is pushed on a stack.
 * The back key walks that stack to return to the previously seen page, and falls back to normal
 * back handling once one entry or none is left.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.support.Logger2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorviria.R;
import com.dorviria.service.VlZoneManager;
import com.dorviria.ui.fragments.troubleshooter.TroubleshootEvents;

import java.util.Stack;

import troubleshoot.PvrHelper;
import troubleshoot.SoapClient;
import troubleshoot.SupportActions;
import troubleshoot.TroubleshootListener;
import troubleshoot.TroubleshootPage1Fragment;
import troubleshoot.TroubleshootPage2Fragment;
import troubleshoot.TroubleshootPage4Fragment;
import troubleshoot.TroubleshootPage5Fragment;

public class TroubleshooterDialog extends DialogFragment {

    /**
     * Holds positions in the order they were selected; a page reached again is pushed again, so a
     * position can appear more than once.
     */
    private final Stack<Integer> backStack = new Stack<>();
    /**
     * Assigned in onViewCreated; the listener and the back handler dereference it, so they only
     * work once the view exists.
     */
    private ViewPager2 pager;

    private static class TroubleshooterPagerAdapter extends FragmentStateAdapter {
        TroubleshootListener pageListener;


        public TroubleshooterPagerAdapter(FragmentActivity fm,
                                          TroubleshootListener pageListener) {
            super(fm);
            this.pageListener = pageListener;
        }

        public TroubleshooterPagerAdapter(Fragment fragment,
                                          TroubleshootListener pageListener) {
            super(fragment);
            this.pageListener = pageListener;
        }

        @Override
        public Fragment createFragment(int position) {
            Logger2.debug("TroubleshooterDialog", "createFragment: " + position);
            // Positions map one to one onto five page types, all built with the shared listener.
            // The null return is reached only for positions outside 0 to 4, which getItemCount
            // never allows.
            switch (position) {
                case 0:
                    return new TroubleshootPage1Fragment(pageListener);
                case 1:
                    return new TroubleshootPage2Fragment(pageListener);
                case 2:
                    return new SoapClient(pageListener);
                case 3:
                    return new TroubleshootPage4Fragment(pageListener);
                case 4:
                    return new TroubleshootPage5Fragment(pageListener);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // Must equal the number of switch cases in createFragment, or the pager would ask for
            // a position that yields null.
            return 5;
        }

    }

    /**
     * One instance is shared by every page and by onViewCreated, which uses it to log the start
     * event.
     */
    public TroubleshootListener pageListener = new TroubleshootListener() {

        @Override
        public void advancePages(int pages) {
            // Moves only if the target stays inside the adapter: with 5 pages at position 3,
            // advancing 1 gives 3 < 4 and lands on 4; at position 4, 4 < 4 fails and the pager
            // stays put.
            if (pager.getCurrentItem() < pager.getAdapter().getItemCount() - pages) {
                pager.setCurrentItem(pager.getCurrentItem() + pages);
            }
        }

        @Override
        public void onLastPage() {
            Logger2.info("TroubleshooterDialog", "Should go to last page (not supported yet)");
            // Instead of paging to the end, hands over to SupportActions and closes the dialog.
            SupportActions.start(getContext());
            dismiss();
        }

        @Override
        public void onFinish() {
            PvrHelper.start(getContext());
            dismiss();
        }

        @Override
        public void onEvent(TroubleshootEvents troubleshootEvent) {
            Logger2.info("TroubleshooterDialog", "Troubleshoot event: " + troubleshootEvent);
            // The enum constant's name is the event name sent to VlZoneManager, with null as the
            // second argument.
            VlZoneManager.getInstance().logEvent(troubleshootEvent.name(), null);
        }
    };

    /**
     * Returns null and shows nothing when no activity is given; otherwise the fragment is added
     * under the tag "fragment_trouble_shooter".
     */
    public static synchronized DialogFragment show(AppCompatActivity context) {

        DialogFragment dialog;
        if (context != null) {
            // Create and show the troubleshooter dialog.
            dialog = new TroubleshooterDialog();
            dialog.show(context.getSupportFragmentManager(), "fragment_trouble_shooter");
        } else {
            Logger2.error("TroubleshooterDialog", "Activity is null, not creating troubleshoot dialog");
            dialog = null;
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        Logger2.info("TroubleshooterDialog", "onCreateView");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.troubleshooter_dialog_main, container, false);
    }


    @Override
    /**
     * Called immediately after onCreateView() has returned, but before any saved state has been restored in to the view
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger2.debug("TroubleshooterDialog", "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view logs another start event.
        pageListener.onEvent(TroubleshootEvents.TROUBLESHOOT_STARTED);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Make the dialog background transparent.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        pager = view.findViewById(R.id.pager_troubleshooter);
        // Passing the fragment rather than its activity ties the page fragments' lifecycle to this
        // dialog.
        TroubleshooterPagerAdapter pagerAdapter = new TroubleshooterPagerAdapter(this, pageListener);

        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.pager_dots);
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> onTabConfigured(tab, position)).attach();

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Back navigation relies on this push; a later setCurrentItem from the back
                // handler lands here and pushes the restored page again.
                backStack.push(position);
                Logger2.debug("TroubleshooterDialog", "onPageSelected position: " + position);
            }

        });

    }

    /**
     * Required by TabLayoutMediator; left empty because tabs carry no text or icon.
     */
    private static void onTabConfigured(TabLayout.Tab tab, int position) {
        // Tabs only serve as page dots; nothing to configure.
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is handled here because only the dialog, not the fragment, receives the key press.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                Logger2.info("TroubleshooterDialog", "BACK pressed");
                // Trace: visiting 0, 1, 2 leaves [0, 1, 2]; back pops 2, pops 1 and selects 1,
                // whose selection pushes 1 again, giving [0, 1].
                if (!backStack.empty() && backStack.size() != 1) {
                    // Drop the current page, then go back to the previous one
                    backStack.pop();
                    pager.setCurrentItem(backStack.pop());
                } else {
                    super.onBackPressed();
                }
            }
        };
    }
}
