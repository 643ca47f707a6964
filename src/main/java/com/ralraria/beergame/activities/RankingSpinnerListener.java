/*
 * Starts a ranking download each time the spinner selection changes. The category is the text
 * shown in the selected row.
 */
package com.ralraria.beergame.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralraria.beergame.R;

class RankingSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RankingActivity activity;

    RankingSpinnerListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // The category is the text of the row's spinner_item TextView, not the position or the id.
        TextView tv = view.findViewById(R.id.spinner_item);
        String countryName = tv.getText().toString();
        //download
        new RankingLoadTask(activity, countryName).execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
