/*
 * Checks country choice end to end. From the menu's play button it flings across the flag, walking
 * the countries in both directions, then checks that choosing opens the game and stores the
 * country under "flag". Each step checks both the name text and the flag image, matched by colour
 * against the expected drawable.
 */
package com.ralraria.beergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralraria.beergame.activities.GameActivity;
import com.ralraria.beergame.activities.MainMenuActivity;
import com.ralraria.beergame.activities.SelectCountryActivity;
import com.ralraria.beergame.settings.CountryList;
import com.ralraria.beergame.settings.Preferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectCountryTest {

    /**
     * The flags of the three countries this walk reaches; any other country shown would need an
     * entry here.
     */
    private static final Map<String, Integer> FLAGS = Map.of("all", R.drawable.flag_all,
            "de", R.drawable.flag_de, "cz", R.drawable.flag_cz);

    @Test
    public void flingsWalkTheCountriesAroundAndChoosingOneOpensTheGame() {
        // Starting from all fixes the walk: a right-to-left fling moves to the next country, de,
        // and a left-to-right fling moves back, so two such flings from all reach cz.
        CountryList.selectedCountry = "all";
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        menu.findViewById(R.id.play).performClick();
        SelectCountryActivity choice = Robolectric.buildActivity(SelectCountryActivity.class,
                Flow.next(menu, SelectCountryActivity.class)).setup().get();
        assertShows(choice, "all");

        fling(choice, 250, 50);
        assertShows(choice, "de");
        fling(choice, 50, 250);
        assertShows(choice, "all");
        fling(choice, 50, 250);
        assertShows(choice, "cz");
        fling(choice, 250, 50);
        assertShows(choice, "all");
        // The last fling leaves de selected, which choosing must save.
        fling(choice, 250, 50);

        choice.findViewById(R.id.choose).performClick();
        Flow.next(choice, GameActivity.class);
        assertEquals("de", Preferences.getSetting("flag"));
    }

    private static void assertShows(SelectCountryActivity choice, String country) {
        assertEquals(country, ((TextView) choice.findViewById(R.id.country_name)).getText());
        assertTrue(Flow.shows(choice.findViewById(R.id.flag),
                choice.getDrawable(FLAGS.get(country))));
    }

    /** A horizontal swipe over the flag, as the window hands it to the screen's views. */
    private static void fling(SelectCountryActivity choice, float fromX, float toX) {
        View flag = choice.findViewById(R.id.flag);
        int[] at = new int[2];
        flag.getLocationInWindow(at);
        // The flag's vertical centre in window coordinates, so the gesture lands on the flag.
        float y = at[1] + flag.getHeight() / 2f;
        View window = choice.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Down, a halfway move and up, 50 ms apart, go through the decor view as real touches
        // would; from 250 to 50 is a 200 px leftward swipe.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE,
                (fromX + toX) / 2, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
