/*
 * A review screen for the user's stored exception questions, built on TicketEducationViewFragment.
 * It loads the exceptions ticket, or restores it from the saved bundle. When the session ends, or
 * the user confirms leaving via back, it removes the correctly answered questions from the store.
 * It then passes the session state to the exception-result screen.
 */
package com.norbevan.entrussiantestkz.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.model.ExamingViewStateData;
import com.norbevan.entrussiantestkz.model.TicketData;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

public class MyExeptionsViewFragment extends TicketEducationViewFragment {

	/**
	 * Number of answers at or above which an interstitial is shown when the session ends.
	 */
	private static int MIN_ANSWERS_TO_SHOW_ADS = 8;

	@Override
	protected void createTicketData(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Both objects are restored under these keys, so they must match the keys used where
			// the bundle is written.
			stateData = (ExamingViewStateData) savedInstanceState.getSerializable("stateData");
			ticketData = (TicketData) savedInstanceState.getSerializable("ticketData");
		} else {
			ticketData = controller.getExeptionsTicket();
			// A fresh session is sized to the current number of stored exceptions.
			stateData = new ExamingViewStateData(-1, ticketData.getSize(), MainActivity.PASSED_VALUE);
		}
	}

	@Override
	protected void init() {
		super.init();
		controller.getSupportActionBar().setTitle(R.string.exeptions);
	}

	@Override
	protected void showResultView() {
		// Eight or more answers show the interstitial, seven or fewer skip it.
		if (stateData.getAmountAnswers() >= MIN_ANSWERS_TO_SHOW_ADS) {
			controller.displayInterstitial();
		}
		// Correct answers are removed from storage before stateData is handed to the result screen
		// under the key "stateData".
		controller.removeMyExeptions(stateData.getRightAnswersQuestiondata());
		controller.setCommunicationValue("stateData", stateData);
		controller.setState(ViewStateControllerBase.VIEW_STATE.EXEPTION_WORK_RESULT);
	}

	@Override
	public void onBackPressed() {
		// With no answers given, back returns straight to the menu without a confirmation dialog.
		if (stateData.getAmountAnswers() == 0) {
			controller.setState(ViewStateControllerBase.VIEW_STATE.MENU);
		} else {
			showOnBackMessage();
		}
	}

	@Override
	protected void showOnBackMessage() {
		final Dialog dialog = new Dialog(controller);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.back_state_dialog_layout);
		TextView explainTextView = dialog.findViewById(R.id.explainTextView);

		ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
		closeImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		explainTextView.setText(R.string.my_exeption_back_alert);

		dialog.findViewById(R.id.yesButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Confirming ends the session early through the normal finish path, so correctly
				// answered questions are still removed.
				showResultView();
			}
		});
		dialog.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	protected int getBannerId() {
		return R.layout.work_on_exeptions_banner;
	}
}
