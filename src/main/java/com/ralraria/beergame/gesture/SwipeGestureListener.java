/*
 * Turns a fling reported by GestureDetector into a left or right swipe call on its owning
 * SwipeTouchListener. Flings that are mainly vertical, too short or too slow are ignored.
 */
package com.ralraria.beergame.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Класс для определения жеста
 *
 */
final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	
		final SwipeTouchListener owner;
		
		SwipeGestureListener(SwipeTouchListener owner) { this.owner = owner; }
		
		/**
		 * Returning true on down makes the owner's onTouch report the down event as consumed. The
		 * view then keeps delivering the rest of the gesture, so a fling can be detected.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean isFlingHandled = false;
			
			float directionX = e2.getX() - e1.getX();
			float directionY = e2.getY() - e1.getY();
			
			if (Math.abs(directionX) > Math.abs(directionY)) {
				// Both distance and velocity must exceed 100, in pixels and pixels per second. For
				// example, dx 150, dy 40 and vx 300 call onSwipeRight, while dx -80 calls nothing
				// and returns false.
				if (Math.abs(directionX) > 100 && Math.abs(velocityX) > 100) {
					isFlingHandled = true;
					
					if(directionX > 0) { // Right
						owner.onSwipeRight();
					} else { // Left
						owner.onSwipeLeft();
					}
				}
			}
			
			return isFlingHandled;
		}
}
