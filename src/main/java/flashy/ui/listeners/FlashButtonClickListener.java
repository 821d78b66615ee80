/*
 * Cycles the main activity's flash image on each tap; index 0 means off.
 */
package flashy.ui.listeners;

import android.view.View;

import com.bellatia.flashylighty.MainActivity;

public class FlashButtonClickListener implements View.OnClickListener
{

	public MainActivity activity;

	public FlashButtonClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Modulo wraps the last index back to 0, e.g. with five images 4 becomes 0.
		activity.colorIndex = (activity.colorIndex + 1) % activity.flashImages.length;
		activity.flashButton.setImageResource(activity.flashImages[activity.colorIndex]);
		activity.flashOn = activity.colorIndex != 0;
	}
}
