/*
 * Country choice. The selected country lives in CountryList.selectedCountry, which the game reads
 * too, and each move to the next or previous country writes it there before showCountry redraws
 * the flag and the name. Choosing saves the country under "flag" in the preferences and opens the
 * game.
 */
package com.ralraria.beergame.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import com.ralraria.beergame.R;
import com.ralraria.beergame.settings.CountryList;
import com.ralraria.beergame.settings.Preferences;

public class SelectCountryActivity extends Activity {

    GestureDetector gestureDetector;
    private ImageSwitcher flag;
    private TextView countryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        gestureDetector = new GestureDetector(this, new CountryFlingListener(this));
        flag = findViewById(R.id.flag);
        flag.setFactory(new CountrySwitcherFactory(this));
        flag.setOnTouchListener(new CountryTouchListener(this));
        countryName = findViewById(R.id.country_name);
        // The first country shown is whatever CountryList.selectedCountry already holds.
        showCountry();
    }

    void showNextCountry() {
        CountryList.selectedCountry = CountryList.nextCountry();
        showCountry();
    }

    void showPreviousCountry() {
        CountryList.selectedCountry = CountryList.previousCountry();
        showCountry();
    }

    private void showCountry() {
        // The drawable is looked up by name, so a country code such as "cz" needs a drawable named
        // flag_cz; an unknown code gives resource id 0.
        flag.setImageResource(getResources().getIdentifier(
                "flag_" + CountryList.selectedCountry, "drawable", getPackageName()));
        countryName.setText(CountryList.selectedCountry);
    }

    public void choose(View v) {
        Preferences.putSetting("flag", CountryList.selectedCountry);
        startActivity(new Intent(this, GameActivity.class));
    }
}
