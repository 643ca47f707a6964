package com.ralraria.beergame.util;

/***
* Класс секундомер
*/
public class Stopwatch {

	private long startTime = 0;
	private long stopTime = 0;
	private boolean running = false;
	 
	public void start() {
		this.startTime = System.currentTimeMillis();
		this.running = true;
	}
	 
	public void stop() {
		this.stopTime = System.currentTimeMillis();
	    this.running = false;
	}
	
	public long elapsed() {
		// if running true - ms between startTime and local time
		return (running) ? System.currentTimeMillis() - startTime : stopTime - startTime;
	}
	
}
