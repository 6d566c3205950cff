/*
 * Reads the session data left under the stateData key and shows right answers out of the question
 * count and whether the pass mark was met. It offers a button back to the menu and lets the
 * activity try its install dialog.
 */
package com.norbevan.entrussiantestkz.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.model.ExamingViewStateData;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

/**
 * The result of a ticket, an exam or a work on exceptions, from "stateData".
 */
public class ResultViewFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.result_layout, null);
		return view;
	}

	@Override
	protected void init() {
		// Ticket and exam sessions set this value just before switching here; a missing value
		// fails on the next call.
		ExamingViewStateData stateData = (ExamingViewStateData) controller.getCommunicationValue("stateData");
		((TextView) view.findViewById(R.id.resultTextView)).setText(getString(R.string.result,
				stateData.getRightAnswersQuestiondata().size(), stateData.getQuestionsCount()));
		((TextView) view.findViewById(R.id.passedTextView)).setText(stateData.isPassed() ? R.string.passed : R.string.not_passed);
		view.findViewById(R.id.menuButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				controller.setState(ViewStateControllerBase.VIEW_STATE.MENU);
			}
		});
		// Called last, after the result texts are filled in.
		controller.tryShowInstallExamDialog();
	}
}
