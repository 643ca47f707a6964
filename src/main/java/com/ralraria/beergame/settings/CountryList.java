package com.ralraria.beergame.settings;

import com.ralraria.beergame.BeerGameApplication;
import com.ralraria.beergame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Класс списка стран
 */
public class CountryList {

	private static List countries = new ArrayList();
	
	public static String selectedCountry = null;
	
	static {
		// Заполняем общий список
		countries.addAll(Arrays.asList(BeerGameApplication.getContext().getResources().getStringArray(R.array.countries)));
		
		// Если сохранено число, а не название страны, выбираем все страны
		String area = Preferences.getSetting("flag");
		
		try {
			if (area != null) {
				Integer.parseInt(area);
				area = BeerGameApplication.getContext().getString(R.string.country_all);
			}
		}
		catch (NumberFormatException nfe) {}
		
		selectedCountry = (area != null) ? area : BeerGameApplication.getContext().getString(R.string.country_all);
	}
	
	//
	// Функция выбора следующей страны из списка
	//
	public static String nextCountry() {
		for (int i = 0; i < countries.size(); i++) {
			String item = (String) countries.get(i);
			
			if (item.equals(selectedCountry)) {
				// Последний элемент? Начнем заново
				if (i == countries.size() - 1) {
					return (String) countries.get(0);
				}
				
				// Возвращаем следующий элемент
				return (String) countries.get(i + 1);
			}
		}
		
		return selectedCountry;
	}

	//
	// Функция выбора предыдущей страны из списка
	//
	public static String previousCountry() {
		for (int i = 0; i < countries.size(); i++) {
			String item = (String) countries.get(i);
			
			if (item.equals(selectedCountry)) {
				// Первый элемент? Начнем с конца списка
				if (i == 0) {
					return (String) countries.get(countries.size() - 1);
				}
				
				// Возвращаем предыдущий элемент
				return (String) countries.get(i - 1);
			}
		}
		
		return selectedCountry;
	}
	
}
