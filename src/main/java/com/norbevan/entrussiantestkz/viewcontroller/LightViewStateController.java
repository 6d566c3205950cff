/*
 * Maps each VIEW_STATE to a new fragment for the base controller, which places it into the
 * container. Every call creates a fresh screen, so no fragment state carries over between
 * switches.
 */
package com.norbevan.entrussiantestkz.viewcontroller;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.view.AboutViewFragment;
import com.norbevan.entrussiantestkz.view.ExamViewFragment;
import com.norbevan.entrussiantestkz.view.MenuViewFragment;
import com.norbevan.entrussiantestkz.view.MyExeptionsViewFragment;
import com.norbevan.entrussiantestkz.view.PrivacyPolicyViewFragment;
import com.norbevan.entrussiantestkz.view.RateViewFragment;
import com.norbevan.entrussiantestkz.view.ResultViewFragment;
import com.norbevan.entrussiantestkz.view.SplashViewFragment;
import com.norbevan.entrussiantestkz.view.TicketEducationViewFragment;
import com.norbevan.entrussiantestkz.view.TicketsViewFragment;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;

/**
 * The screens of the light theme.
 */
public class LightViewStateController extends ViewStateControllerBase {

	public LightViewStateController(MainActivity activity) {
		super(activity);
	}

	@Override
	protected BaseFragment createFragment(VIEW_STATE state) {
		switch (state) {
			case SPLASH:
				return new SplashViewFragment();
			case MENU:
				return new MenuViewFragment();
			case TICKETS:
				return new TicketsViewFragment();
			case TICKET_EDUCATION:
				return new TicketEducationViewFragment();
			case EXAM:
				return new ExamViewFragment();
			case MY_EXEPTIONS:
				return new MyExeptionsViewFragment();
			case ABOUT:
				return new AboutViewFragment();
			case RATE:
				return new RateViewFragment();
			case PRIVACY_POLICY:
				return new PrivacyPolicyViewFragment();
			// TICKET_RESULT, EXAM_RESULT and EXEPTION_WORK_RESULT all land here and share
			// ResultViewFragment, which reads the result from stateData. A state added to the enum
			// later also lands here unless it gets its own case.
			default:
				return new ResultViewFragment();
		}
	}
}
