/*
 * Runs when the ranking progress dialog is cancelled. It cancels the download task, interrupting
 * its thread, and returns to the main menu.
 */
package com.ralraria.beergame.activities;

import android.content.DialogInterface;
import android.content.Intent;

class RankingCancelListener implements DialogInterface.OnCancelListener {
    final RankingLoadTask task;

    RankingCancelListener(RankingLoadTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
        Intent i = new Intent(task.activity, MainMenuActivity.class);
        // CLEAR_TOP closes the activities above an existing main menu instead of stacking a new
        // one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        task.activity.startActivity(i);
    }
}
