// Stand-in for the B4A runtime's Msgbox: the dialog that Msgbox and ProgressDialogShow open.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visibleDialog;
	public static Dialog progressDialog;

	/** Closes the dialogs an activity leaves open when it pauses. */
	public static void dismiss(boolean includeProgressDialog) {
		isDismissing = true;
		if (visibleDialog != null && visibleDialog.isShowing())
			visibleDialog.dismiss();
		visibleDialog = null;
		if (includeProgressDialog && progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		if (includeProgressDialog)
			progressDialog = null;
	}
}
