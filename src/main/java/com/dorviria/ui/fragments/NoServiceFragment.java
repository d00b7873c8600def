package com.dorviria.ui.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.support.ButtonsHelper;
import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.service.VlZoneManager;

/**
 * The fragment lets the user pick a service that is not supported yet.
 * The selection is tracked and a dialog suggests closing the app.
 */
public class NoServiceFragment extends Fragment {

    // --- static data ---
    private static final String TAG = "NoServiceFragment";

    // --- data members ---

    private String[]   services;
    private int        selectedIndex = 0;

    /**
     * Track the fact that the user is interested in a service that is not
     * supported yet so we can gauge interest.
     *
     * @param btn The submit button that is pressed.
     */
    private void submitUnsupportedService(Button btn, View view) {

        if (selectedIndex == 0) {
            Toast.makeText(getActivity(), R.string.select_service, Toast.LENGTH_SHORT).show();
        }
        else {
            final String selected = services[selectedIndex].replace(" ", "_");
            Logger2.debug(TAG, "Submit analytic for not supported service: " + selected);
            AppHelper.getInstance().trackEventInternal("SELECTED_NOT_SUPPORTED_" + selected, null);
            btn.setEnabled(false);
            btn.setAlpha(0.3f);

            showCloseDialog();
        }
    }

    /**
     * We got no relevant services and we want to show the FAQ.
     *
     * @param view The clicked view.
     */
    private void openFaq(View view) {
        ButtonsHelper.openUrl(R.string.link_faq, getActivity());
    }

    /**
     * The closing event callback.
     *
     * @param view Clicked view.
     */
    private void closeApp(View view) {
        if (getActivity() != null)
            getActivity().finishAffinity();
    }

    /**
     * Display a nice dialog to suggest closing the app.
     *
     */
    private void showCloseDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.RoundedAlertDialog);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        View       dialogLayout = getLayoutInflater().inflate(R.layout.no_service_fragment_close_dialog, null);

        dialogLayout.findViewById(R.id.dismiss_button).setOnClickListener(this::closeApp);

        dialog.setTitle("Thank You");
        dialog.setView(dialogLayout, 80, 0, 80, 0);
        dialog.show();
    }

    // --- Overriding methods ---

    /**
     * Create the view object that we inflate to.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.no_service_fragment, container, false);
    }

    /**
     * Event raised when the entire view is ready creation-wise.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize the services spinner.
        Spinner spinner = view.findViewById(R.id.services_spinner);
        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedKingdom) {
            services = getResources().getStringArray(R.array.not_supported_services_array_uk);

        } else if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
            services = getResources().getStringArray(R.array.not_supported_services_array_us);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item, services) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view   = super.getDropDownView(position, convertView, parent);
                TextView textview = (TextView) view;
                if (position == 0)
                    textview.setTextColor(Color.GRAY);
                else
                    textview.setTextColor(Color.BLACK);
                return view;
            }
            @Override
            public boolean isEnabled(int position){
                return position != 0;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Hook the selected event so we can grab the selection.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                if(pos == 0) {
                    // Do nothing.
                }
                else {
                    Logger2.debug(TAG, "Selected: " + services[pos]);
                    selectedIndex = pos;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // The submit button tracks the selected service.
        Button submitBtn = view.findViewById(R.id.submit_button);
        submitBtn.setOnClickListener(v -> submitUnsupportedService(submitBtn, v));

        TextView tv = view.findViewById(R.id.visit_our_website);
        if (getActivity() != null) {
            ForegroundColorSpan color = (new ForegroundColorSpan(ContextCompat.getColor(getActivity(),
                    R.color.blue_black)));
            Spannable s = new SpannableStringBuilder().append("Visit our ")
                    .append("website", color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(" for FAQs");
            tv.setText(s);
        }
        tv.setOnClickListener(this::openFaq);

    }
}
