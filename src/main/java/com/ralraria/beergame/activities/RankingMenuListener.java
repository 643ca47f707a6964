/*
 * Handles the main-menu button of the ranking failure dialog. It dismisses the dialog and returns
 * to the main menu, clearing any activities stacked above it.
 */
package com.ralraria.beergame.activities;

import android.content.DialogInterface;
import android.content.Intent;

class RankingMenuListener implements DialogInterface.OnClickListener {
    final RankingLoadTask task;

    RankingMenuListener(RankingLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent i = new Intent(task.activity, MainMenuActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        task.activity.startActivity(i);
    }
}
