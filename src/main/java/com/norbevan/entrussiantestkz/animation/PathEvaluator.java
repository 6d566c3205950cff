/*
 * Interpolates between two AnimatorPath entries. The start entry's last two values give the point
 * already reached, and the end entry's length picks a straight line or a cubic curve.
 */
package com.norbevan.entrussiantestkz.animation;

import android.animation.TypeEvaluator;

/**
 * Evaluates the point {x, y} at a fraction of an AnimatorPath segment: a straight line to a plain
 * point, a cubic Bezier curve to a curve point.
 */
public class PathEvaluator implements TypeEvaluator<float[]> {

	@Override
	public float[] evaluate(float t, float[] start, float[] end) {
		// Reading from the end of the array works for both entry shapes.
		float startX = start[start.length - 2];
		float startY = start[start.length - 1];
		if (end.length == 2) {
			// For example, at t = 0.5 from (0, 0) to (10, 4) this gives (5, 2).
			return new float[]{startX + t * (end[0] - startX), startY + t * (end[1] - startY)};
		}
		// At t = 0 the cubic gives the start point, and at t = 1 it gives end[4], end[5].
		float u = 1 - t;
		return new float[]{
				u * u * u * startX + 3 * u * u * t * end[0] + 3 * u * t * t * end[2] + t * t * t * end[4],
				u * u * u * startY + 3 * u * u * t * end[1] + 3 * u * t * t * end[3] + t * t * t * end[5]};
	}
}
