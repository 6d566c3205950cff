/*
 * Hosts the whole app in one activity: it loads the ticket list, per-ticket statistics, exam
 * statistics and the user's saved mistakes, then hands screen switching and back handling to a
 * view-state controller. onCreate sets up the window, ads, analytics tracker, layout and drawer,
 * and publishes the activity through the static instance. onStart then loads data once and
 * switches to the SPLASH state. Screens change through setState, which may first show a frequency
 * interstitial ad. Other code reaches stored data, the communication map, message dialogs,
 * sharing, feedback and drawer locking through getInstance, so they must not be used before
 * onCreate has run.
 */
package com.norbevan.entrussiantestkz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.norbevan.entrussiantestkz.model.ExamingStatistic;
import com.norbevan.entrussiantestkz.model.ExamingViewStateData;
import com.norbevan.entrussiantestkz.model.FileManager;
import com.norbevan.entrussiantestkz.model.QuestionData;
import com.norbevan.entrussiantestkz.model.TicketData;
import com.norbevan.entrussiantestkz.model.TicketStatistic;
import com.norbevan.entrussiantestkz.model.TicketsDataParser;
import com.norbevan.entrussiantestkz.view.NavigationDrawerFragment;
import com.norbevan.entrussiantestkz.view.base.CustomDrawerLayout;
import com.norbevan.entrussiantestkz.viewcontroller.LightViewStateController;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase.VIEW_STATE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

	// Is advertising disabled?
	private boolean isADSRemoved;
	private boolean removeADSAvailable;
	static final int RC_REQUEST = 10001;
	public static Random random = new Random();
	public static int SCREEN_HEIGHT;
	public static int SCREEN_WIDTH;
	public static int PASSED_VALUE = 20;
	/**
	 * EXAM_SIZE and TICKETS_COUNT give the denominator of getTicketsProgress: 50 tickets times 25
	 * answers, or 1250 answers, counts as 100 percent.
	 */
	public static int EXAM_SIZE = 25;
	public static int TICKETS_COUNT = 50;

	public static final String PARKING_APP = "com.norbevan.parking";
	public static final String PDD_EXAM_APP = "com.norbevan.pddkazakhstanexam";

	private InterstitialAd interstitial;
	/**
	 * The value 1 makes testsCount % 1 equal 0 for every count, so tryShowFrequencyADS tries the
	 * frequency ad on each qualifying state change.
	 */
	private static final int ADS_FREQUENCY = 1;// показывать на каждый ADS_FREQUENCY-й тест
	private InterstitialAd frequencyInterstitial;

	/**
	 * Set in onCreate to the most recently created activity, and null before that, so getInstance
	 * callers depend on onCreate having run.
	 */
	private static MainActivity instance;
	/**
	 * 100 * 25 evaluates to 2500; the unit is defined by the code that reads it.
	 */
	public static final int AUTOMATIC_RESULT_DELAY = 100 * 25;
	public static final int AUTOMATIC_QUESTION_DELAY = 100;

	private ViewStateControllerBase viewStateController;
	private CustomDrawerLayout mDrawerLayout;
	private NavigationDrawerFragment mNavigationDrawerFragment;

	public static MainActivity getInstance() {
		return instance;
	}

	/**
	 * Guards onStart so that loadData and the SPLASH state run only on the first start of this
	 * instance, not on every return to the foreground.
	 */
	private boolean isDataLoaded;

	private List<TicketStatistic> statistic;
	private ExamingStatistic examingStatistic;

	private List<TicketData> tickets;
	private TicketData exeptionsTicket;
	private Tracker tracker;
	/**
	 * Holds objects passed between screens by string key; it is created in onCreate, so
	 * getCommunicationValue and setCommunicationValue need onCreate to have run first.
	 */
	private HashMap<String, Object> communicationMap;
	private Dialog dialog;
	private SharedPreferences sPref;
	private boolean mainMenuAnimationShowed;

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, which is why this
		// comes before updateAppTheme.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);

		instance = this;
		// Fills SCREEN_WIDTH and SCREEN_HEIGHT early, and they stay 0 until this runs.
		initScreenSize();
		loadFrequencyInterstitialADS();
		loadInterstitialADS();
		tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics);
		communicationMap = new HashMap<String, Object>();

		// Sets the content view last, after the window features and the tracker are ready.
		updateAppTheme();

		
	}

	private void updateAppTheme() {
		setContentView(R.layout.light_activity_main);
		viewStateController = new LightViewStateController(this);
		// The layout must contain the navigation_drawer fragment and the drawer_layout view; setUp
		// then binds the fragment's drawer toggle to that layout.
		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(
				R.id.navigation_drawer);
		mDrawerLayout = findViewById(R.id.drawer_layout);
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer, mDrawerLayout);	

		// The action bar requested in onCreate is hidden, and the drawer provides navigation
		// instead.
		getSupportActionBar().hide();
		getSupportActionBar().setElevation(0);
	}




	private void initScreenSize() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// Fills the point with the default display's width and height in pixels.
		display.getSize(size);
		SCREEN_WIDTH = size.x;
		SCREEN_HEIGHT = size.y;
	}

	/**
	 * Each InterstitialAd instance is built and loaded here, and displayInterstitial calls this
	 * again after showing so that the next call has a fresh ad loading.
	 */
	private void loadInterstitialADS() {
	    // Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getResources().getString(R.string.interstitial_id));
	
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("31913A0992D7286A993D2AA97F6043EB").build();
	
	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	}

	private void loadFrequencyInterstitialADS() {
	    // Create the interstitial.
		frequencyInterstitial = new InterstitialAd(this);
		frequencyInterstitial.setAdUnitId(getResources().getString(R.string.frequency_interstitial_id));
	
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("31913A0992D7286A993D2AA97F6043EB").build();
	
	    // Begin loading your interstitial.
	    frequencyInterstitial.loadAd(adRequest);
	}

	/**
	 * Shows nothing when ads are removed or the ad has not finished loading; nothing is queued for
	 * later, so an unready ad is simply skipped.
	 */
	public void displayInterstitial() {
		if(isADSRemoved()){
			return;
		}
	  if (interstitial.isLoaded()) {
	    interstitial.show();
	    loadInterstitialADS();
	  }
	}
	
	public void displayFrequencyInterstitial() {
		if(isADSRemoved()){
			return;
		}
	  if (frequencyInterstitial.isLoaded()) {
	    frequencyInterstitial.show();
	    loadFrequencyInterstitialADS();
	  }
	}

	public boolean isADSRemoved() {
		
		// Test mode overrides the stored flag and treats ads as removed.
		if(isTestMode()){
			return true;
		}
		
		return isADSRemoved;
	}

	

	/**
	 * The ad attempt runs before the controller switches state, and an exception from either is
	 * printed and swallowed, so a failed transition leaves the current screen in place.
	 */
	public void setState(ViewStateControllerBase.VIEW_STATE state) {
		try {
			tryShowFrequencyADS(state);
			viewStateController.setState(state);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * getLaunchIntentForPackage returns null when the package is not installed; the market: URI
	 * then throws ActivityNotFoundException when no store app handles it, which triggers the web
	 * page fallback.
	 */
	private void goToInstallApp(String appName) {

		// Запустить приложение, если оно установлено. Иначе открыть его страницу
		// в PlayMarket, а если PlayMarket недоступен - в браузере.
		Intent intent = getPackageManager().getLaunchIntentForPackage(appName);
		if (intent != null) {
			startActivity(intent);
		} else {
			try {
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
				} catch (android.content.ActivityNotFoundException anfe) {
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
				} 
		}

	}

	/**
	 * Показать диалог с предложением установить приложение PARKING_APP
	 */
	public void tryShowInstallExamDialog() {
		// The offer appears only when the stored "tests" count is at least 3, the user has not
		// opted out, and the parking app is not installed.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

		if(sharedPreferences.getInt("tests", 0) < 3){
			return;
		}

		boolean offParkingAppInstalExamDialog = sharedPreferences.getBoolean("offParkingAppInstalExamDialog", false);

		if(!offParkingAppInstalExamDialog){
			if(!Tools.isAppInstalled(PARKING_APP)){
				showParkingInstallAppDialog();
			}
		}
	}

	private void showParkingInstallAppDialog() {
		// Layout install_parking_app_dialog_layout must provide yesButton, noButton and
		// dontShowCheckBox, or the findViewById calls below return null.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		dialog.setContentView(R.layout.install_parking_app_dialog_layout);

		dialog.findViewById(R.id.yesButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToInstallApp(PARKING_APP);
				dialog.dismiss();
			}
		});
		
		dialog.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		dialog.show();
		
		// The listener fires on every dismissal (either button, back or outside tap) and reads the
		// checkbox at that moment; commit writes the opt-out synchronously.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				if(((CheckBox)dialog.findViewById(R.id.dontShowCheckBox)).isChecked()){
					SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
					sharedPreferences.edit().putBoolean("offParkingAppInstalExamDialog", true).commit();
				}
			}
		});
		
	}

	
	/**
	 * Only the EXAM, TICKET_EDUCATION and MY_EXEPTIONS states count; the stored "tests" value plus
	 * one is checked, e.g. a stored 4 becomes 5 and 5 % 1 == 0 shows the ad.
	 */
	private void tryShowFrequencyADS(VIEW_STATE state) {
		if(isADSRemoved()){
			return;
		}
		
		if(	state == VIEW_STATE.EXAM || 
			state == VIEW_STATE.TICKET_EDUCATION || 
			state == VIEW_STATE.MY_EXEPTIONS){
			
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
			int testsCount = sharedPreferences.getInt("tests", 0);
			testsCount++;
			
			if(testsCount % ADS_FREQUENCY == 0){
				displayFrequencyInterstitial();
			}
		}
		
		
		
	}

	@Override
	public void onBackPressed() {
		// The activity's default back handling is not called here, so the controller alone decides
		// what back does.
		viewStateController.onBackPressed();
	}

	public List<TicketStatistic> getStatistic() {
		return statistic;
	}
	
	
	/**
	 * Valid indexes are those of the loaded list, 0 to 49 for the default list, and others throw
	 * IndexOutOfBoundsException.
	 */
	public TicketStatistic getStatistic(int index) {
		return statistic.get(index);
	}

	synchronized public Tracker getTracker() {
		return tracker;
	}

	public void showDialogFragment(DialogFragment dialogFragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The dialog is shown with a null tag, so it cannot later be found by tag.
		dialogFragment.show(transaction, null);
	}
	

	@Override
	protected void onStart() {
		// Data is loaded and the splash state set before super.onStart; if super.onStart throws,
		// the activity relaunches itself instead of crashing.
		if(!isDataLoaded){
			loadData();
			setState(VIEW_STATE.SPLASH);
		}
		try{
			super.onStart();
		}catch(Exception exc){
			restartApp();
		}
	}

	private void restartApp() {
		Intent i = new Intent(getBaseContext(), MainActivity.class);
		// CLEAR_TOP makes the relaunch clear activities above an existing MainActivity instance in
		// the task.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	public Object getCommunicationValue(String key) {
		// Returns null for a key that was never set, and also prints the value to standard output.
		Object object = communicationMap.get(key);
		System.out.println("getCommunicationValue: "+object);
		return object;
	}

	public void setCommunicationValue(String key, Object value) {
		communicationMap.put(key, value);
	}

	public List<TicketData> getTickets() {
		return tickets;
	}

	public void loadTickets() {
		TicketsDataParser parser = new TicketsDataParser();
		// The parser reads tickets with this activity as context, and getTickets returns null
		// until this has run.
		tickets = parser.parse(this);
		System.out.println(tickets);
	}

	@SuppressWarnings("unchecked")
	public void loadStatistic() {
		// Builds one TicketStatistic per ticket index 0 to 49, with 0 as the second argument, and
		// passes the list as the third argument of loadObject; the unchecked cast is why the
		// warning is suppressed.
		List<TicketStatistic> tempList = new ArrayList<TicketStatistic>();
		for(int i = 0; i < TICKETS_COUNT; i++){
			tempList.add(new TicketStatistic(i, 0));
		}
		statistic = (List<TicketStatistic>) FileManager.loadObject(this, FileManager.STATISTIC, tempList);
		examingStatistic = (ExamingStatistic) FileManager.loadObject(this, "examing_statistic", new ExamingStatistic());
		
	}

	private void setStatisticToScreenShot(){
		// Needs at least eight loaded statistic entries, and sets the best result of tickets 0 to
		// 7 to 100.
		statistic.get(0).setBestResult(100);	
		statistic.get(1).setBestResult(100);	
		statistic.get(2).setBestResult(100);	
		statistic.get(3).setBestResult(100);	
		statistic.get(4).setBestResult(100);	
		statistic.get(5).setBestResult(100);	
		statistic.get(6).setBestResult(100);	
		statistic.get(7).setBestResult(100);	
	}

	void complain(String message) {
	}

	void alert(String message) {
		// A null neutral-button listener still closes the dialog when OK is pressed.
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	public void loadData() {
		// Order matters only in that isDataLoaded becomes true after all three loads, and the
		// mistakes ticket gets id -1 in the TicketData passed to loadObject.
		loadTickets();
		loadStatistic();
		exeptionsTicket = (TicketData) FileManager.loadObject(this, "exeptions", new TicketData(-1));
		isDataLoaded = true;
	}

	public TicketData getExeptionsTicket() {
		return exeptionsTicket;
	}

	public void addMyExeption(QuestionData data) {
		// Storage is rewritten only when addQuestion returns true, so a rejected add causes no
		// file write.
		if(exeptionsTicket.addQuestion(data, 0)){
			FileManager.saveObject(this, "exeptions", exeptionsTicket);
		}
		
	}

	public void removeMyExeption(QuestionData data) {
		// Saves even when the question was not in the ticket.
		exeptionsTicket.removeQuestion(data);
		FileManager.saveObject(this, "exeptions", exeptionsTicket);
	}
	public boolean isHasMyExeptions() {
		return !exeptionsTicket.isEmpty();
	}

	/**
	 * @param layout - layout для сообщения
	 * @param message - сообщение
	 */
	public void showMessage(int layout, String message) {
		// The given layout must contain messageTextView and closeImageView, otherwise setText or
		// setOnClickListener throws NullPointerException.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		dialog.setContentView(layout);

		TextView messageTextView = dialog.findViewById(R.id.messageTextView);
		messageTextView.setText(message);

		ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
		closeImageView.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();	
			}
		});
		dialog.show();
	}
	
	
	/**
	 * @param strId - id строки сообщения
	 */
	public void showMessage(int strId) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		dialog.setContentView(R.layout.message_layout);

		TextView messageTextView = dialog.findViewById(R.id.messageTextView);
		// strId is a string resource id, so setText resolves it from resources rather than showing
		// the number.
		messageTextView.setText(strId);

		ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
		closeImageView.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();	
			}
		});
		dialog.show();
	}

		/**
		 * Removes every listed question first and writes the file once at the end, rather than
		 * once per question.
		 */
		public void removeMyExeptions(List<QuestionData> list) {
		for (QuestionData questionData : list) {
			exeptionsTicket.removeQuestion(questionData);
		
		}
		FileManager.saveObject(this, "exeptions", exeptionsTicket);	
	}

	public boolean isMainMenuAnimationShowed() {
		return mainMenuAnimationShowed;
	}

	public void setMainMenuAnimationShowed(boolean mainMenuAnimationShowed) {
		this.mainMenuAnimationShowed = mainMenuAnimationShowed;
	}

	public boolean isRemoveADSAvailable() {
		return removeADSAvailable;
	}

	/**
	 * @return Процент выполнения. Всего TICKETS_COUNT билетов по EXAM_SIZE ответов = 100%
	 */
	public int getTicketsProgress() {
		int progress = 0;
		for (TicketStatistic ticketStatistic : statistic) {
			progress+=ticketStatistic.getBestResultAnswers();
		}
		// The float cast keeps the division from truncating to 0; for example 300 best answers
		// give 300 / 1250 = 0.24, times 100, cast down to 24.
		progress = (int)((float)progress/(TICKETS_COUNT * EXAM_SIZE) * 100);
		return progress;
	}

	public int getExamProgress() {
		
		return examingStatistic.getExamProgress();
	}

	public void examFinished(ExamingViewStateData data) {
		// The exam data is added in memory and then written at once, so examing_statistic on disk
		// matches the in-memory object after each exam.
		examingStatistic.addData(data);
		FileManager.saveObject(this, "examing_statistic", examingStatistic);	
	}

	public boolean isAppRated() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to false until saveAppRated commits true.
		return sharedPreferences.getBoolean("isAppRated", false);
	}

	public void saveAppRated() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		sharedPreferences.edit().putBoolean("isAppRated", true).commit();
	}

	/**
	 * Запускает приложение или если его нет, то перенаправяет на страницу этого приложения в PlayMarket.
	 * @param appName
	 */
	public void runAppOrOpenPlayMarket(String appName) {

		// Если PlayMarket недоступен, страница приложения открывается в браузере.
		Intent intent = getPackageManager().getLaunchIntentForPackage(appName);
		if (intent != null) {
			startActivity(intent);
		} else {
			try {
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
				} catch (android.content.ActivityNotFoundException anfe) {
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
				} 
		}

	}

	public void setDrawerLock(boolean lock) {
		if(lock){
			// LOCKED_CLOSED keeps the drawer shut and blocks swipe-open, and UNLOCKED restores
			// normal gestures.
			mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		} else {
			mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		}
	}

	public void hideMenuButton() {
		// Hides the drawer indicator and locks the drawer together; showMenuButton reverses both.
		mNavigationDrawerFragment.getDrawerToggle().setDrawerIndicatorEnabled(false);
		setDrawerLock(true);
	}
	
	public void showMenuButton() {
		mNavigationDrawerFragment.getDrawerToggle().setDrawerIndicatorEnabled(true);
		setDrawerLock(false);
	}

	public void share(){
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// The shared text is the store web link built from this app's own package name.
		shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
		shareIntent.setType("text/plain");
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser_label)));
	}

	public void feedback() {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.support_email) });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		emailIntent.putExtra(Intent.EXTRA_TEXT, "");
		// When no activity can handle the chooser, ActivityNotFoundException is caught and a toast
		// is shown instead.
		try {
		    startActivity(Intent.createChooser(emailIntent,
		            getString(R.string.contact_the_support)));
		} catch (android.content.ActivityNotFoundException ex) {
		    Toast.makeText(MainActivity.this,
		            getString(R.string.there_are_no_email_clients_installed),
		            Toast.LENGTH_SHORT).show();
		}
	}
	
	public boolean isTestMode() {
		// Returns a constant false, so isADSRemoved falls through to the isADSRemoved field.
		return false;
	}
}
