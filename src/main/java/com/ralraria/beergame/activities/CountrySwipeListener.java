/*
 * Maps SwipeTouchListener's swipe callbacks onto country navigation. A right swipe shows the
 * previous country and a left swipe the next, matching the directions in CountryFlingListener.
 */
package com.ralraria.beergame.activities;

import android.content.Context;

import com.ralraria.beergame.gesture.SwipeTouchListener;

class CountrySwipeListener extends SwipeTouchListener {
    final SelectCountryActivity activity;

    CountrySwipeListener(SelectCountryActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onSwipeRight() {
        super.onSwipeRight();
        activity.showPreviousCountry();
    }

    @Override
    public void onSwipeLeft() {
        super.onSwipeLeft();
        activity.showNextCountry();
    }

}
