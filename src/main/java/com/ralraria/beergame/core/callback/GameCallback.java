/*
 * Declares the calls through which game logic pushes the count, enabled state, level, final score,
 * current beer and names to the screen.
 */
package com.ralraria.beergame.core.callback;

import com.ralraria.beergame.quiz.BeerItem;

/**
 * Интерфейс для изменения UI игры
 */
public interface GameCallback {

	public void setCount(int count);
	public void setEnabled(boolean enabled);
	
	public void showFinalScore(int score);
	public void setLevel(int level);

	public void showState(BeerItem beer);
	
	public void setNames(String[] names);
	
}
