/*
 * Gives Robolectric tests a running MainActivity and helpers that click views, open a ticket and
 * answer questions. Each helper then advances the paused main looper so that posted delays and
 * fragment transactions run.
 */
package com.norbevan.entrussiantestkz.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.model.QuestionData;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts MainActivity as the launcher does and drives it as a user: clicks, answers, waits.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected MainActivity activity;

	/** Starts the app and waits past the splash and the menu's animations. */
	protected MainActivity start() {
		// setup drives the activity through create, start and resume. A second call in the same
		// test starts a new activity over the same stored files, which lets tests check what was
		// saved.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 3000 ms covers the 1500 ms splash delay, with room for the menu's animations.
		idle(3000);
		return activity;
	}

	protected static void idle(long millis) {
		// Robolectric's looper clock is paused, so posted runnables run only when the clock is
		// moved forward.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected Fragment current() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		idle(3000);
	}

	protected void openTicket(int position) {
		click(R.id.ticketsContainer);
		((ListView) activity.findViewById(R.id.ticketsListView)).performItemClick(null, position, 0);
		idle(3000);
	}

	protected String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Answers the current session's next questions: first right ones, then wrong ones. */
	protected void answer(int right, int wrong) {
		for (int i = 0; i < right + wrong; i++) {
			TicketEducationViewFragment session = (TicketEducationViewFragment) current();
			// The answered count gives the next question's position, the same rule showQuestion
			// uses.
			QuestionData question = session.ticketData.getQuestions().get(session.stateData.getAmountAnswers());
			// A wrong pick takes the next index, wrapping around: with right answer 3 of 4
			// answers, (3 + 1) % 4 = 0. It differs from the right one whenever there are two or
			// more answers.
			int index = i < right ? question.getRightAnswer() : (question.getRightAnswer() + 1) % question.getAnswers().size();
			((ViewGroup) activity.findViewById(R.id.answersLayout)).getChildAt(index).performClick();
			// Waits past the longer result delay, so either the next question or the result screen
			// has appeared.
			idle(MainActivity.AUTOMATIC_RESULT_DELAY + 1000);
		}
	}
}
