/*
 * Ranking screen: fills a spinner from the countries string array and hands each selection to a
 * RankingSpinnerListener built with this activity; the static rankings list and the list view sit
 * in package-visible fields.
 */
package com.ralraria.beergame.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.ralraria.beergame.R;

import java.util.ArrayList;

public class RankingActivity extends Activity {

    static ArrayList rankings;
    ListView rankingList;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        rankingList = findViewById(R.id.rankingListView);
        Spinner countries = findViewById(R.id.countries);
        countries.setAdapter(ArrayAdapter.createFromResource(this, R.array.countries,
                R.layout.spinner_item));
        // A spinner also reports its initial selection, so the first country loads without any
        // user choice.
        countries.setOnItemSelectedListener(new RankingSpinnerListener(this));
    }
}
