/*
 * Runs two exams, one at exactly the pass mark and one a right answer short, and checks the passed
 * and not passed texts. It then restarts to check that the menu keeps the better exam percentage.
 */
package com.norbevan.entrussiantestkz.view;

import static org.junit.Assert.assertEquals;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;

import org.junit.Test;

import java.util.HashSet;

public class ExamTest extends AppTestBase {

	@Test
	public void examPassesAtPassedValueAndTheProgressKeepsTheBest() {
		start();
		click(R.id.examContainer);
		TicketEducationViewFragment exam = (TicketEducationViewFragment) current();
		// A set of the drawn questions has EXAM_SIZE members only when the draw holds no equal
		// questions.
		assertEquals(MainActivity.EXAM_SIZE, new HashSet<Object>(exam.ticketData.getQuestions()).size());
		answer(MainActivity.PASSED_VALUE, MainActivity.EXAM_SIZE - MainActivity.PASSED_VALUE);
		assertEquals(activity.getString(R.string.passed), text(R.id.passedTextView));

		click(R.id.menuButton);
		click(R.id.examTextView);
		answer(MainActivity.PASSED_VALUE - 1, MainActivity.EXAM_SIZE - MainActivity.PASSED_VALUE + 1);
		assertEquals(activity.getString(R.string.result, 19, 25), text(R.id.resultTextView));
		assertEquals(activity.getString(R.string.not_passed), text(R.id.passedTextView));

		start();
		// 80% is the first exam's result; the second, lower result does not replace it.
		assertEquals("80%", text(R.id.examProgressTextView));
	}
}
