/*
 * Shows the rate screen. Its button records that the app was rated, then opens the store listing
 * for this package: in the store app when one handles market links, otherwise in the browser.
 */
package com.norbevan.entrussiantestkz.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;

/**
 * Opens this app's store page and remembers that the app is rated.
 */
public class RateViewFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.rate_layout, null);
		return view;
	}

	@Override
	protected void init() {
		controller.getSupportActionBar().setTitle(R.string.rate);
		view.findViewById(R.id.rateButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Recorded before any activity starts, so it is set whether or not a store page
				// opens.
				controller.saveAppRated();
				// The store page itself: runAppOrOpenPlayMarket would start this very app.
				Uri page = Uri.parse("market://details?id=" + controller.getPackageName());
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, page));
				} catch (ActivityNotFoundException e) {
					// Reached when no app handles the market scheme; the web listing uses the same
					// package id.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + controller.getPackageName())));
				}
			}
		});
	}
}
