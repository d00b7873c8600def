/*
 * Shows a single NoServiceFragment page inside the pre-registration pager layout, with the page
 * dots and Next button hidden and the Previous button closing the screen.
 */
package com.dorviria.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.R;
import com.dorviria.ui.fragments.NoServiceFragment;

public class NoServicesActivity extends FragmentActivity {

    // *******************************************
    // Member Class
    // *******************************************
    private static class ServicesPagerAdapter extends FragmentStateAdapter {

        public ServicesPagerAdapter(FragmentActivity fm) {
            super(fm);
        }

        @Override
        public Fragment createFragment(int position) {
            return new NoServiceFragment();
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }


    // *******************************************
    // Private Methods
    // *******************************************
    private void onCloseClicked(View view){
        finish();
    }

    // *******************************************
    // Protected Methods
    // *******************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_register);


        // Update UI
        View dots = findViewById(R.id.pager_dots);
        // With one page the dots say nothing, so they are removed from the layout.
        dots.setVisibility(View.GONE);

        final Button next_button = findViewById(R.id.next_button);
        final Button prev_button = findViewById(R.id.prev_button);
        // INVISIBLE keeps the Next button's space so the layout does not shift; prev_button
        // becomes the close control.
        next_button.setVisibility(View.INVISIBLE);
        prev_button.setOnClickListener(this::onCloseClicked);

        ViewPager2 viewPager = findViewById(R.id.pager);
        ServicesPagerAdapter pagerAdapter = new ServicesPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

    }
}
