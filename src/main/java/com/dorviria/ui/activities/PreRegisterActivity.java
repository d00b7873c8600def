package com.dorviria.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.support.Logger2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorviria.R;
import com.dorviria.app.AppController;
import com.dorviria.app.AppHelper;
import com.dorviria.ui.fragments.AuthListFragment;
import com.dorviria.ui.fragments.GdprFragment;
import com.dorviria.ui.fragments.RequirementFragment;
import com.dorviria.ui.fragments.StepCompleteListener;
import com.dorviria.ui.fragments.WelcomeFragment;
import settings.SettingsHelper;

public class PreRegisterActivity extends FragmentActivity implements StepCompleteListener {

    /**
     * The pager widget, which shows the onboarding steps.
     */
    private ViewPager2 pager;
    final AppHelper.GoogleEvents pageEvents[] = new AppHelper.GoogleEvents[]{
            AppHelper.GoogleEvents.Pre_Reg_Welcome,
            AppHelper.GoogleEvents.Pre_Reg_Requirements,
            AppHelper.GoogleEvents.Pre_Reg_Data_collected,
            AppHelper.GoogleEvents.Pre_Reg_Registration};
    private int furthestPage = 0;

    private void handleLaunchIntent() {
        boolean showDataValidationScreen = getIntent().getBooleanExtra("startDataValidateActivity", false);
        if (showDataValidationScreen) {
            AppController.showDataValidation(PreRegisterActivity.this);
            finish();
        } else {
            Bundle bundle = getIntent().getExtras();
            int startMainActivity = -1;

            if (bundle != null) {
                startMainActivity = bundle.getInt("done", -1);
            }

            if (startMainActivity == -1) {
                if (SettingsHelper.isPreRegisterPending()) {
                    AppController.showLocationPermission(PreRegisterActivity.this);
                    finish();
                }
            } else {
                AppController.checkAuthState(this, this::finish);
            }
        }
    }
    public static void startDataValidateActivityAndClearTop(Context context){
        Intent intent = new Intent(context,PreRegisterActivity.class);

        // clear the task and any activities above this one before starting
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("startDataValidateActivity", true);
        context.startActivity(intent);

        Logger2.debug("PreRegisterActivity", "startDataValidateActivityAndClearTop");
    }

    public static void startMainAndClearStack(Context context) {
        Logger2.debug("PreRegisterActivity", "clearStackAndMoveToMain");
        Intent intent = new Intent(context, PreRegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("done", 1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void advancePage(int skipCount) {
        pager.setCurrentItem(pager.getCurrentItem() + skipCount);
    }

    private void skipPages(int skipCount) {

        Logger2.debug("PreRegisterActivity", "Skip count: " + skipCount);
        runOnUiThread(() -> advancePage(skipCount));
    }

    @Override
    public void onStepComplete(int skipCount) {
        skipPages(skipCount);
    }

    private void onNextClicked(View view) {
        if (pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    private void onPrevClicked(View view) {
        if (pager.getCurrentItem() != 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    private static void disableTabClick(TabLayout.Tab tab, int position) {
        tab.view.setClickable(false);
    }

    @Override
    public void onBackPressed() {
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_register);
        View layout = findViewById(R.id.constrain_layout);
        layout.setClipToOutline(true);

        handleLaunchIntent();


        pager = findViewById(R.id.pager);

        // Disable swiping; pages change only through the buttons and step callbacks
        pager.setUserInputEnabled(false);

        OnboardingAdapter adapter =
                new OnboardingAdapter(PreRegisterActivity.this,
                        (skipCount -> skipPages(skipCount)));
        pager.setAdapter(adapter);

        // Setup the navigation buttons
        Button nextButton = findViewById(R.id.next_button);
        Button prevButton = findViewById(R.id.prev_button);
        nextButton.setOnClickListener(v -> onNextClicked(v));
        prevButton.setOnClickListener(v -> onPrevClicked(v));


        // Setup the page dots, which act as progress indicator
        TabLayout page_dots = findViewById(R.id.pager_dots);
        (new TabLayoutMediator(page_dots, pager, (tab, position) -> disableTabClick(tab, position))).attach();

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position < pageEvents.length) {
                    AppHelper.getInstance().trackEvent(pageEvents[position], null);
                }
                if (position == 0) {
                    prevButton.setVisibility(View.INVISIBLE);
                } else {
                    prevButton.setVisibility(View.VISIBLE);
                }

                if (position == pager.getAdapter().getItemCount() - 1) {
                    nextButton.setVisibility(View.INVISIBLE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }


                // Keep 'next' hidden on the second page until the user has moved beyond it
                furthestPage = Math.max(position, furthestPage);
                if (furthestPage <= 1 && position == 1) {
                    nextButton.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * A simple pager adapter that represents some fragments to the user.
     */
    private static class OnboardingAdapter extends FragmentStateAdapter {

        StepCompleteListener loginCallback;

        public OnboardingAdapter(FragmentActivity activity, StepCompleteListener loginCallback) {
            super(activity);
            this.loginCallback = loginCallback;
        }

        @Override
        public Fragment createFragment(int i) {
            Fragment ret;
            switch (i) {
                case 0: ret = new WelcomeFragment(); break;
                case 1: ret = new RequirementFragment(this.loginCallback); break;
                case 2: ret = new GdprFragment(); break;
                default: ret = new AuthListFragment(); break;
            }
            return ret;
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }
}
