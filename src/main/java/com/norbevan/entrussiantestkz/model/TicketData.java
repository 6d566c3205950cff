/*
 * Holds an ordered list of questions with a ticket index and refuses duplicates by QuestionData
 * equality. The parser, the exam draw and the exceptions ticket all build on it.
 */
package com.norbevan.entrussiantestkz.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A numbered ticket of questions, or with index -1 the user's own exceptions.
 */
public class TicketData implements Serializable {

	private int index;
	private List<QuestionData> questions = new ArrayList<QuestionData>();

	public TicketData(int index) {
		this.index = index;
	}

	/**
	 * @return false when the ticket already holds the question, which is then not added again
	 */
	public boolean addQuestion(QuestionData question, int position) {
		// contains uses QuestionData.equals, so a question read back from a file is recognized as
		// already present.
		if (questions.contains(question)) {
			return false;
		}
		// position must lie between 0 and the size, or List.add throws IndexOutOfBoundsException;
		// the parser passes the size to append.
		questions.add(position, question);
		return true;
	}

	public void removeQuestion(QuestionData question) {
		questions.remove(question);
	}

	public boolean isEmpty() {
		return questions.isEmpty();
	}

	public int getSize() {
		return questions.size();
	}

	public int getIndex() {
		return index;
	}

	public List<QuestionData> getQuestions() {
		return questions;
	}
}
