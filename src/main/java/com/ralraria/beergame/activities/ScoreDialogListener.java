/*
 * Handles the OK button of the score result dialog by dismissing the dialog; nothing else happens.
 */
package com.ralraria.beergame.activities;

import android.content.DialogInterface;

class ScoreDialogListener implements DialogInterface.OnClickListener {
    final ScoreSendTask task;

    ScoreDialogListener(ScoreSendTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
