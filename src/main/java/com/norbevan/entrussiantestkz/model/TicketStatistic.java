/*
 * Stores a ticket's best percentage and converts it back into a count of right answers out of
 * EXAM_SIZE.
 */
package com.norbevan.entrussiantestkz.model;

import com.norbevan.entrussiantestkz.MainActivity;

import java.io.Serializable;

/**
 * The best result of one ticket, in percent of its questions.
 */
public class TicketStatistic implements Serializable {

	private int index;
	private int bestResult;

	public TicketStatistic(int index, int bestResult) {
		this.index = index;
		this.bestResult = bestResult;
	}

	public int getBestResult() {
		return bestResult;
	}

	public void setBestResult(int bestResult) {
		this.bestResult = bestResult;
	}

	/**
	 * @return the best result as right answers out of EXAM_SIZE
	 */
	public int getBestResultAnswers() {
		// Integer division truncates: 76 percent with an EXAM_SIZE of 25 gives 1900 / 100 = 19.
		return bestResult * MainActivity.EXAM_SIZE / 100;
	}
}
