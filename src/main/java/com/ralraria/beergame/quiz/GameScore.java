package com.ralraria.beergame.quiz;

import com.ralraria.beergame.core.callback.StatusCallback;
import com.ralraria.beergame.util.Stopwatch;

public class GameScore implements StatusCallback {

    int score = 0;
    /**
     * Elapsed time above this value counts as this value, so one answer moves the score by at most
     * 10000.
     */
    int maxScore = 10000;
    Stopwatch timer;
    QuestionRound game;

    public GameScore(QuestionRound game) {
        setGame(game);
    }

    private void addScore(int value) {
        score += value;
        // The total never drops below 0.
        if (score < 0)
            score = 0;
    }

    private void updateView() {
        game.showScore(score);
    }

    @Override
    public void start() {
        timer = new Stopwatch();
        timer.start();
    }


    /**
     * Set times round attached to
     *
     * @param game - game object
     */
    public void setGame(QuestionRound game) {
        this.game = game;
    }

    @Override
    public void setActive(boolean state) {
        // start must run before this; otherwise timer is still null.
        timer.stop();
        // calculate based on running time
        long count = timer.elapsed();
        // For example, 3000 elapsed adds 7000 when the answer is right and removes 7000 when it is
        // wrong. Any time past 10000 changes the score by 0.
        if (count > maxScore)
            count = maxScore;
        // add or subtract based on correct or not
        addScore(state ? (int) (maxScore - count)
                : (int) (count - maxScore));
        // update these changes into ui.
        updateView();
    }

    @Override
    public int getCount() {
        return score;
    }

    @Override
    public int getTotal() {
        // Returns the fixed maximum of 10000, not the accumulated score; getCount returns the
        // accumulated score.
        return maxScore;
    }

}
