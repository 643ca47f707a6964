/*
 * Handles the retry button of the ranking failure dialog by running a new RankingLoadTask with the
 * same activity and category, since a finished task can't execute again.
 */
package com.ralraria.beergame.activities;

import android.content.DialogInterface;

class RankingRetryListener implements DialogInterface.OnClickListener {
    final RankingLoadTask task;

    RankingRetryListener(RankingLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //do the task
        new RankingLoadTask(
                task.activity, task.category)
                .execute();
    }
}
