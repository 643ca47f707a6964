/*
 * Reads and writes string values in the private shared-preferences file named settings, opened
 * through the application context on each call.
 */
package com.ralraria.beergame.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralraria.beergame.BeerGameApplication;

/**
 * Класс настроек пользователя
 */
public class Preferences {
	
	/**
	 * Returns null when the key has never been stored.
	 */
	public static String getSetting(String key) {
		SharedPreferences settings = BeerGameApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
		
		return settings.getString(key, null);
	}
	
	public static void putSetting(String key, String value) {
		SharedPreferences settings = BeerGameApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously before returning; its success result is ignored.
		editor.commit();
	}
	
}
