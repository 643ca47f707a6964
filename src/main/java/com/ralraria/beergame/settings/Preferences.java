package com.ralraria.beergame.settings;

import android.content.SharedPreferences;

import com.ralraria.beergame.BeerGameApplication;

/**
 * Класс настроек пользователя
 */
public class Preferences {
	
	public static String getSetting(String key) {
		SharedPreferences settings = BeerGameApplication.getContext().getSharedPreferences("settings", 0);
		
		return settings.getString(key, null);
	}
	
	public static void putSetting(String key, String value) {
		SharedPreferences settings = BeerGameApplication.getContext().getSharedPreferences("settings", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
}
