/*
 * Feeds each touch event on a view to a GestureDetector whose listener calls back onSwipeRight or
 * onSwipeLeft. Both do nothing here and take effect when a subclass overrides them.
 */
package com.ralraria.beergame.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralraria.beergame.BeerGameApplication;

/**
 * Класс для обработки жестов по экрану (свайпов)
 */
public class SwipeTouchListener implements View.OnTouchListener {

	/**
	 * The detector is built from the application context during field initialization, not from the
	 * constructor's argument.
	 */
	private final GestureDetector detector = new GestureDetector(
			BeerGameApplication.getContext(), new SwipeGestureListener(this));

	public SwipeTouchListener(Context ct) {
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}

	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}

}
