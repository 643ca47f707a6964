/*
 * Turns a horizontal fling into a country change on SelectCountryActivity. A leftward fling shows
 * the next country, and a rightward fling shows the previous one.
 */
package com.ralraria.beergame.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CountryFlingListener extends GestureDetector.SimpleOnGestureListener {
    final SelectCountryActivity activity;

    CountryFlingListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        try {
            // A fling that drifts more than 250 pixels vertically is ignored and never changes the
            // country.
            if (Math.abs(e1.getY() - e2.getY()) > 250)
                return false;
            // A fling needs over 120 pixels of travel and more than 200 pixels per second. For
            // example, moving from x=400 to x=250 at 300 px/s shows the next country.
            if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
                activity.showNextCountry();
            } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                activity.showPreviousCountry();
            }
        } catch (Exception e) {
            // nothing
        }
        return false;
    }

}
