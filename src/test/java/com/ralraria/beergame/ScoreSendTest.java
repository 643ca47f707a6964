/*
 * Tests the score screen reached at the end of a be game. With a server running, a sent score is
 * stored under be and the send button is disabled. With nothing listening on the port, the failure
 * alert shows and the button stays enabled for another try.
 */
package com.ralraria.beergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ralraria.beergame.activities.AchivedScoreActivity;
import com.ralraria.beergame.activities.GameActivity;
import com.ralraria.beergame.core.network.MapEntry;
import com.ralraria.beergame.core.network.ScoreClient;
import com.ralraria.beergame.settings.CountryList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreSendTest {

    @Test
    public void aSentScoreReachesTheServerUnderThePlayedCountry() throws Exception {
        // Both the app's send task and the ScoreClient below use the address set by
        // pointAtFreePort.
        Flow.startScoreServer(Flow.pointAtFreePort());
        AchivedScoreActivity screen = endOfGame(12345);
        assertEquals("12345", ((TextView) screen.findViewById(R.id.score)).getText());
        send(screen, "Anna");

        assertEquals("Your score has been sent", message());
        assertFalse(screen.findViewById(R.id.send).isEnabled());
        // Reading the scores back with the app's own client checks what the server stored under
        // be.
        List<MapEntry> scores = new ScoreClient().fetchScores("be");
        assertEquals(1, scores.size());
        assertEquals("Anna", scores.get(0).getKey());
        assertEquals("12345", scores.get(0).getValue());
    }

    @Test
    public void withNoServerTheFailureShowsAndTheScoreCanBeSentAgain() throws Exception {
        Flow.pointAtFreePort();
        AchivedScoreActivity screen = endOfGame(500);
        send(screen, "Bob");

        assertEquals("Score can not be send.\nCheck network connection.", message());
        assertTrue(screen.findViewById(R.id.send).isEnabled());
    }

    /** The score screen as a game of be opens it at its end. */
    private static AchivedScoreActivity endOfGame(int score) {
        // CountryList.selectedCountry is shared state, so setting it here decides both the game's
        // beers and the country the score is sent under.
        CountryList.selectedCountry = "be";
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        // Calling the callback directly skips the rounds and gives the same intent the game sends
        // at its end.
        game.showFinalScore(score);
        return Robolectric.buildActivity(AchivedScoreActivity.class,
                Flow.next(game, AchivedScoreActivity.class)).setup().get();
    }

    private static void send(AchivedScoreActivity screen, String name) throws Exception {
        ((EditText) screen.findViewById(R.id.player_name)).setText(name);
        screen.findViewById(R.id.send).performClick();
        // Waits for the send task so its alert is up before message() reads it.
        Flow.finishTasks();
    }

    private static String message() {
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        return shadowOf(alert).getMessage().toString();
    }
}
