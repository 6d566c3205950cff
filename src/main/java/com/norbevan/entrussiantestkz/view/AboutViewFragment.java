/*
 * Inflates the about layout, fills in the version name from the build config and routes the
 * feedback button to the activity. Back goes to the menu through BaseFragment.
 */
package com.norbevan.entrussiantestkz.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbevan.entrussiantestkz.BuildConfig;
import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;

/**
 * The version and a feedback button.
 */
public class AboutViewFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null root, the layout's own root layout params are not applied; the fragment
		// manager adds the view to the container.
		view = inflater.inflate(R.layout.about_layout, null);
		return view;
	}

	@Override
	protected void init() {
		controller.getSupportActionBar().setTitle(R.string.remove_ads);
		((TextView) view.findViewById(R.id.versionTextView)).setText(getString(R.string.version, BuildConfig.VERSION_NAME));
		// The listener calls the controller, which BaseFragment set in onAttach.
		view.findViewById(R.id.feedbackButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				controller.feedback();
			}
		});
	}
}
