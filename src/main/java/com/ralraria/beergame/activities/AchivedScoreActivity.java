/*
 * Shows the score that a finished game passed in its intent, and when send is pressed hands the
 * typed player name and the country held in CountryList.selectedCountry to a ScoreSendTask.
 */
package com.ralraria.beergame.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralraria.beergame.R;
import com.ralraria.beergame.settings.CountryList;

public class AchivedScoreActivity extends Activity {

    int score;
    Button sendButton;
    ProgressDialog progressDialog;
    private EditText playerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achived_score);
        // A missing "score" extra reads as 0.
        score = getIntent().getIntExtra("score", 0);
        ((TextView) findViewById(R.id.score)).setText(String.valueOf(score));
        playerName = findViewById(R.id.player_name);
        sendButton = findViewById(R.id.send);
    }

    public void send(View v) {
        new ScoreSendTask(this, playerName.getText().toString(), CountryList.selectedCountry)
                .execute();
    }
}
