/*
 * Collects path entries in call order so an animator can step from one to the next with
 * PathEvaluator.
 */
package com.norbevan.entrussiantestkz.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * A path for PathEvaluator: a start point {x, y}, then cubic Bezier segments
 * {control1X, control1Y, control2X, control2Y, x, y}.
 */
public class AnimatorPath {

	/**
	 * The last two floats of every entry are its end point, which PathEvaluator reads as the next
	 * segment's start.
	 */
	private List<float[]> points = new ArrayList<float[]>();

	public void moveTo(float x, float y) {
		points.add(new float[]{x, y});
	}

	public void curveTo(float control1X, float control1Y, float control2X, float control2Y, float x, float y) {
		points.add(new float[]{control1X, control1Y, control2X, control2Y, x, y});
	}

	/**
	 * Returns the list itself, so later moveTo or curveTo calls show through to the caller.
	 */
	public List<float[]> getPoints() {
		return points;
	}
}
