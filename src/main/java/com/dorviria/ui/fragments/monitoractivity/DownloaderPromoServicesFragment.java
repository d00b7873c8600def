/*
 * Shows a promo tile for the shopping services screen whose look and tap action follow
 * MainShoppingActivity's presentation state, re-read on every resume. In the unlocked promo state
 * taps open MainShoppingActivity directly; in the locked state taps first read the user's point
 * status and either show how many points are still missing or open the screen. Any other state
 * leaves the layout as inflated and only logs.
 */
package com.dorviria.ui.fragments.monitoractivity;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.events.FirebaseDbHandler;
import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.ui.MainShoppingActivity;

import java.text.NumberFormat;
import java.util.Locale;

public class DownloaderPromoServicesFragment extends Fragment {
    private void openDownloaderServices(View v){
        Logger2.info("DownloaderPromoServicesFragment", "openDownloaderServices");
        Intent i = new Intent(v.getContext(), MainShoppingActivity.class);
        startActivity(i);
    }

    /**
     * The status string is parsed as a point count, with a null or non-numeric value counting as
     * zero. With 1200 points need is 300 and a toast reports it; at 1500 or more need is zero or
     * below and the screen opens. This 1500 must match the one shown in the locked text.
     */
    private void checkPointsAndOpen(View v){
        String status = FirebaseDbHandler.getInstance().getStatus();

        int points = 0;
        try {
            points = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            points = 0;
        }

        int need = 1500-points;

        if (need > 0)
            Toast.makeText(v.getContext(), v.getContext().getString(R.string.services_locked_toast,
                    Integer.toString(need)), Toast.LENGTH_SHORT).show();
        else
            openDownloaderServices(v);
    }

    /**
     * Each branch sets alpha, background, both click listeners, the lock views, the image filter
     * and the padding, so switching state on a later resume leaves nothing over from the previous
     * one.
     */
    private void updatePromoState(View v) {
        MainShoppingActivity.ShoppingServicesPresentationState p = MainShoppingActivity.getPresentationState(v.getContext());

        switch (p) {
            case PROMO:
                v.findViewById(R.id.connect_services_view).setAlpha(1.0f);
                v.findViewById(R.id.connect_services_view).setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.light_gray));

                v.findViewById(R.id.lock_img).setVisibility(View.GONE);
                v.findViewById(R.id.lock_text).setVisibility(View.GONE);
                v.findViewById(R.id.connect_services_view).setOnClickListener(this::openDownloaderServices);
                v.findViewById(R.id.connect_services_button).setOnClickListener(this::openDownloaderServices);
                v.findViewById(R.id.promo_container).setPadding(0, 0, 0, 50);

                ImageView img = v.findViewById(R.id.cable_img);
                img.setColorFilter(null);
                break;

            case PROMO_LOCKED:
                v.findViewById(R.id.connect_services_view).setAlpha(0.4f);
                v.findViewById(R.id.connect_services_view).setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.mid_gray));

                v.findViewById(R.id.connect_services_view).setOnClickListener(this::checkPointsAndOpen);
                v.findViewById(R.id.connect_services_button).setOnClickListener(this::checkPointsAndOpen);
                v.findViewById(R.id.lock_img).setVisibility(View.VISIBLE);

                // Saturation 0 turns the cable image grey to mark it locked; the PROMO branch
                // clears this filter again.
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                ImageView img1 = v.findViewById(R.id.cable_img);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                img1.setColorFilter(filter);

                TextView txt = v.findViewById(R.id.lock_text);
                txt.setVisibility(View.VISIBLE);

                // Locale.ROOT keeps the number format the same whatever the device locale is.
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.ROOT);
                txt.setText(getString(R.string.gain_x_points_to_unlock_this_option, nf.format(1500)));
                v.findViewById(R.id.promo_container).setPadding(0, 0, 0, 0);

                break;

            default:
                Logger2.info("DownloaderPromoServicesFragment", "Not showing downloader");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloader_promo, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView is null before onCreateView and after the view is destroyed, so there is nothing
        // to update then.
        if (getView() != null) {
            updatePromoState(getView());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
