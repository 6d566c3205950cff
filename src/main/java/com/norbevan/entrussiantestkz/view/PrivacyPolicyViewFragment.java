/*
 * Shows the privacy policy layout and sets the action bar title; back goes to the menu through
 * BaseFragment.
 */
package com.norbevan.entrussiantestkz.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;

/**
 * The privacy policy text.
 */
public class PrivacyPolicyViewFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.privacy_policy_layout, null);
		return view;
	}

	@Override
	protected void init() {
		// Runs from onActivityCreated, once the activity and its action bar exist.
		controller.getSupportActionBar().setTitle(R.string.privacy_policy);
	}
}
