/*
 * Passes every touch on the view to the activity's gestureDetector and returns its result, which
 * tells the view whether the event was consumed.
 */
package com.ralraria.beergame.activities;

import android.view.MotionEvent;
import android.view.View;

class CountryTouchListener implements View.OnTouchListener {
    final SelectCountryActivity activity;

    CountryTouchListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
