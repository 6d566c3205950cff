/*
 * Keeps the highest exam percentage seen; a lower result passed to addData leaves it unchanged.
 */
package com.norbevan.entrussiantestkz.model;

import java.io.Serializable;

/**
 * The best exam result, in percent of right answers.
 */
public class ExamingStatistic implements Serializable {

	/**
	 * Starts at 0 and never decreases.
	 */
	private int examProgress;

	public void addData(ExamingViewStateData data) {
		examProgress = Math.max(examProgress, data.getResultPercent());
	}

	public int getExamProgress() {
		return examProgress;
	}
}
