package com.google.android.gms.analytics;

/**
 * Stand-in for Google Analytics' Tracker: the app only holds it.
 */
public class Tracker {
}
