/*
 * Builds the ImageViews that the game screen's ViewSwitcher flips between. CENTER draws each image
 * unscaled, and adjustViewBounds makes the view keep the drawable's aspect ratio.
 */
package com.ralraria.beergame.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

class GameImageFactory implements ViewSwitcher.ViewFactory {
    final GameActivity activity;

    GameImageFactory(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }
}
