/*
 * A side navigation drawer whose entries each close the drawer and then ask the controller to
 * switch screen state, share, or open another app. The view references are found in onCreateView,
 * and the click listeners are attached in onActivityCreated. Every listener closes the drawer
 * through mDrawerLayout and mFragmentContainerView, which only setUp assigns, so the host must
 * call setUp before any entry can be clicked. setUp also creates the ActionBarDrawerToggle that
 * links the drawer to the action bar home button, refreshes the options menu on open or close, and
 * handles home taps through onOptionsItemSelected.
 */
package com.norbevan.entrussiantestkz.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;

import com.norbevan.entrussiantestkz.MainActivity;
import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;
import com.norbevan.entrussiantestkz.view.base.CustomDrawerLayout;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

public class NavigationDrawerFragment extends BaseFragment {

    /**
     * Links the drawer to the action bar home button; null until setUp runs.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    private CustomDrawerLayout mDrawerLayout;
    /**
     * The drawer's own view inside the activity, looked up by id in setUp and used for every open,
     * close and state check.
     */
    private View mFragmentContainerView;
    private View mDrawerView;
    private TextView homeTextView;
    private TextView examTextView;
    private TextView ticketsTextView;
    private TextView myExeptionsTextView;
    private TextView shareTextView;
    private TextView removeADSTextView;
    private View carDataExpertContainer;

    private View parkingContainer;

    private TextView privacyPolicyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the returned view itself.
        mDrawerView = inflater.inflate(R.layout.light_navigation_drawer_layout, container, false);

        homeTextView = mDrawerView.findViewById(R.id.homeTextView);
        examTextView = mDrawerView.findViewById(R.id.examTextView);
        ticketsTextView = mDrawerView.findViewById(R.id.ticketsTextView);
        myExeptionsTextView = mDrawerView.findViewById(R.id.myExeptionsTextView);
        shareTextView = mDrawerView.findViewById(R.id.shareTextView);
        removeADSTextView = mDrawerView.findViewById(R.id.removeADSTextView);
        carDataExpertContainer = mDrawerView.findViewById(R.id.carDataExpertContainer);
        parkingContainer = mDrawerView.findViewById(R.id.parkingContainer);
        privacyPolicyTextView = mDrawerView.findViewById(R.id.privacyPolicyTextView);
        return mDrawerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed for this fragment's onOptionsItemSelected to receive home button taps.
        setHasOptionsMenu(true);
        addListeners();
    }

    private void addListeners() {
        homeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The home entry only closes the drawer and leaves the current screen unchanged.
                mDrawerLayout.closeDrawer(mFragmentContainerView);
            }
        });

        examTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                controller.setState(ViewStateControllerBase.VIEW_STATE.EXAM);
            }
        });

        ticketsTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                controller.setState(ViewStateControllerBase.VIEW_STATE.TICKETS);
            }
        });

        myExeptionsTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                controller.setState(ViewStateControllerBase.VIEW_STATE.MY_EXEPTIONS);
            }
        });

        shareTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                controller.share();
            }
        });

        removeADSTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                controller.setState(ViewStateControllerBase.VIEW_STATE.ABOUT);
            }
        });

        carDataExpertContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                controller.runAppOrOpenPlayMarket(MainActivity.PDD_EXAM_APP);
            }
        });
        parkingContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                controller.runAppOrOpenPlayMarket(MainActivity.PARKING_APP);
            }
        });
        privacyPolicyTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                controller.setState(ViewStateControllerBase.VIEW_STATE.PRIVACY_POLICY);
            }
        });
    }

    public boolean isDrawerOpen() {
        // Returns false before setUp has run instead of failing on the null layout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Requires the fragment to be attached, since getActivity is used, and fragmentId to exist in
     * the activity's layout; both drawer fields are set here and nowhere else.
     */
    public void setUp(int fragmentId, CustomDrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = controller.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(),
                mDrawerLayout,
                R.string.app_name,
                R.string.app_name
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Drawer callbacks can arrive after the fragment is detached, when getActivity
                // would return null, so they stop early.
                if (!isAdded()) {
                    return;
                }

                // Makes the activity rebuild its options menu for the drawer's new open or closed
                // state.
                getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                getActivity().supportInvalidateOptionsMenu();
            }
        };

        // syncState is posted to run on a later pass of the message queue, so the home indicator
        // matches the drawer's state once the layout has been set up.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // Registers the toggle as the drawer listener, replacing any listener set before; this is
        // how the open and close callbacks above get called.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return mDrawerToggle;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home taps by opening or closing the drawer; any other item falls
        // through to the default handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
