/*
 * Plays tickets through the UI and checks what is stored: the best result per ticket, the shared
 * mistakes ticket, and how back behaves before and after an answer.
 */
package com.norbevan.entrussiantestkz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.norbevan.entrussiantestkz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TicketTest extends AppTestBase {

	@Test
	public void ticketStudyKeepsTheBestResultAndStoresEachMistakeOnce() {
		start();
		openTicket(0);
		answer(10, 3);
		assertTrue(current() instanceof ResultViewFragment);
		assertEquals(activity.getString(R.string.result, 10, 13), text(R.id.resultTextView));
		assertEquals(activity.getString(R.string.passed), text(R.id.passedTextView));
		// The three wrong answers become three stored mistakes.
		assertEquals(3, activity.getExeptionsTicket().getSize());
		click(R.id.menuButton);
		// 76% of ticket 1 is 19 of the 50 * 25 answers.
		assertEquals("1%", text(R.id.ticketsProgressTextView));

		openTicket(0);
		answer(0, 13);
		assertEquals(activity.getString(R.string.not_passed), text(R.id.passedTextView));
		// Thirteen, not sixteen: the three mistakes from the first try are not stored twice.
		assertEquals(13, activity.getExeptionsTicket().getSize());

		start();
		click(R.id.ticketsContainer);
		// The list still shows 76 for ticket 1 after the 0 of 13 try, since only the better result
		// is kept.
		assertEquals(activity.getString(R.string.ticket_item, 1, 76),
				((ListView) activity.findViewById(R.id.ticketsListView)).getItemAtPosition(0));
		assertEquals(13, activity.getExeptionsTicket().getSize());
	}

	@Test
	public void backLeavesAtOnceWithoutAnswersAndAsksWithThem() {
		start();
		openTicket(1);
		activity.onBackPressed();
		idle(3000);
		assertTrue(current() instanceof MenuViewFragment);

		openTicket(1);
		// Once an answer is given, back asks before leaving: No stays on the ticket, Yes goes to
		// the tickets list.
		answer(1, 0);
		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.noButton).performClick();
		idle(3000);
		assertTrue(current() instanceof TicketEducationViewFragment);
		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
		idle(3000);
		assertTrue(current() instanceof TicketsViewFragment);
		// Leaving early saves no result, so the best stays 0.
		assertEquals(0, activity.getStatistic(1).getBestResult());

		activity.onBackPressed();
		idle(3000);
		assertTrue(current() instanceof MenuViewFragment);
	}
}
