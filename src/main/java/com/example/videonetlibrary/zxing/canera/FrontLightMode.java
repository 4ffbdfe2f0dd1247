/*
 * Reads the saved front light setting as a mode, defaulting to OFF.
 */
package com.example.videonetlibrary.zxing.canera;

import android.content.SharedPreferences;

public enum FrontLightMode {

	ON, AUTO, OFF;

	private static FrontLightMode parse(String modeString) {
		// A stored name that matches no constant makes valueOf throw IllegalArgumentException.
		return modeString == null ? OFF : valueOf(modeString);
	}

	public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
		return parse(sharedPrefs.getString("preferences_front_light_mode", OFF.toString()));
	}

}
