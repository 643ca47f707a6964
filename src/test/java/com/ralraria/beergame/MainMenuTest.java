/*
 * Checks that the app runs as BeerGameApplication and that the package's launcher intent opens
 * MainMenuActivity. It then checks that the play and ranking buttons start SelectCountryActivity
 * and RankingActivity, in that order.
 */
package com.ralraria.beergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.ralraria.beergame.activities.MainMenuActivity;
import com.ralraria.beergame.activities.RankingActivity;
import com.ralraria.beergame.activities.SelectCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void launcherOpensTheMainMenuWhoseButtonsOpenCountryChoiceAndRanking() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BeerGameApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
        // The menu is built from the launcher intent itself, as the system would start it.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch)
                .setup().get();

        menu.findViewById(R.id.play).performClick();
        // Each Flow.next call takes the started intent off the queue, so the second check sees
        // only the ranking screen's intent.
        Flow.next(menu, SelectCountryActivity.class);
        menu.findViewById(R.id.ranking).performClick();
        Flow.next(menu, RankingActivity.class);
    }
}
