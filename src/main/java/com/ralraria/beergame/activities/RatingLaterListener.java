/*
 * Handles the "later" choice of the rating prompt. It stores -1 as PREFERENCE_RUN_COUNT and closes
 * the activity.
 */
package com.ralraria.beergame.activities;

import android.view.View;

import com.ralraria.beergame.settings.Preferences;

class RatingLaterListener implements View.OnClickListener {
    final RatingActivity activity;

    RatingLaterListener(RatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Preferences.putSetting("PREFERENCE_RUN_COUNT", "-1");
        activity.finish();
    }
}
