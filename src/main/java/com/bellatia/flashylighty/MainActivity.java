/*
 * Sets up the main screen. The flashylighty native library is loaded once, when the class is first
 * initialised. If RootBeer reports a rooted device, a dialog that cannot be cancelled is shown.
 * Clicks on the flash button then go to a listener that is given this activity.
 */
package com.bellatia.flashylighty;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.scottyab.rootbeer.RootBeer;

public class MainActivity extends AppCompatActivity
{

	static
	{
		System.loadLibrary("flashylighty");
	}

	public native int specialK(int ethanHuntContext);
	public native int gimmie(int water, String hydration);
	
	public ImageButton flashButton;
	
	/**
	 * Drawable ids for the button images: index 0 is the off image and indexes 1 to 4 are the
	 * coloured images.
	 */
	public int[] flashImages = {
		R.drawable.flashlight_off,
		R.drawable.flashlight_yellow,
		R.drawable.flashlight_blue,
		R.drawable.flashlight_green,
		R.drawable.flashlight_purple
	};
	public boolean flashOn = true;
	public int colorIndex = 0;
	public int modeIndex = 0;
	public long startTime = 0, lastTime = 0, elapsedTime = 0;
	public double brightness = 0;
	public MainActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Keeps a reference to this activity for code that is handed the activity.
		activity = this;

		if(new RootBeer(this).isRooted())
		{
			AlertDialog.Builder rootDialog = new AlertDialog.Builder(this);
			rootDialog.setTitle("Root detected");
			rootDialog.setMessage("You doing bad things?");
			rootDialog.setCancelable(false);
			rootDialog.setPositiveButton("Yes", new flashy.ui.listeners.RootDialogClickListener(this));
			rootDialog.create().show();
		}

		flashButton = findViewById(R.id.btnFlash);
		flashButton.setOnClickListener(new flashy.ui.listeners.FlashButtonClickListener(this));
	}
}
