/*
 * Submits the player's score for a country off the UI thread and reports the outcome. onPreExecute
 * shows a progress dialog stored on the activity. doInBackground calls ScoreClient.submitScore
 * with activity.score and sets sent if the call returns. onPostExecute dismisses the dialog and
 * shows an alert. On success the send button is disabled, so the same score can't be submitted
 * twice from this screen.
 */
package com.ralraria.beergame.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ralraria.beergame.core.network.ScoreClient;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

class ScoreSendTask extends AsyncTask<Void, Void, Void> {
    final AchivedScoreActivity activity;
    /**
     * True only once submitScore has returned without throwing. It is written in the background
     * and read in showResult after AsyncTask moves to the UI thread.
     */
    boolean sent = false;
    String playerName = null;
    private final String country;

    public ScoreSendTask(
            AchivedScoreActivity activity,
            String playerName,
            String country) {
        this.activity = activity;
        this.playerName = playerName;
        this.country = country;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Score sending...");
        activity.progressDialog.show();
    }

    protected Void sendScore(Void... args) {
        try {
            // Protocol, JSON and I/O failures are printed and leave sent false, which selects the
            // network error message.
            new ScoreClient().submitScore(playerName, country, activity.score);
            sent = true;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showResult(Void arg) {
        //progressbar'ı durdur
        activity.progressDialog.dismiss();
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setPositiveButton("OK", new ScoreDialogListener(this));
        if (sent) {
            alert.setMessage("Your score has been sent");
            activity.sendButton.setEnabled(false);
        } else {
            alert
                    .setMessage("Score can not be send.\nCheck network connection.");
        }
        alert.show();
    }

    @Override
    protected Void doInBackground(Void... args) {
        return sendScore(args);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

}
