/*
 * Checks that the welcome screen starts LocationService and that the service, run with the system
 * property stub.location set to a position, stores that position in the locationMsg preferences.
 * The stored value keeps latitude and longitude but not the city name the property carried.
 */
package com.ixvetor.jszx.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.AppWecome;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LocationServiceTest extends ServerSupport {

	@Test
	public void serviceStartedByTheWelcomeScreenKeepsThePosition() {
		System.setProperty("stub.location", "31.23,121.47,上海市");
		try {
			Robolectric.buildActivity(AppWecome.class).setup();
			Intent started = shadowOf(app).getNextStartedService();
			// The welcome screen may start other services first, so started intents are taken one
			// at a time until LocationService's intent turns up.
			while (!LocationService.class.getName().equals(started.getComponent().getClassName())) {
				started = shadowOf(app).getNextStartedService();
			}
			// The service is built from the intent the welcome screen started, so it sees whatever
			// extras that screen put in it.
			Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
			assertEquals("location=31.23,121.47", waitFor(() -> app.getSharedPreferences("locationMsg", Context.MODE_PRIVATE).getString("location", null)));
		} finally {
			// The property is cleared even on failure, so later tests in the same JVM run without
			// a fixed position.
			System.clearProperty("stub.location");
		}
	}
}
