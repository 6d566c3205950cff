/*
 * Drives a question session over a TicketData and an ExamingViewStateData. onCreateView builds or
 * restores both, init counts the session and shows the first unanswered question, and each answer
 * click updates the state and colors the buttons. After a delay it shows the next question or,
 * once all are answered, the result. The two objects are the whole session state and are saved on
 * recreation, so the answered count alone decides where to resume. Subclasses change the setup
 * through createTicketData, the result through showResultView and the banner through getBannerId.
 */
package com.norbevan.entrussiantestkz.view;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.model.ExamingViewStateData;
import com.norbevan.entrussiantestkz.model.FileManager;
import com.norbevan.entrussiantestkz.model.QuestionData;
import com.norbevan.entrussiantestkz.model.TicketData;
import com.norbevan.entrussiantestkz.model.TicketStatistic;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

/**
 * Runs a ticket one question at a time. A wrong answer is stored as an exception, and after the
 * last answer the result shows. The exam and the work on exceptions run through it too.
 */
public class TicketEducationViewFragment extends BaseFragment {

	/**
	 * Shared with subclasses and tests; its answered count is the position of the next question.
	 */
	protected ExamingViewStateData stateData;
	protected TicketData ticketData;
	private TextView questionTextView;
	private LinearLayout answersLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs before any view exists; it needs only the controller and the saved state.
		createTicketData(savedInstanceState);
		view = inflater.inflate(R.layout.ticket_education_layout, null);
		((ViewGroup) view).addView(inflater.inflate(getBannerId(), (ViewGroup) view, false), 0);
		questionTextView = view.findViewById(R.id.questionTextView);
		answersLayout = view.findViewById(R.id.answersLayout);
		return view;
	}

	/**
	 * The default setup for a ticket picked on the tickets screen; subclasses override it and call
	 * it for the restore path.
	 */
	protected void createTicketData(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			stateData = (ExamingViewStateData) savedInstanceState.getSerializable("stateData");
			ticketData = (TicketData) savedInstanceState.getSerializable("ticketData");
		} else {
			// The ticket picked on the tickets screen; it is passed with the exam's share of right
			// answers.
			ticketData = (TicketData) controller.getCommunicationValue("ticketData");
			// Multiplying before dividing keeps precision: for a ticket of 10 questions, with a
			// PASSED_VALUE of 20 and an EXAM_SIZE of 25, the mark is 10 * 20 / 25 = 8, rounded
			// down.
			stateData = new ExamingViewStateData(ticketData.getIndex(), ticketData.getSize(),
					ticketData.getSize() * MainActivity.PASSED_VALUE / MainActivity.EXAM_SIZE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Both objects are Serializable, so the session survives recreation with its answers.
		outState.putSerializable("stateData", stateData);
		outState.putSerializable("ticketData", ticketData);
	}

	@Override
	protected void init() {
		// Every session counts as one more test for the ads and the parking app offer.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(controller);
		// commit writes synchronously. The count is read and written back, so it grows by one on
		// each init, including after recreation.
		sharedPreferences.edit().putInt("tests", sharedPreferences.getInt("tests", 0) + 1).commit();
		// Ticket numbers are shown from 1; sessions with index -1 set their own title after this
		// call.
		controller.getSupportActionBar().setTitle(getString(R.string.ticket, ticketData.getIndex() + 1));
		showQuestion();
	}

	/**
	 * Shows the first unanswered question, or the result once all are answered.
	 */
	private void showQuestion() {
		// Questions are taken in list order, so the number of answers is the position of the next
		// question.
		int current = stateData.getAmountAnswers();
		// An empty ticket goes to the result at once, because size 0 equals a count of 0.
		if (current == ticketData.getSize()) {
			showResultView();
			return;
		}
		final QuestionData question = ticketData.getQuestions().get(current);
		questionTextView.setText((current + 1) + ". " + question.getQuestion());
		// Old buttons are removed so that child positions match answer indexes again.
		answersLayout.removeAllViews();
		for (int i = 0; i < question.getAnswers().size(); i++) {
			// Copied into a final local so that each listener captures its own index.
			final int answer = i;
			Button button = new Button(controller);
			button.setText(question.getAnswers().get(i));
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					answer(question, answer);
				}
			});
			answersLayout.addView(button);
		}
	}

	private void answer(QuestionData question, int answer) {
		boolean right = answer == question.getRightAnswer();
		stateData.addAnswer(question, right);
		if (!right) {
			// Every wrong answer is handed to the activity as an exception, whatever session it
			// comes from.
			controller.addMyExeption(question);
			// Button positions equal answer indexes, since showQuestion adds the buttons in order
			// and nothing else is added to answersLayout.
			answersLayout.getChildAt(answer).setBackgroundResource(R.color.wrong);
		}
		answersLayout.getChildAt(question.getRightAnswer()).setBackgroundResource(R.color.right);
		// Disabling every button blocks a second answer to the same question before the delayed
		// switch.
		for (int i = 0; i < answersLayout.getChildCount(); i++) {
			answersLayout.getChildAt(i).setEnabled(false);
		}
		// Checked now, so the pause before the result can differ from the pause before the next
		// question.
		boolean last = stateData.getAmountAnswers() == ticketData.getSize();
		view.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The user may have left the session meanwhile.
				if (isAdded()) {
					showQuestion();
				}
			}
		}, last ? MainActivity.AUTOMATIC_RESULT_DELAY : MainActivity.AUTOMATIC_QUESTION_DELAY);
	}

	protected void showResultView() {
		// The ticket's best result is kept, and saved, only when the new one is better.
		TicketStatistic statistic = controller.getStatistic(ticketData.getIndex());
		// Strictly greater, so an equal result neither changes nor rewrites the file; the file
		// holds the activity's whole statistic, so one save stores every ticket's best.
		if (stateData.getResultPercent() > statistic.getBestResult()) {
			statistic.setBestResult(stateData.getResultPercent());
			FileManager.saveObject(controller, FileManager.STATISTIC, controller.getStatistic());
		}
		// Set before the state change, so the result screen finds it in its init.
		controller.setCommunicationValue("stateData", stateData);
		controller.setState(ViewStateControllerBase.VIEW_STATE.TICKET_RESULT);
	}

	@Override
	public void onBackPressed() {
		// With nothing answered there is nothing to lose, so back goes straight to the menu.
		if (stateData.getAmountAnswers() == 0) {
			controller.setState(ViewStateControllerBase.VIEW_STATE.MENU);
		} else {
			showOnBackMessage();
		}
	}

	/**
	 * Asks whether to leave; yes leaves to the tickets without saving the result.
	 */
	protected void showOnBackMessage() {
		final Dialog dialog = new Dialog(controller);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before show, so the dialog opens with this animation style.
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.back_state_dialog_layout);
		((TextView) dialog.findViewById(R.id.explainTextView)).setText(R.string.back_alert);

		View.OnClickListener dismissListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		};
		dialog.findViewById(R.id.closeImageView).setOnClickListener(dismissListener);
		dialog.findViewById(R.id.noButton).setOnClickListener(dismissListener);
		dialog.findViewById(R.id.yesButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Leaves to the tickets list, not the menu; the session data goes with the
				// replaced fragment.
				controller.setState(ViewStateControllerBase.VIEW_STATE.TICKETS);
			}
		});
		dialog.show();
	}

	/**
	 * Inflated at position 0 of the root in onCreateView, above the question.
	 */
	protected int getBannerId() {
		return R.layout.ticket_banner;
	}
}
