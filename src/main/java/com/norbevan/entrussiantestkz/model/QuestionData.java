/*
 * Holds one question's text, its answer texts and the index of the right answer. Equality compares
 * all three, so copies read back from storage are found in lists and sets that hold the parsed
 * originals.
 */
package com.norbevan.entrussiantestkz.model;

import java.io.Serializable;
import java.util.List;

/**
 * A question with its answers and the index of the right one. Equal by content, so a question read
 * back from a file matches the same question of the loaded tickets.
 */
public class QuestionData implements Serializable {

	private String question;
	private List<String> answers;
	/**
	 * An index into answers; the session screen compares the position of the clicked button
	 * against it.
	 */
	private int rightAnswer;

	public QuestionData(String question, List<String> answers, int rightAnswer) {
		this.question = question;
		this.answers = answers;
		this.rightAnswer = rightAnswer;
	}

	public String getQuestion() {
		return question;
	}

	public List<String> getAnswers() {
		return answers;
	}

	public int getRightAnswer() {
		return rightAnswer;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof QuestionData)) {
			return false;
		}
		QuestionData other = (QuestionData) object;
		return question.equals(other.question) && answers.equals(other.answers) && rightAnswer == other.rightAnswer;
	}

	@Override
	public int hashCode() {
		// Hashing only the text keeps the hashes of equal objects equal, because equals also
		// requires equal text. Questions with the same text but different answers share a bucket.
		return question.hashCode();
	}
}
