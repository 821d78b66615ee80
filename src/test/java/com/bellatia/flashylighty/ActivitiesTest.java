/*
 * Robolectric tests that drive the activities through real clicks: tapping the flash button cycles
 * images and the on flag, the root dialog's positive button finishes the app, and the hidden login
 * activity rejects credentials with a toast.
 */
package com.bellatia.flashylighty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.scottyab.rootbeer.RootBeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest
{

	@Test
	public void startsOffAndEachTapShowsTheNextLight()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.flashlight_off, shadowOf(activity.flashButton.getDrawable()).getCreatedFromResId());
		// Expected image after each successive tap; six taps pass purple, off and back to yellow
		// to cover the wrap.
		int[] lights = {R.drawable.flashlight_yellow, R.drawable.flashlight_blue, R.drawable.flashlight_green,
			R.drawable.flashlight_purple, R.drawable.flashlight_off, R.drawable.flashlight_yellow};
		for (int light : lights)
		{
			activity.flashButton.performClick();
			assertEquals(light, shadowOf(activity.flashButton.getDrawable()).getCreatedFromResId());
			// flashOn must be false exactly when the off image shows.
			assertEquals(light != R.drawable.flashlight_off, activity.flashOn);
		}
	}

	@Test
	public void rootDialogYesClosesTheApp()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Whether the dialog appears depends on the runtime's own root check, so an unrooted
		// environment only verifies that none is shown.
		if (!new RootBeer(activity).isRooted())
		{
			assertNull(dialog);
			return;
		}
		assertTrue(dialog.isShowing());
		assertEquals("Root detected", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-thread work so the click's effect has finished before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hiddenLoginRejectsWrongCredentials() throws Exception
	{
		SuperSekretActivity activity = Robolectric.buildActivity(SuperSekretActivity.class).setup().get();
		// Confirms the manifest declares this activity exported.
		assertTrue(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).exported);
		String[][] tries = {{"admin", "hunter2"}, {"xYzKiRiToxYz", "wrong"}, {"", ""}};
		for (int i = 0; i < tries.length; i++)
		{
			activity.usernameField.setText(tries[i][0]);
			activity.passwordField.setText(tries[i][1]);
			activity.loginButton.performClick();
			// The toast count accumulates across attempts, so the third try expects 3.
			assertEquals(i + 1, ShadowToast.shownToastCount());
			assertEquals("Authentication Failed Successfully ;)", ShadowToast.getTextOfLatestToast());
			// No attempt may open a dialog.
			assertNull(ShadowDialog.getLatestDialog());
		}
	}
}
