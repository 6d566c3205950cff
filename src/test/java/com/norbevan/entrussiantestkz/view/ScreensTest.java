/*
 * Drives the menu's secondary screens and checks the intents they start: about and feedback,
 * rating, privacy policy sharing, sister apps and the parking app offer. Started intents are read
 * in order from the activity shadow, and resolve() fakes installed handlers.
 */
package com.norbevan.entrussiantestkz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTestBase {

	private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=";

	/**
	 * getNextStartedActivity removes the intent it returns, so each click that starts something
	 * must be read once here, or later checks see an older intent.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Makes the shadow package manager answer queries for this intent with an activity in
	 * packageName, as if that app were installed.
	 */
	private void resolve(Intent intent, String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Main";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	@Test
	public void aboutShowsTheVersionAndFeedbackWritesToSupport() {
		start();
		click(R.id.removeADSContainer);
		assertEquals(activity.getString(R.string.version, "1.8.0"), text(R.id.versionTextView));
		click(R.id.feedbackButton);
		// Feedback starts a chooser whose target mail intent sits under EXTRA_INTENT.
		Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// With activity checks on, starting an intent that nothing resolves throws, so with no
		// mail client registered the app shows its toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(R.id.feedbackButton);
		assertEquals(activity.getString(R.string.there_are_no_email_clients_installed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOpensTheStorePageAndMarksTheMenu() {
		start();
		click(R.id.rateContainer);
		click(R.id.rateButton);
		assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
		activity.onBackPressed();
		idle(3000);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rateDoneImageView).getVisibility());
	}

	@Test
	public void privacyPolicyAndShare() {
		start();
		click(R.id.privacyPolicyContainer);
		assertTrue(current() instanceof PrivacyPolicyViewFragment);
		click(R.id.shareTextView);
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(STORE_PAGE + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sisterAppsStartWhenInstalledElseOpenTheStore() {
		start();
		// A launcher intent is registered for the PDD app, so it counts as installed and is
		// started directly.
		resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(MainActivity.PDD_EXAM_APP), MainActivity.PDD_EXAM_APP);
		click(R.id.pddContainer);
		assertEquals(MainActivity.PDD_EXAM_APP, started().getComponent().getPackageName());

		// Nothing handles the parking app, but with checks off the market link still starts.
		click(R.id.parkingContainer);
		assertEquals("market://details?id=" + MainActivity.PARKING_APP, started().getDataString());

		shadowOf(activity.getApplication()).checkActivities(true);
		// Now the market link fails and the app falls back to the web store page, which the fake
		// browser handles.
		resolve(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + MainActivity.PARKING_APP)), "browser");
		click(R.id.parkingContainer);
		assertEquals(STORE_PAGE + MainActivity.PARKING_APP, started().getDataString());
	}

	@Test
	public void parkingAppOfferFromTheThirdTestUntilDontShow() {
		start();
		click(R.id.myExeptionsTextView);
		click(R.id.myExeptionsTextView);
		// Two visits to the mistakes screen show no offer; the third does.
		assertNull(ShadowDialog.getLatestDialog());
		click(R.id.myExeptionsTextView);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		offer.findViewById(R.id.dontShowCheckBox).performClick();
		offer.findViewById(R.id.noButton).performClick();

		click(R.id.myExeptionsTextView);
		// After Don't show and No, a fourth visit creates no new dialog, so the latest one is
		// still the old offer.
		assertEquals(offer, ShadowDialog.getLatestDialog());
	}
}
