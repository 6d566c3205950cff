/*
 * Tracks one session's progress: how many questions were answered, which were right, and the pass
 * mark. Results and passing are derived from these, and the object is serialized with the screen
 * state.
 */
package com.norbevan.entrussiantestkz.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answers given so far in a ticket, an exam or a work on exceptions.
 */
public class ExamingViewStateData implements Serializable {

	private int ticketIndex;
	private int questionsCount;
	/**
	 * The number of right answers needed; isPassed compares the count of right answers against it.
	 */
	private int passedValue;
	private int amountAnswers;
	private List<QuestionData> rightAnswers = new ArrayList<QuestionData>();

	public ExamingViewStateData(int ticketIndex, int questionsCount, int passedValue) {
		this.ticketIndex = ticketIndex;
		this.questionsCount = questionsCount;
		this.passedValue = passedValue;
	}

	public void addAnswer(QuestionData question, boolean right) {
		// Every answer is counted, so amountAnswers is the position of the next question; only
		// right answers are kept.
		amountAnswers++;
		if (right) {
			rightAnswers.add(question);
		}
	}

	public int getAmountAnswers() {
		return amountAnswers;
	}

	public List<QuestionData> getRightAnswersQuestiondata() {
		return rightAnswers;
	}

	public int getQuestionsCount() {
		return questionsCount;
	}

	public boolean isPassed() {
		return rightAnswers.size() >= passedValue;
	}

	/**
	 * @return right answers in percent of the questions
	 */
	public int getResultPercent() {
		// Integer division rounds down: 19 right of 25 gives 1900 / 25 = 76. A questionsCount of 0
		// throws ArithmeticException.
		return rightAnswers.size() * 100 / questionsCount;
	}
}
