/*
 * Checks whether another app is installed by asking the running activity's package manager for
 * that package's info.
 */
package com.norbevan.entrussiantestkz;

import android.content.pm.PackageManager;

public class Tools {

	/**
	 * @param packageName - пакет приложения
	 * @return установлено ли приложение на устройстве
	 */
	public static boolean isAppInstalled(String packageName) {
		try {
			// The lookup throws NameNotFoundException for an unknown package, so the exception,
			// not a return value, means the app is missing.
			MainActivity.getInstance().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
