/*
 * Runs one quiz game on screen. onCreate builds a BeerRound from beers picked for the country in
 * CountryList, registers itself as the round's GameCallback and starts it. From then on the round
 * drives the screen through the callback methods: the beer image and time bar, the three answer
 * labels, the level and score texts, and at the end the score screen. Each answer button feeds its
 * label text back into checkAnswer. The views are looked up before the round is created and
 * started, since the callbacks write to them.
 */
package com.ralraria.beergame.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralraria.beergame.R;
import com.ralraria.beergame.core.animation.ClipAnimation;
import com.ralraria.beergame.core.callback.GameCallback;
import com.ralraria.beergame.quiz.BeerItem;
import com.ralraria.beergame.quiz.BeerListLoader;
import com.ralraria.beergame.quiz.BeerRound;
import com.ralraria.beergame.settings.CountryList;
import com.ralraria.common.logging.AppLogger;

import java.io.IOException;

public class GameActivity extends Activity implements GameCallback {

    private BeerRound round;
    private ImageSwitcher beerImage;
    private ImageView timeBar;
    private TextView level;
    private TextView score;
    private Button[] answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        beerImage = findViewById(R.id.beer_image);
        // The factory makes the views the switcher swaps between, which setImageDrawable needs.
        beerImage.setFactory(new GameImageFactory(this));
        timeBar = findViewById(R.id.time_bar);
        level = findViewById(R.id.level);
        score = findViewById(R.id.score);
        answers = new Button[]{findViewById(R.id.answer1),
                findViewById(R.id.answer2), findViewById(R.id.answer3)};
        // Shows a score of 0 before the round reports any.
        setCount(0);
        round = new BeerRound(BeerListLoader.pickBeers(CountryList.selectedCountry));
        round.setView(this);
        round.start();
    }

    public void answer(View v) {
        // The button's label is the answer, so the round compares names, not button positions.
        round.checkAnswer(((Button) v).getText().toString());
    }

    @Override
    public void setCount(int count) {
        score.setText(getString(R.string.game_score, count));
    }

    /**
     * Shows whether the answer was right, and takes no other answer until the next round.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // All three buttons are disabled whatever the argument; the flag only picks which toast
        // shows.
        for (Button answer : answers)
            answer.setEnabled(false);
        Toast.makeText(this, enabled ? R.string.game_right : R.string.game_wrong,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFinalScore(int score) {
        // The final score travels as the "score" extra that AchivedScoreActivity reads, and finish
        // keeps the game off the back stack.
        startActivity(new Intent(this, AchivedScoreActivity.class).putExtra("score", score));
        finish();
    }

    @Override
    public void setLevel(int level) {
        this.level.setText(getString(R.string.game_rounds, level));
    }

    @Override
    public void showState(BeerItem beer) {
        try {
            // The image path is relative to the assets folder; if it cannot be opened, the failure
            // is logged, the switcher keeps its current image, and the time bar still restarts.
            beerImage.setImageDrawable(
                    Drawable.createFromStream(getAssets().open(beer.getImageUrl()), null));
        } catch (IOException e) {
            AppLogger.log(getClass(), e);
        }
        // The bar drains over the 10 s in which an answer still scores.
        timeBar.startAnimation(new ClipAnimation(timeBar, 10000, 10000));
    }

    @Override
    public void setNames(String[] names) {
        for (int i = 0; i < answers.length; i++) {
            // With fewer than three names the spare buttons are blanked and disabled, so two names
            // leave the third button empty; names past the third are ignored.
            answers[i].setText(i < names.length ? names[i] : "");
            answers[i].setEnabled(i < names.length);
        }
    }
}
