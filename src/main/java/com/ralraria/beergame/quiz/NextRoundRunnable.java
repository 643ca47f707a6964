/*
 * Calls nextRound on the round when run; it is posted with a delay after each answer.
 */
package com.ralraria.beergame.quiz;

class NextRoundRunnable implements Runnable {
    final QuestionRound game;

    NextRoundRunnable(QuestionRound game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.nextRound();
    }
}
