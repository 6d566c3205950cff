/*
 * Builds an exam session from a random draw across every ticket and reuses the ticket session's
 * question flow. Only the setup, the title and the result handling differ, and the result goes to
 * the activity's exam statistics.
 */
package com.norbevan.entrussiantestkz.view;

import android.os.Bundle;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.model.ExamingViewStateData;
import com.norbevan.entrussiantestkz.model.QuestionData;
import com.norbevan.entrussiantestkz.model.TicketData;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The exam: EXAM_SIZE questions drawn at random from all tickets.
 */
public class ExamViewFragment extends TicketEducationViewFragment {

	@Override
	protected void createTicketData(Bundle savedInstanceState) {
		// On recreation the drawn questions and the answers come back from the saved state, so the
		// draw is not repeated.
		if (savedInstanceState != null) {
			super.createTicketData(savedInstanceState);
			return;
		}
		List<QuestionData> questions = new ArrayList<QuestionData>();
		for (TicketData ticket : controller.getTickets()) {
			questions.addAll(ticket.getQuestions());
		}
		// Shuffling with the shared random and taking the first EXAM_SIZE gives a random subset;
		// fewer than EXAM_SIZE questions in all would make subList throw.
		Collections.shuffle(questions, MainActivity.random);
		ticketData = new TicketData(-1);
		ticketData.getQuestions().addAll(questions.subList(0, MainActivity.EXAM_SIZE));
		// The pass mark is PASSED_VALUE right answers out of EXAM_SIZE, not scaled as it is for a
		// ticket.
		stateData = new ExamingViewStateData(-1, MainActivity.EXAM_SIZE, MainActivity.PASSED_VALUE);
	}

	@Override
	protected void init() {
		super.init();
		controller.getSupportActionBar().setTitle(R.string.exam);
	}

	@Override
	protected void showResultView() {
		// This replaces the ticket version, so no ticket statistic is updated; the result goes to
		// examFinished instead.
		controller.examFinished(stateData);
		controller.setCommunicationValue("stateData", stateData);
		controller.setState(ViewStateControllerBase.VIEW_STATE.EXAM_RESULT);
	}
}
