/*
 * Checks the work on exceptions. Right answers remove questions from the exceptions ticket and a
 * wrong one stays. Leaving mid-session still ends with a result. With no exceptions, the menu
 * shows a toast while the drawer goes straight to an empty result.
 */
package com.norbevan.entrussiantestkz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.model.QuestionData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyExeptionsTest extends AppTestBase {

	private void startWithThreeExeptions() {
		start();
		// Three questions of the second ticket are made exceptions directly, without answering
		// them wrongly first.
		for (QuestionData question : activity.getTickets().get(1).getQuestions().subList(0, 3)) {
			activity.addMyExeption(question);
		}
		click(R.id.workOnExceptionsContainer);
	}

	@Test
	public void workOnExeptionsKeepsOnlyTheWrongOnes() {
		startWithThreeExeptions();
		answer(2, 1);
		assertTrue(current() instanceof ResultViewFragment);
		assertEquals(activity.getString(R.string.result, 2, 3), text(R.id.resultTextView));

		// Restarting reads the stored exceptions back, so a count of 1 shows the removals were
		// saved.
		start();
		assertEquals(1, activity.getExeptionsTicket().getSize());
		assertEquals("1", text(R.id.exeptionsTextView));
	}

	@Test
	public void backWithAnswersEndsTheSessionAndRemovesTheRightOnes() {
		startWithThreeExeptions();
		answer(1, 0);
		activity.onBackPressed();
		// Confirms the back dialog; in this session it leads to a result, not to the tickets list.
		ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
		idle(3000);
		assertTrue(current() instanceof ResultViewFragment);
		// The one right answer removed one of the three exceptions.
		assertEquals(2, activity.getExeptionsTicket().getSize());
	}

	@Test
	public void noExeptionsToastFromTheMenuAndEndAtOnceFromTheDrawer() {
		start();
		click(R.id.workOnExceptionsContainer);
		assertEquals(activity.getString(R.string.no_exeptions), ShadowToast.getTextOfLatestToast());
		assertTrue(current() instanceof MenuViewFragment);
		click(R.id.myExeptionsTextView);
		assertTrue(current() instanceof ResultViewFragment);
		// Zero of zero: an empty session goes to its result at once.
		assertEquals(activity.getString(R.string.result, 0, 0), text(R.id.resultTextView));
	}
}
