/*
 * Declares queries for count and total, plus start and activity control.
 */
package com.ralraria.beergame.core.callback;

/**
 * Интерфейс для получения статуса
 */
public interface StatusCallback {

	public int getCount();
	public int getTotal();
	
	public void start();
	public void setActive(boolean enabled);
	
}
