/*
 * The main menu screen: it inflates the menu layout, looks up its tiles, badges and progress bars,
 * and animates them in each time the fragment resumes. onCreateView collapses every tile to scale
 * zero and hides every badge through prepareToAnimation, so the onResume sequence is what makes
 * them visible again. That sequence sets the curve start point, runs a staggered scale-in of the
 * tiles, and schedules Handler-delayed reveals of progress bars, the exceptions counter and done
 * marks. Afterwards it wires each tile's click to a controller state change. All progress,
 * exception and rating values are read from the controller at the moment each reveal runs.
 */
package com.norbevan.entrussiantestkz.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.Tools;
import com.norbevan.entrussiantestkz.animation.AnimatorPath;
import com.norbevan.entrussiantestkz.animation.PathEvaluator;
import com.norbevan.entrussiantestkz.model.TicketData;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

public class MenuViewFragment extends BaseFragment {

	private View ticketsContainer;
	private View examContainer;
	private View workOnExceptionsContainer;
	private View aboutContainer;
	private View rateContainer;
	private View pddContainer;
	private View privacyPolicyContainer;
	private View workOnExeptionsDoneImageView;
	private TextView exeptionsTextView;	
	private View ticketsDoneImageView;
	private View adsDoneImageView;
	private View rateDoneImageView;
	private View pddDoneImageView;
	private TextView ticketsProgressTextView;
	private View ticketsProgressFrameLayout;
	private TextView examProgressTextView;
	private View examProgressFrameLayout;
	private View examDoneImageView;
	/**
	 * Curve origin as {x, y}: the horizontal middle of the screen's bottom edge, rebuilt on every
	 * resume by updateComponents and read by curveAnimation.
	 */
	private float[] animStartPoint;
	/**
	 * Tiles in animation order; a tile's index here sets its start delay, so reordering the array
	 * changes the sequence and length also drives the reveal delay.
	 */
	private View[] views;
	
	/**
	 * Base duration in milliseconds of each tile's scale-in; the progress bars run for three times
	 * this.
	 */
	int speed = 200;
	/**
	 * Divisor of speed giving the stagger between tiles: with 200 and 4 each tile starts 50 ms
	 * after the previous one.
	 */
	int startDelaySpeed = 4;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated without a parent, so the root element's layout_ attributes are not resolved
		// against container.
		view = inflater.inflate(R.layout.light_menu_layout, null);
		
		ticketsContainer = view.findViewById(R.id.ticketsContainer);
		examContainer = view.findViewById(R.id.examContainer);
		workOnExceptionsContainer = view.findViewById(R.id.workOnExceptionsContainer);
		// The view with id removeADSContainer is stored here; its click opens ABOUT and adsRemoved
		// hides it.
		aboutContainer = view.findViewById(R.id.removeADSContainer);
		rateContainer = view.findViewById(R.id.rateContainer);
		pddContainer = view.findViewById(R.id.pddContainer);
		workOnExeptionsDoneImageView = view.findViewById(R.id.workOnExeptionsDoneImageView);
		exeptionsTextView = view.findViewById(R.id.exeptionsTextView);
		ticketsProgressTextView = view.findViewById(R.id.ticketsProgressTextView);
		ticketsProgressFrameLayout = view.findViewById(R.id.ticketsProgressFrameLayout);
		ticketsDoneImageView = view.findViewById(R.id.ticketsDoneImageView);
		examProgressTextView = view.findViewById(R.id.examProgressTextView);
		examProgressFrameLayout = view.findViewById(R.id.examProgressFrameLayout);
		examDoneImageView = view.findViewById(R.id.examDoneImageView);
		adsDoneImageView = view.findViewById(R.id.adsDoneImageView);
		rateDoneImageView = view.findViewById(R.id.rateDoneImageView);
		pddDoneImageView = view.findViewById(R.id.pddDoneImageView);
		privacyPolicyContainer = view.findViewById(R.id.privacyPolicyContainer);

		// privacyPolicyContainer is second, so it scales in right after the tickets tile.
		views = new View[]{ticketsContainer, privacyPolicyContainer,examContainer, workOnExceptionsContainer, aboutContainer, rateContainer, pddContainer};
		
		// Must follow the array's creation, since prepareToAnimation iterates views.
		prepareToAnimation();
		return view;
	}
	
	@Override
	protected void updateActionBar() {
		controller.showMenuButton();
	}	
	
	/**
	 * Puts everything into the pre-animation state: tiles at zero scale, badges and counters GONE,
	 * progress frames INVISIBLE so they keep their layout space; startAnimation and the delayed
	 * reveals undo each part.
	 */
	private void prepareToAnimation() {
		for(View v : views) {
			v.setScaleX(0);
			v.setScaleY(0);
		}
		workOnExeptionsDoneImageView.setVisibility(View.GONE);
		exeptionsTextView.setVisibility(View.GONE);
		ticketsProgressTextView.setVisibility(View.GONE);
		ticketsProgressFrameLayout.setVisibility(View.INVISIBLE);
		ticketsDoneImageView.setVisibility(View.GONE);
		examProgressTextView.setVisibility(View.GONE);
		examProgressFrameLayout.setVisibility(View.INVISIBLE);
		examDoneImageView.setVisibility(View.GONE);
		adsDoneImageView.setVisibility(View.GONE);
		rateDoneImageView.setVisibility(View.GONE);
		pddDoneImageView.setVisibility(View.GONE);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		controller.getSupportActionBar().show();
	}
	
	@Override
	public void onResume() {
		// updateComponents must run before startAnimation so animStartPoint is set; listeners are
		// attached after scheduling, so tiles are clickable while still growing.
		super.onResume();
		updateComponents();
		startAnimation();
		addListeners();
	}

	@Override
	public void init() {

	}

	private void updateComponents() {
		controller.getSupportActionBar().setTitle(R.string.app_name_short);
		float secondPointX = MainActivity.SCREEN_WIDTH/2;
		float secondPointY = MainActivity.SCREEN_HEIGHT;
		animStartPoint = new float[]{secondPointX,secondPointY};
	}
	
	/**
	 * Hides the removeADS tile; it stays in views and still gets its scale animation, but remains
	 * GONE.
	 */
	public void adsRemoved() {
		aboutContainer.setVisibility(View.GONE);
	}
	
	private void addListeners() {
		ticketsContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				controller.setState(ViewStateControllerBase.VIEW_STATE.TICKETS);				
			}
		});
		privacyPolicyContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				controller.setState(ViewStateControllerBase.VIEW_STATE.PRIVACY_POLICY);
			}
		});

		examContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				controller.setState(ViewStateControllerBase.VIEW_STATE.EXAM);				
			}
		});
		workOnExceptionsContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no stored exceptions a toast is shown instead of navigating.
				if(controller.isHasMyExeptions()) {
					controller.setState(ViewStateControllerBase.VIEW_STATE.MY_EXEPTIONS);				
				} else {
					Toast.makeText(controller, R.string.no_exeptions, Toast.LENGTH_LONG).show();
				}
			}
		});
		aboutContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				controller.setState(ViewStateControllerBase.VIEW_STATE.ABOUT);				
			}
		});
		rateContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				controller.setState(ViewStateControllerBase.VIEW_STATE.RATE);				
			}
		});
		pddContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				controller.runAppOrOpenPlayMarket(MainActivity.PDD_EXAM_APP);
			}
		});
	}
	
	/**
	 * Builds a path from the start point through a curve near screen center to offset 0,0 and
	 * animates the property propertyName on this fragment; ObjectAnimator looks up a matching
	 * setter on this fragment, and PathEvaluator interpolates between the path's points.
	 */
	private void curveAnimation(View view, int index, int duration, String propertyName) {
		AnimatorPath path = new AnimatorPath();
		// Converts the start point into an offset from the view: subtracting its left edge and
		// half its width puts the view's horizontal center on animStartPoint, and subtracting its
		// top aligns its top edge.
		float firstPointX = animStartPoint[0] - view.getX() - view.getWidth()/2;
		float firstPointY = animStartPoint[1] - view.getY();
	    path.moveTo(firstPointX, firstPointY);
	    float secondPointX = MainActivity.SCREEN_WIDTH/2;
	    float secondPointY = MainActivity.SCREEN_HEIGHT/2;
	    // Both control points straddle screen center by half the view's size, bending the path
	    // through the middle before it ends at offset 0,0.
	    path.curveTo(secondPointX-view.getWidth()/2, secondPointY-view.getHeight()/2, 
	    		   secondPointX+view.getWidth()/2, secondPointY+view.getHeight()/2, 0, 0);
	    
	    ObjectAnimator anim = ObjectAnimator.ofObject(this, propertyName, new PathEvaluator(), path.getPoints().toArray());
	    anim.setDuration(duration);
	    // Each index waits one third of the duration more than the previous: duration 300 and
	    // index 2 give a 200 ms delay.
	    anim.setStartDelay(index*duration/3);
	    anim.start();		
	}
	
	private void startAnimation() {
		for(int counter = 0; counter < views.length; counter++) {
			// Staggered start: counter 3 waits (200/4)*3 = 150 ms, then scales to full size over
			// 200 ms.
			views[counter].animate().scaleX(1).scaleY(1).setDuration(speed).setStartDelay((speed/startDelaySpeed)*counter).start();
		}			
		// Time at which the last tile finishes: 50*(7-1)+200 = 500 ms with the current values.
		int delay = (speed/startDelaySpeed)*(views.length-1)+speed;
		// Progress bars start at delay/4 (125 ms), the exceptions counter at delay/2 (250 ms), and
		// the done marks at the full delay (500 ms).
		startTicketsAnimation(delay);
		startExamAnimation(delay);
		startWorkOnExeptionsAnimation(delay);
		startPassedAnimation(delay);
	}
	
	/**
	 * Shows the done marks once every tile is full size; each condition is read from the
	 * controller when the runnable fires, not when it is scheduled.
	 */
	private void startPassedAnimation(int delay) {
		(new Handler()).postDelayed(new Runnable() {

			@Override
			public void run() {
				// Only a value of exactly 100 counts as finished.
				if(controller.getTicketsProgress()==100) {
					ticketsDoneImageView.setVisibility(View.VISIBLE);
				}
				if(controller.getExamProgress()==100) {
					examDoneImageView.setVisibility(View.VISIBLE);
				}
				// The exceptions tile is marked done when there are no stored exceptions.
				if(!controller.isHasMyExeptions()) {
					workOnExeptionsDoneImageView.setVisibility(View.VISIBLE);
				}	
				if(controller.isAppRated()) {
					rateDoneImageView.setVisibility(View.VISIBLE);
				}	
				if(Tools.isAppInstalled(MainActivity.PDD_EXAM_APP)) {
					pddDoneImageView.setVisibility(View.VISIBLE);
				}
			}
		}, delay);
	}

	private void startExamAnimation(int delay) {
		(new Handler()).postDelayed(new Runnable() {
			
			@Override
			public void run() {
				final int examProgress = controller.getExamProgress();
				examProgressFrameLayout.setVisibility(View.VISIBLE);
				// Bar travel distance: half the screen width minus twice the label margin. Width
				// 1080 px and margin 20 px give 500, so the bar starts 500 px down, meaning empty.
				int height = (int)(MainActivity.SCREEN_WIDTH/2 - controller.getResources().getDimension(R.dimen.menu_label_left_margin) * 2);
				examProgressFrameLayout.setTranslationY(height);
				// Target offset is height minus the progress share: progress 30 gives 500-150 =
				// 350, exposing 30% of the bar over 600 ms; the percent label appears only when
				// the animation ends.
				examProgressFrameLayout.animate().translationY((int)(height-((float)examProgress/100)*height)).setDuration(speed*3).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						examProgressTextView.setVisibility(View.VISIBLE);
						examProgressTextView.setText(examProgress+"%");
					}
				}).start();
			}
		}, delay/4);		
	}

	/**
	 * Same scheme as startExamAnimation, driven by tickets progress instead.
	 */
	private void startTicketsAnimation(int delay) {
		(new Handler()).postDelayed(new Runnable() {

			@Override
			public void run() {
				final int ticketsProgress = controller.getTicketsProgress();
				ticketsProgressFrameLayout.setVisibility(View.VISIBLE);
				int height = (int)(MainActivity.SCREEN_WIDTH/2 - controller.getResources().getDimension(R.dimen.menu_label_left_margin) * 2);
				ticketsProgressFrameLayout.setTranslationY(height);
				ticketsProgressFrameLayout.animate().translationY((int)(height-((float)ticketsProgress/100)*height)).setDuration(speed*3).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						ticketsProgressTextView.setVisibility(View.VISIBLE);
						ticketsProgressTextView.setText(ticketsProgress+"%");
					}
				}).start();
			}
		}, delay/4);		
	}
	
	private void startWorkOnExeptionsAnimation(int delay) {
		(new Handler()).postDelayed(new Runnable() {
			
			@Override
			public void run() {
				TicketData ticketData = controller.getExeptionsTicket();
				// The counter is set only for a non-empty ticket; otherwise it stays GONE from
				// prepareToAnimation.
				if(!ticketData.isEmpty()) {
					exeptionsTextView.setVisibility(View.VISIBLE);
					exeptionsTextView.setText(""+ticketData.getSize());
				}
			}
		}, delay/2);		
	}

}
