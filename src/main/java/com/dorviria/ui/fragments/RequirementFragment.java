/*
 * Lets the user pick their TV service for the current zone, where the US layout has one tile and
 * other zones three, while a "click here" link opens NoServicesActivity. Tapping a tile tracks an
 * analytics event, clears the highlight from every tile of the zone, highlights the tapped one
 * and, on the first tap since the last resume, starts a thread that waits one second and then
 * reports step 1 as complete. That report goes to the listener given to the constructor or, if
 * there is none, to the host activity when it implements StepCompleteListener.
 */
package com.dorviria.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.service.VlZoneManager;
import com.dorviria.ui.activities.NoServicesActivity;

public class RequirementFragment extends Fragment {

    /**
     * Set by the first tile tap and cleared in onResume, so a burst of taps within the one-second
     * wait completes the step once; e.g. Sky then LG half a second later moves the highlight but
     * starts no second thread.
     */
    private boolean transitionPending = false;
    private final StepCompleteListener listener;
    private View virginView;
    private View skyView;
    private View vizioView;
    private View lgView;

    /**
     * The framework recreates fragments through this no-argument constructor, leaving the listener
     * null so advanceAfterDelay falls back to the activity.
     */
    public RequirementFragment() {
        this.listener = null;
    }

    public RequirementFragment(StepCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                        @Nullable Bundle savedInstanceState) {
        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedKingdom) {
            return inflater.inflate(R.layout.requirement_fragment_uk, container, false);
        }
        else if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates){
            return inflater.inflate(R.layout.requirement_fragment_us, container, false);
        }
        // For any zone other than UK or US no view is made, and the fragment framework then skips
        // onViewCreated.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        transitionPending = false;
    }

    /**
     * Ids not listed here track nothing.
     */
    private void trackServicePressed(int id) {
        if (id == R.id.sky_id) {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.REQUIREMENT_SKY_PRESSED, null);
        }
        else if (id == R.id.lg_id) {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.REQUIREMENT_LG_PRESSED, null);
        }
        else if (id == R.id.virgin_id) {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.REQUIREMENT_VIRGIN_PRESSED, null);
        }
        else if (id == R.id.click_here) {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.REQUIREMENT_NO_SERVICE_PRESSED, null);
        }
        else if (id == R.id.vizio_id) {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.REQUIREMENT_VIZIO_PRESSED, null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.click_here).setOnClickListener(this::onNoServiceClicked);
        // Only the tiles inflated for the zone are looked up and the others stay null;
        // selectService repeats the same zone test so it only touches the looked-up tiles.
        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates){
            vizioView = view.findViewById(R.id.vizio_id);
            vizioView.setOnClickListener(v -> onVizioClicked(view, v));
        }
        else {
            virginView = view.findViewById(R.id.virgin_id);
            virginView.setOnClickListener(v -> onVirginClicked(view, v));

            skyView = view.findViewById(R.id.sky_id);
            skyView.setOnClickListener(v -> onSkyClicked(view, v));

            lgView = view.findViewById(R.id.lg_id);
            lgView.setOnClickListener(v -> onLgClicked(view, v));
        }
    }

    private void onNoServiceClicked(View v) {
        moveToNoServicesPage();
    }

    private void onVizioClicked(View parentView, View v) {
        selectService(R.id.vizio_id, parentView);
    }

    private void onVirginClicked(View parentView, View v) {
        selectService(R.id.virgin_id, parentView);
    }

    private void onSkyClicked(View parentView, View v) {
        selectService(R.id.sky_id, parentView);
    }

    private void onLgClicked(View parentView, View v) {
        selectService(R.id.lg_id, parentView);
    }

    /**
     * Runs on its own thread, so onStepComplete is called off the main thread; the sleep holds
     * back the step change so the highlight stays visible, and an interrupt just ends the wait
     * early.
     */
    private void advanceAfterDelay(){
        // Wait a second before moving on to the next step
        try {
            Thread.sleep(1000);
        }
        catch (InterruptedException ignored) {
        }
        StepCompleteListener target = listener;
        if (target == null && getActivity() instanceof StepCompleteListener)
            target = (StepCompleteListener) getActivity();
        if (target != null)
            target.onStepComplete(1);
    }

    private void moveToNoServicesPage(){
        trackServicePressed(R.id.click_here);
        Logger2.info("RequirementFragment", "moveToNoServicesPage");
        if (getContext() != null)
            getContext().startActivity(new Intent(getContext(), NoServicesActivity.class));
        else
            Logger2.error("RequirementFragment", "No context... big issue...");
    }

    /**
     * Needs a context for the drawable; each tile must contain a child tagged "checkout_tag", the
     * check mark that selectService shows and this hides.
     */
    private void markUnselected(View view){
        if (getContext() != null) {
            view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_border));
            view.findViewWithTag("checkout_tag").setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The test and set of transitionPending happen inside this synchronized method, so one tap
     * burst starts at most one worker thread.
     */
    private synchronized void selectService(int id, View parentView){
        Logger2.debug("RequirementFragment", "User selected service: " + id);
        final FrameLayout serviceView = parentView.findViewById(id);

        if (getContext() != null) {
            if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
                markUnselected(vizioView);
            }
            else {
                markUnselected(virginView);
                markUnselected(skyView);
                markUnselected(lgView);
            }

            trackServicePressed(id);
            serviceView.findViewWithTag("checkout_tag").setVisibility(View.VISIBLE);
            serviceView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_button_white_selected));

            if (!transitionPending) {
                transitionPending = true;
                new Thread(this::advanceAfterDelay).start();
            }
        }
    }
}
