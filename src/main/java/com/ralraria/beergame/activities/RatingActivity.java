/*
 * Rating prompt: the rate button goes to RatingMarketListener and the later button to
 * RatingLaterListener, each built with this activity.
 */
package com.ralraria.beergame.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ralraria.beergame.R;

public class RatingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        findViewById(R.id.rate).setOnClickListener(new RatingMarketListener(this));
        findViewById(R.id.later).setOnClickListener(new RatingLaterListener(this));
    }
}
