package com.ralraria.beergame.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralraria.beergame.BeerGameApplication;
import com.ralraria.beergame.settings.Preferences;

class RatingMarketListener implements View.OnClickListener {
    final RatingActivity activity;

    RatingMarketListener(RatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id="
                + BeerGameApplication.getInstance().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The run count is written before either launch, as in RatingLaterListener, so it is
        // already stored even if a launch throws.
        Preferences.putSetting("PREFERENCE_RUN_COUNT", "-1");
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id="
                            + BeerGameApplication.getInstance().getPackageName())));
        }
        activity.finish();
    }
}
