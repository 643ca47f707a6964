/*
 * Plays a ClipDrawable reveal in reverse. The constructor sets a linear interpolator and the
 * duration. Each frame then turns the elapsed fraction into a clip level that falls from the frame
 * count to zero.
 */
package com.ralraria.beergame.core.animation;

import android.graphics.drawable.ClipDrawable;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * Класс для создания анимации
 */
public class ClipAnimation extends Animation {
	
	private ImageView imageView = null;
	private int duration = 0;
	private int frames = 0;

	public ClipAnimation(ImageView view, int duration, int numberOfFrames) {
		this.imageView = view;
		this.duration = duration;
		this.frames = numberOfFrames;

		setInterpolator(new LinearInterpolator());

		setDuration(duration);
	}

	/**
	 * The level is frames minus frames times progress. With 10000 frames it is 10000 at the start,
	 * 7500 at a quarter and 0 at the end. The view's drawable must be a ClipDrawable, or the cast
	 * throws.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		Log.d("GAME DEBUG", "applyTransformation: " + interpolatedTime + " frames: " + frames);
		((ClipDrawable) imageView.getDrawable()).setLevel((int) (frames - frames * interpolatedTime));
	}
}
