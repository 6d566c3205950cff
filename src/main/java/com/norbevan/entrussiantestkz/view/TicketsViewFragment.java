/*
 * Lists every ticket with its number from 1 and its best percentage from the activity's
 * statistics. A tap hands the matching TicketData to the session screen through the communication
 * value, then switches state.
 */
package com.norbevan.entrussiantestkz.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norbevan.entrussiantestkz.R;
import com.norbevan.entrussiantestkz.model.TicketData;
import com.norbevan.entrussiantestkz.view.base.BaseFragment;
import com.norbevan.entrussiantestkz.viewcontroller.ViewStateControllerBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The tickets with their best results; a picked one is studied.
 */
public class TicketsViewFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.tickets_layout, null);
		return view;
	}

	@Override
	protected void init() {
		controller.getSupportActionBar().setTitle(R.string.tickets);
		List<String> items = new ArrayList<String>();
		for (TicketData ticket : controller.getTickets()) {
			// Items are added in getTickets order, so a list position is also the ticket's
			// position there, which the click handler relies on.
			items.add(getString(R.string.ticket_item, ticket.getIndex() + 1, controller.getStatistic(ticket.getIndex()).getBestResult()));
		}
		ListView ticketsListView = view.findViewById(R.id.ticketsListView);
		// The activity serves as the context, and each item is a plain string formatted from
		// ticket_item.
		ticketsListView.setAdapter(new ArrayAdapter<String>(controller, android.R.layout.simple_list_item_1, items));
		ticketsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// Must be set before setState, because the new session fragment reads it in
				// createTicketData.
				controller.setCommunicationValue("ticketData", controller.getTickets().get(position));
				controller.setState(ViewStateControllerBase.VIEW_STATE.TICKET_EDUCATION);
			}
		});
	}
}
