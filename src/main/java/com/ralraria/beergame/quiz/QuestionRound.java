/*
 * Drives a quiz over a list of beers. Each question shows one beer and offers its name among
 * randomly drawn other names, while a GameScore scoreboard times and scores each answer. setView
 * must be called before start. start reports the beer count and opens the first question.
 * checkAnswer scores a guess, and one second later nextRound moves on, or shows the final score
 * once every beer has been asked.
 */
package com.ralraria.beergame.quiz;

import android.os.Handler;

import com.ralraria.beergame.core.callback.GameCallback;
import com.ralraria.beergame.core.callback.StatusCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

public abstract class QuestionRound {

    private GameCallback view;
    /**
     * Index of the current beer: -1 before start, then 0 up to beers.size()-1.
     */
    private int index = -1;
    /**
     * Number of options per question, capped at the beer count in pickChoices.
     */
    private int roundSize = 3;
    private StatusCallback scoreboard;
    private List beers;
    private Random random;

    public QuestionRound(List beers) {
        this.beers = beers;
        random = new Random(new Date().getTime());
        scoreboard = new GameScore(this);
    }

    /**
     * Create left,right and middle button names
     *
     * @param size number of options
     * @return the option names
     */
    private String[] buildOptions(int size) {
        List options = new ArrayList();
        List choices = pickChoices(size);
        for (BeerItem choice : (List<BeerItem>) choices)
            options.add(choice.getName());

        return (String[]) options.toArray(new String[]{});
    }

    /**
     * Take BeerItems from country items
     *
     * @param size number of items to take
     * @return the current beer together with random other beers, shuffled
     */
    private List pickChoices(int size) {
        // With 2 beers and size 3, count is 2: the current beer plus one other.
        int count = size > beers.size() ? beers.size() : size;
        List rounds = new ArrayList();

        List copy = new ArrayList(beers);
        // Removing the current beer from the copy keeps it from being drawn again as a wrong
        // option.
        rounds.add(copy.remove(index)); // take the current beer

        for (int i = 0; i < count - 1; i++) {
            if (i < rounds.size())
                rounds.add(copy.remove(random.nextInt(copy.size())));
        }

        Collections.shuffle(rounds); // shuffle it

        return rounds;
    }

    private void startRound() {
        view.showState(currentBeer());
        view.setNames(buildOptions(roundSize));
        scoreboard.start();
    }

    private boolean hasNext() {
        // With 15 beers the last question has index 14, after which hasNext is false and the final
        // score is shown.
        return beers.size() - 1 > index;
    }

    final void nextRound() {
        if (hasNext()) {
            ++index;
            startRound();
        } else {
            view.showFinalScore(scoreboard.getCount());
        }
    }

    private BeerItem currentBeer() {
        return (BeerItem) beers.get(index);
    }

    // ---------------- public

    public void start() {
        view.setLevel(beers.size());
        nextRound();
    }

    public void showScore(int score) {
        view.setCount(score);
    }

    public void setView(GameCallback view) {
        this.view = view;
    }

    public void checkAnswer(String name) {
        boolean status = name.equals(currentBeer().getName());
        view.setEnabled(status);
        scoreboard.setActive(status);
        // new Handler() binds to the calling thread's Looper, so checkAnswer must run on a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new NextRoundRunnable(this), 1000); // short wait for user to know
    }

    public int getScore() {
        // GameScore implements getTotal as its per-answer maximum of 10000; the running score
        // comes from getCount.
        return scoreboard.getTotal();
    }

}
