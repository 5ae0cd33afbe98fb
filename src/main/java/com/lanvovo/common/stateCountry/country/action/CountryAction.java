package com.lanvovo.common.stateCountry.country.action;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Puts the lists the profile forms choose from into the request: "countryList" (the names of
 * the countries) and "stateList" (the states listed in states.txt).
 */
public class CountryAction {

	public void execute(HttpServletRequest request) throws IOException {
		List<String> countries = new ArrayList<String>();
		for (String code : Locale.getISOCountries()) {
			countries.add(new Locale("", code).getDisplayCountry(Locale.ENGLISH));
		}
		Collections.sort(countries);
		List<String> states = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(CountryAction.class.getResourceAsStream("/states.txt"), StandardCharsets.UTF_8));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				states.add(line);
			}
		} finally {
			reader.close();
		}
		request.setAttribute("countryList", countries);
		request.setAttribute("stateList", states);
	}
}
