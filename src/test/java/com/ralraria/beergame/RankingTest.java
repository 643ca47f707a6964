/*
 * One Robolectric scenario of the ranking screen against a local score server. It first loads with
 * nothing listening, which brings up the failure alert. It then starts the server, posts scores
 * for several countries and retries, checking that each country lists only its own entries,
 * highest first. Last, it checks both ways back to the menu: the alert's negative button after a
 * failed load, and cancelling the progress dialog of a download left waiting on a socket that
 * never answers, after which the late failure shows no alert.
 */
package com.ralraria.beergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralraria.beergame.activities.MainMenuActivity;
import com.ralraria.beergame.activities.RankingActivity;
import com.ralraria.beergame.core.network.ScoreClient;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Test
    public void aCountryListsItsScoresHighestFirstWithRetryAndAWayBackOnFailure()
            throws Exception {
        // The port is free but unused, so the first load fails to connect; the same port later
        // hosts the server.
        int port = Flow.pointAtFreePort();
        RankingActivity ranking = openRanking();
        Flow.finishTasks(); // the spinner's first country, with no server yet

        // The client already points at this port, so the retry reaches the server.
        Flow.startScoreServer(port);
        ScoreClient client = new ScoreClient();
        // The "be" score is there only to be left out of the de and all lists.
        client.submitScore("Anna", "de", 300);
        client.submitScore("Cy", "be", 900);
        client.submitScore("Bob", "de", 700);
        client.submitScore("Dan", "all", 500);
        // The positive button retries the first spinner country, here all, so only Dan's entry
        // comes back.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.finishTasks();
        assertEquals(1, list(ranking).getCount());
        assertRow(ranking, 0, "Dan", "500");
        select(ranking, "de");
        assertEquals(2, list(ranking).getCount());
        // Bob's 700 comes before Anna's 300 although Anna was posted first, so the list is ordered
        // by score.
        assertRow(ranking, 0, "Bob", "700");
        assertRow(ranking, 1, "Anna", "300");

        // A fresh free port with no server makes the next load fail.
        Flow.pointAtFreePort();
        select(ranking, "cz");
        // The negative button leaves the screen for the menu.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertBackToMenu(ranking);
        // Nothing reads from this socket, so the ranking request waits on it with its progress
        // dialog up.
        try (ServerSocket silent = new ServerSocket(0)) { // holds the download until it closes
            Flow.pointAt(silent.getLocalPort());
            pick(ranking, "de"); // and cancel its progress dialog
            Dialog progress = null;
            // The last ProgressDialog shown belongs to this download.
            for (Dialog shown : ShadowDialog.getShownDialogs())
                if (shown instanceof ProgressDialog)
                    progress = shown;
            progress.cancel();
            shadowOf(Looper.getMainLooper()).idle();
            assertBackToMenu(ranking);
        }
        Flow.finishTasks(); // the download fails, and no alert shows on the closed screen
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private static void assertBackToMenu(RankingActivity ranking) {
        Intent back = Flow.next(ranking, MainMenuActivity.class);
        // The way back must clear the stack above the menu, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    private static RankingActivity openRanking() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        menu.findViewById(R.id.ranking).performClick();
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class,
                Flow.next(menu, RankingActivity.class)).setup().get();
        // Running the main looper lets the spinner's first selection reach its listener and start
        // a load.
        shadowOf(Looper.getMainLooper()).idle();
        return ranking;
    }

    private static void select(RankingActivity ranking, String country) throws Exception {
        pick(ranking, country);
        Flow.finishTasks();
    }

    private static void pick(RankingActivity ranking, String country) {
        Spinner countries = ranking.findViewById(R.id.countries);
        // Selects the item whose text equals the country, without animation; an unknown country
        // leaves the selection unchanged.
        for (int i = 0; i < countries.getCount(); i++)
            if (countries.getItemAtPosition(i).toString().equals(country))
                countries.setSelection(i, false);
        // Idling delivers the selection to the spinner's listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(RankingActivity ranking) {
        return ranking.findViewById(R.id.rankingListView);
    }

    private static void assertRow(RankingActivity ranking, int position, String name, String score) {
        // The row is built straight from the adapter, not taken from the list's laid-out children.
        View row = list(ranking).getAdapter().getView(position, null, list(ranking));
        assertEquals(name, ((TextView) row.findViewById(R.id.ranking_name)).getText());
        assertEquals(score, ((TextView) row.findViewById(R.id.ranking_score)).getText());
    }

    private static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Each failure alert must carry this exact message.
        assertEquals("The ranking could not be loaded. Check your internet connection.",
                shadowOf(dialog).getMessage().toString());
        return dialog;
    }
}
