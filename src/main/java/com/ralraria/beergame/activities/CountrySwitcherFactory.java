/*
 * Supplies the views that a ViewSwitcher on the country screen alternates between, building a
 * fresh ImageView that fills its FrameLayout parent on each call.
 */
package com.ralraria.beergame.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

class CountrySwitcherFactory implements ViewSwitcher.ViewFactory {
    final SelectCountryActivity activity;

    CountrySwitcherFactory(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // CENTER_INSIDE shrinks a large image to fit without cropping and never enlarges a small
        // one.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }
}
