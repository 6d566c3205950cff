/*
 * Shows the splash layout, then switches to the menu after SPLASH_DELAY.
 */
package com.norbevan.entrussiantestkz.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

/**
 * Shown at start, then the menu.
 */
public class SplashViewFragment extends BaseFragment {

	/**
	 * In milliseconds, the unit postDelayed takes.
	 */
	private static final int SPLASH_DELAY = 1500;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.splash_layout, null);
		return view;
	}

	@Override
	protected void init() {
		view.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The fragment may be detached by then, for example after the user leaves; the
				// switch is then skipped.
				if (isAdded()) {
					controller.setState(ViewStateControllerBase.VIEW_STATE.MENU);
				}
			}
		}, SPLASH_DELAY);
	}
}
