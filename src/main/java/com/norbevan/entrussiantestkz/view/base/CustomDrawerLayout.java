/*
 * Inherits all behavior from DrawerLayout; the two-argument constructor is the one layout
 * inflation calls.
 */
package com.norbevan.entrussiantestkz.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer layout of light_activity_main.
 */
public class CustomDrawerLayout extends DrawerLayout {

	public CustomDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
