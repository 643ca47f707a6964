/*
 * Downloads the score ranking for one category off the UI thread and shows it in the ranking list.
 * onPreExecute opens a cancellable progress dialog stored on the activity. doInBackground fills
 * the static RankingActivity.rankings through ScoreClient and records success in loaded.
 * onPostExecute closes the dialog and then either binds the list adapter or offers a retry or a
 * return to the main menu. A retry builds a new task, because an AsyncTask instance can execute
 * only once.
 */
package com.ralraria.beergame.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ralraria.beergame.adapters.RankingAdapter;
import com.ralraria.beergame.core.network.ScoreClient;
import com.ralraria.beergame.R;
import com.ralraria.common.logging.AppLogger;

class RankingLoadTask extends AsyncTask<Void, Void, Void> {
    final RankingActivity activity;
    /**
     * Category name passed to ScoreClient.fetchScores; RankingRetryListener reads it to rebuild
     * the task.
     */
    String category;
    /**
     * Set on the background thread and read in onPostExecute. AsyncTask makes the write visible to
     * the UI thread.
     */
    private boolean loaded = false;

    public RankingLoadTask(RankingActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    //use progressDialog
    @Override
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Downloading current item_ranking..");
        // The dialog can be cancelled. Cancelling cancels the download and leaves for the main
        // menu through RankingCancelListener.
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setOnCancelListener(new RankingCancelListener(this));
        activity.progressDialog.show();
    }

    protected Void loadRanking(Void... args) {
        try {
            // Any exception is logged and leaves loaded false, which makes showRanking show the
            // retry dialog instead of the list.
            RankingActivity.rankings = new ScoreClient()
                    .fetchScores(category);
            loaded = true;
        } catch (Exception e) {
            AppLogger.log(getClass(), e);
        }
        return null;
    }

    //update ui
    protected void showRanking(Void arg) {
        //stop progressbar
        activity.progressDialog.dismiss();
        if (loaded == true) {
            //update content
            RankingAdapter adapter = new RankingAdapter(activity,
                    R.id.rankingListView, RankingActivity.rankings);
            // The adapter reads the static rankings that doInBackground has just replaced.
            activity.rankingList.setAdapter(adapter);
        } else {
            //information dialog
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setMessage(activity.getApplicationContext()
                    .getString(R.string.ranking_check_internet_connection));
            dialogBuilder.setNegativeButton(activity.getApplicationContext()
                    .getString(R.string.ranking_go_mainmenu), new RankingMenuListener(this));
            dialogBuilder.setPositiveButton(activity.getApplicationContext()
                    .getString(R.string.general_retry), new RankingRetryListener(this));
            dialogBuilder.show();
        }
    }

    @Override
    protected Void doInBackground(Void... args) {
        return loadRanking(args);
    }

    @Override
    protected void onPostExecute(Void result) {
        showRanking(result);
    }

}
