/*
 * Writes and reads single serialized objects to named files in the app's private storage. A save
 * replaces the file's content, and a load falls back to a default given by the caller.
 */
package com.norbevan.entrussiantestkz.model;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps objects in the app's private files by Java serialization.
 */
public class FileManager {

	public static final String STATISTIC = "statistic";

	public static void saveObject(Context context, String fileName, Object object) {
		// try-with-resources closes the stream even when writing fails; an IOException only prints
		// its trace, so the caller gets no signal.
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
			out.writeObject(object);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the saved object, or defaultValue when there is none or it can't be read
	 */
	public static Object loadObject(Context context, String fileName, Object defaultValue) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			// A missing file also lands here, since openFileInput throws FileNotFoundException,
			// which is an IOException.
			return defaultValue;
		}
	}
}
