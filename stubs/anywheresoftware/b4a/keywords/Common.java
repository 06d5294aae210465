// Stand-in for the B4A runtime's Common: the keywords (Sleep, StartActivity, Msgbox, sizes, formats) that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final File File = null;
	public static final Regex Regex = null;
	public static final Bit Bit = null;
	public static final DateTime DateTime = null;
	public static final KeyCodes KeyCodes = null;
	public static final Gravity Gravity = null;
	public static final Colors Colors = null;
	public static final TypefaceWrapper Typeface = null;
	public static final B4AApplication Application = null;

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void LogImpl(String logId, String message, int color) {
		// This stub logs only the message, at info level under the tag "B4A", and ignores logId
		// and color, while B4A's LogColor shows that colour in its IDE log.
		Log.i("B4A", message);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BALayout.getDeviceScale());
	}

	/** A percentage of the current activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		BA a = ba.getActivityBA();
		int w = a != null && a.vg.getWidth() > 0 ? a.vg.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		return (int) (w * percent / 100);
	}

	/** A percentage of the current activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		BA a = ba.getActivityBA();
		int h = a != null && a.vg.getHeight() > 0 ? a.vg.getHeight() : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		return (int) (h * percent / 100);
	}

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static double Floor(double n) {
		return Math.floor(n);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Logarithm(double number, double base) {
		return Math.log(number) / Math.log(base);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		// Grouping is off here, so 12345.6789 with 0 integers and 2 fractions gives "12345.68",
		// while B4A's NumberFormat groups digits and gives "12,345.68".
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, false);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(BA.cul));
		f.setRoundingMode(RoundingMode.HALF_UP);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	/** The view (or object) that raised the event now running. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	/** Resumes the sub after the given milliseconds on the main thread. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/** Starts an activity given as a module class, an Intent or a module name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent;
		if (activity instanceof Intent) {
			intent = (Intent) activity;
		} else {
			Class<?> cls = activity instanceof Class ? (Class<?>) activity
					: Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
			intent = new Intent(BA.applicationContext, cls);
		}
		Context context = currentActivity(ba);
		if (context == null) {
			context = BA.applicationContext;
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	static Activity currentActivity(BA ba) {
		BA a = ba.getActivityBA();
		return a == null ? null : a.activity;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows a message dialog with an OK button; the code goes on while it shows. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Activity a = currentActivity(ba);
		if (a == null || a.isFinishing())
			return;
		// Unlike B4A's Msgbox, which is modal and waits for the user to close it, this returns at
		// once.
		Msgbox.visibleDialog = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		Activity a = currentActivity(ba);
		if (a == null || a.isFinishing())
			return;
		ProgressDialog d = new ProgressDialog(a);
		d.setMessage(text);
		// The Back key cannot close this dialog in this stub, while B4A's ProgressDialogShow lets
		// the user remove it with Back.
		d.setCancelable(false);
		d.show();
		Msgbox.progressDialog = d;
	}

	public static void ProgressDialogHide() {
		if (Msgbox.progressDialog != null && Msgbox.progressDialog.isShowing())
			Msgbox.progressDialog.dismiss();
		Msgbox.progressDialog = null;
	}
}
