/*
 * Two static helpers: one writes a message to logcat at info level under the given tag, and the
 * other shows it as a short toast in the given context.
 */
package com.zennolio.android.message.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtils {

	public static void printWithLogCat(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void toastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
