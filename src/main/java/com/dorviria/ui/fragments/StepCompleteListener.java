/*
 * Callback through which a setup step reports that it is finished.
 */
package com.dorviria.ui.fragments;

public interface StepCompleteListener {
    void onStepComplete(int currentViewPagerItem);
}
