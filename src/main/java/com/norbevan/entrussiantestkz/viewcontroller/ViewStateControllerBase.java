/*
 * Holds the current state and its fragment and replaces the activity's container content on each
 * state change. Back presses go through it to the current fragment, except at the menu.
 */
package com.norbevan.entrussiantestkz.viewcontroller;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;

/**
 * Switches the screens: each state puts its fragment into the content container.
 */
public abstract class ViewStateControllerBase {

	public enum VIEW_STATE {
		SPLASH, MENU, TICKETS, TICKET_EDUCATION, TICKET_RESULT, EXAM, EXAM_RESULT, MY_EXEPTIONS,
		EXEPTION_WORK_RESULT, ABOUT, RATE, PRIVACY_POLICY
	}

	protected MainActivity activity;
	private VIEW_STATE state;
	private BaseFragment fragment;

	public ViewStateControllerBase(MainActivity activity) {
		this.activity = activity;
	}

	protected abstract BaseFragment createFragment(VIEW_STATE state);

	public void setState(VIEW_STATE state) {
		BaseFragment newFragment = createFragment(state);
		// commit is asynchronous, so the new fragment's views exist only after the main looper
		// runs the transaction.
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, newFragment).commit();
		fragment = newFragment;
		this.state = state;
	}

	public void onBackPressed() {
		// At the menu, back closes the activity; elsewhere each screen decides, which is how
		// sessions ask before leaving.
		if (state == VIEW_STATE.MENU) {
			activity.finish();
		} else {
			fragment.onBackPressed();
		}
	}
}
