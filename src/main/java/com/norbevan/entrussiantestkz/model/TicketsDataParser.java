/*
 * Loads the whole tickets asset as one string, parses it as JSON and builds one TicketData per
 * outer element, numbered by its position. Each question needs the question, answers and right
 * fields. Any read or format error becomes an IllegalStateException.
 */
package com.norbevan.entrussiantestkz.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the tickets from assets/tickets.json: an array of tickets, each an array of questions.
 */
public class TicketsDataParser {

	public List<TicketData> parse(Context context) {
		List<TicketData> tickets = new ArrayList<TicketData>();
		try (Scanner scanner = new Scanner(context.getAssets().open("tickets.json"), "UTF-8")) {
			// The \A delimiter matches only at the start of the input, so next() returns the whole
			// stream as one token.
			JSONArray ticketsArray = new JSONArray(scanner.useDelimiter("\\A").next());
			for (int i = 0; i < ticketsArray.length(); i++) {
				TicketData ticket = new TicketData(i);
				JSONArray questions = ticketsArray.getJSONArray(i);
				for (int j = 0; j < questions.length(); j++) {
					JSONObject question = questions.getJSONObject(j);
					JSONArray answersArray = question.getJSONArray("answers");
					List<String> answers = new ArrayList<String>();
					for (int k = 0; k < answersArray.length(); k++) {
						answers.add(answersArray.getString(k));
					}
					// Appending at the current size keeps the file's order; a question equal to an
					// earlier one in the same ticket is dropped by addQuestion.
					ticket.addQuestion(new QuestionData(question.getString("question"), answers, question.getInt("right")), ticket.getSize());
				}
				tickets.add(ticket);
			}
		} catch (IOException | JSONException e) {
			// Wrapped in an unchecked exception, so callers of parse need no try block.
			throw new IllegalStateException("tickets.json can't be read", e);
		}
		return tickets;
	}
}
