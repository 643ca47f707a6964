/*
 * Main menu: each start counts launches in the preferences to decide when to open the rating
 * prompt, and the play and ranking buttons open the country choice and the ranking screens.
 */
package com.ralraria.beergame.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralraria.beergame.R;
import com.ralraria.beergame.settings.Preferences;

public class MainMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Counts the starts until the rating prompt sets -1, and asks for a rating from the
        // fifth start on.
        String runs = Preferences.getSetting("PREFERENCE_RUN_COUNT");
        // No stored value counts as 0; a stored "4" becomes 5 here, is saved, and opens
        // RatingActivity.
        int count = runs == null ? 0 : Integer.parseInt(runs);
        if (count != -1) {
            Preferences.putSetting("PREFERENCE_RUN_COUNT", String.valueOf(++count));
            if (count >= 5)
                startActivity(new Intent(this, RatingActivity.class));
        }
    }

    public void play(View v) {
        startActivity(new Intent(this, SelectCountryActivity.class));
    }

    public void ranking(View v) {
        startActivity(new Intent(this, RankingActivity.class));
    }
}
