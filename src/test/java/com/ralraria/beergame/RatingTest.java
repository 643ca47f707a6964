/*
 * Tests the rating prompt that the main menu opens from its fifth start on. The first test walks
 * the starts from no stored count and presses later; the second starts from a stored count of 4
 * and presses rate. Both buttons end the prompt and store -1, after which the menu stops counting
 * and asking.
 */
package com.ralraria.beergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralraria.beergame.activities.MainMenuActivity;
import com.ralraria.beergame.activities.RatingActivity;
import com.ralraria.beergame.settings.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @Test
    public void theFifthStartAsksForARatingUntilLaterIsChosen() {
        // Starts one to four open nothing.
        for (int start = 1; start < 5; start++)
            assertNull(shadowOf(startMenu()).getNextStartedActivity());
        RatingActivity prompt = openPrompt(startMenu());

        prompt.findViewById(R.id.later).performClick();
        assertEquals("-1", Preferences.getSetting("PREFERENCE_RUN_COUNT"));
        assertTrue(prompt.isFinishing());
        // After later, another start opens nothing and leaves the count at -1.
        assertNull(shadowOf(startMenu()).getNextStartedActivity());
        assertEquals("-1", Preferences.getSetting("PREFERENCE_RUN_COUNT"));
    }

    @Test
    public void rateOpensTheStoresPageAndEndsThePrompt() {
        // A stored 4 makes the very next start the fifth.
        Preferences.putSetting("PREFERENCE_RUN_COUNT", "4");
        RatingActivity prompt = openPrompt(startMenu());

        prompt.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page opens through the market scheme with the app's package id.
        assertEquals("market://details?id=com.ralraria.beergame", store.getDataString());
        assertEquals("-1", Preferences.getSetting("PREFERENCE_RUN_COUNT"));
        assertTrue(prompt.isFinishing());
    }

    private static MainMenuActivity startMenu() {
        return Robolectric.setupActivity(MainMenuActivity.class);
    }

    private static RatingActivity openPrompt(MainMenuActivity menu) {
        return Robolectric.buildActivity(RatingActivity.class,
                Flow.next(menu, RatingActivity.class)).setup().get();
    }
}
