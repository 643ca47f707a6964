/*
 * Robolectric tests of the game screen. The first plays a full five-round game of the cz beers,
 * starting from the country choice. It finds the right button by matching the shown image's colour
 * against the beer assets, and checks the toasts, the score rules, the lock-out between rounds,
 * one time-bar animation per round and the hand-over of the score to AchivedScoreActivity. The
 * second checks that the all choice draws fifteen beers from more than one country folder.
 */
package com.ralraria.beergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraria.beergame.activities.AchivedScoreActivity;
import com.ralraria.beergame.activities.GameActivity;
import com.ralraria.beergame.activities.SelectCountryActivity;
import com.ralraria.beergame.core.animation.ClipAnimation;
import com.ralraria.beergame.quiz.BeerItem;
import com.ralraria.beergame.quiz.BeerListLoader;
import com.ralraria.beergame.quiz.BeerXmlParser;
import com.ralraria.beergame.settings.CountryList;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The three answer buttons in screen order.
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3};

    /**
     * Five rounds of cz, each answered within a few seconds: a right answer adds 10000 less the time
     * taken, a wrong one takes 10000 less the time taken away, down to 0 at the lowest.
     */
    @Test
    public void aWholeGameOfOneCountryScoresBySpeedAndEndsOnTheScoreScreen() throws Exception {
        CountryList.selectedCountry = "cz";
        SelectCountryActivity choice = Robolectric.setupActivity(SelectCountryActivity.class);
        choice.findViewById(R.id.choose).performClick();
        // Built from the intent that the choose button started, so the game runs as launched from
        // the country screen.
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                Flow.next(choice, GameActivity.class)).setup().get();
        assertEquals("Rounds: 5", text(game, R.id.level));
        ImageView timeBar = game.findViewById(R.id.time_bar);

        // Maps each cz beer's image file name to its display name, which is what the buttons show.
        Map<String, String> beers = new BeerXmlParser().loadCountryBeers("cz");
        // Round two is answered wrongly on purpose; the other rounds are answered right.
        boolean[] right = {true, false, true, true, true};
        Set<String> seen = new HashSet<>();
        int score = 0;
        for (int round = 0; round < 5; round++) {
            Button shown = null;
            for (int answer : ANSWERS) {
                Button option = game.findViewById(answer);
                assertTrue(option.isEnabled());
                // The label whose beer image matches the switcher is the right answer.
                if (showsBeer(game, beers, option.getText().toString()))
                    shown = option;
            }
            seen.add(shown.getText().toString());
            // A wrong answer presses another button: answer2 if the right one is answer1,
            // otherwise answer1.
            Button pressed = right[round] ? shown : game.findViewById(
                    shown.getId() == R.id.answer1 ? R.id.answer2 : R.id.answer1);
            pressed.performClick();

            assertEquals(right[round] ? "Right!" : "Wrong!", ShadowToast.getTextOfLatestToast());
            int before = score;
            // The score is read back from the on-screen text to measure the gain or loss.
            score = Integer.parseInt(text(game, R.id.score).replace("Score: ", ""));
            // Little time passes here, so a right answer gains more than 5000 and at most 10000,
            // and a wrong one loses at least 5000 or stops at 0; from 9800, a wrong answer leaves
            // at most 4800.
            if (right[round])
                assertTrue(score - before > 5000 && score - before <= 10000);
            else
                assertTrue(score <= Math.max(0, before - 5000));
            assertFalse(pressed.isEnabled());
            // Answers stay locked 999 ms after the press; the last 1 ms lets the next round begin,
            // and the next pass of the loop checks this by finding every button enabled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
            assertFalse(pressed.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        // The number of distinct beers shown must equal the number of cz beers, so none is left
        // out.
        assertEquals(beers.size(), seen.size());
        for (Animation bar : shadowOf(timeBar).getAnimations()) // one a round
            assertEquals(10000, ((ClipAnimation) bar).getDuration());
        // Exactly one time-bar animation per round, each lasting the 10 s of a ClipAnimation.
        assertEquals(5, shadowOf(timeBar).getAnimations().size());

        Intent end = Flow.next(game, AchivedScoreActivity.class);
        // The last score on screen is the one handed to the score screen.
        assertEquals(score, end.getIntExtra("score", -1));
        assertTrue(game.isFinishing());
    }

    @Test
    public void allCountriesGiveFifteenBeersOfSeveralCountries() {
        List<BeerItem> beers = BeerListLoader.pickBeers("all");
        assertEquals(15, beers.size());
        Set<String> countries = new HashSet<>();
        // Image paths look like beers/<country>/..., so the second path segment names the country.
        for (BeerItem beer : beers)
            countries.add(beer.getImageUrl().split("/")[1]);
        assertTrue(countries.size() > 1);
    }

    private static boolean showsBeer(GameActivity game, Map<String, String> beers, String name)
            throws Exception {
        // Finds the beer by display name, loads its image asset and compares it by colour with the
        // switcher's views.
        for (Map.Entry<String, String> beer : beers.entrySet())
            if (beer.getValue().equals(name))
                return Flow.shows(game.findViewById(R.id.beer_image),
                        Drawable.createFromStream(game.getAssets().open(
                                "beers/cz/" + beer.getKey() + ".png"), null));
        return false;
    }

    private static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }
}
