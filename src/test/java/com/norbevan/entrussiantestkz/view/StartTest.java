/*
 * Builds MainActivity itself instead of calling start(), so the splash is seen before the menu,
 * then checks the menu's first-run values and that back from the menu finishes the activity.
 */
package com.norbevan.entrussiantestkz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

	@Test
	public void startShowsSplashThenMenuWithProgressAndDrawer() {
		// setup() runs the activity through create, start and resume before the first idle.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(100);
		assertTrue(current() instanceof SplashViewFragment);
		idle(3000);
		assertTrue(current() instanceof MenuViewFragment);
		assertEquals(1f, activity.findViewById(R.id.pddContainer).getScaleX(), 0);
		assertEquals("0%", text(R.id.ticketsProgressTextView));
		assertEquals("0%", text(R.id.examProgressTextView));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.workOnExeptionsDoneImageView).getVisibility());
		assertEquals(activity.getString(R.string.exam), text(R.id.examTextView));

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
