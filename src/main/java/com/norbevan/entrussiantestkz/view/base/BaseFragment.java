/*
 * Gives every screen the activity as its controller and a fixed order: onActivityCreated calls
 * init, then updateActionBar, which by default hides the activity's menu button. Back defaults to
 * the menu.
 */
package com.norbevan.entrussiantestkz.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

/**
 * Base of every screen. init() and updateActionBar() run once the screen's view and the activity
 * are ready.
 */
public abstract class BaseFragment extends Fragment {

	protected MainActivity controller;
	protected View view;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast fails unless the host is MainActivity.
		controller = (MainActivity) context;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
		updateActionBar();
	}

	protected void init() {
	}

	protected void updateActionBar() {
		controller.hideMenuButton();
	}

	/**
	 * The state controller calls this when back is pressed anywhere but the menu.
	 */
	public void onBackPressed() {
		controller.setState(ViewStateControllerBase.VIEW_STATE.MENU);
	}
}
