/*
 * Finishes the activity on any button of the dialog it listens to; which button was pressed is
 * ignored.
 */
package flashy.ui.listeners;

import android.content.DialogInterface;

import com.bellatia.flashylighty.MainActivity;

public class RootDialogClickListener implements DialogInterface.OnClickListener
{

	public MainActivity activity;

	public RootDialogClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
