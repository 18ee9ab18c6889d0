/*
 * Dialog button listener that keeps a reference to the main activity; a click on any button runs
 * no code here.
 */
package unnamed;

import android.content.DialogInterface;

import com.syvetix.fragments.FragmentMainActivity;

public class DialogClickListener implements DialogInterface.OnClickListener {

	final FragmentMainActivity activity;

	public DialogClickListener(FragmentMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
