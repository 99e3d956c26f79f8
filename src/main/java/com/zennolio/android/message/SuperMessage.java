/*
 * Application subclass that holds process-wide statics: the app context, the DBHelper instance,
 * the input method manager and six string arrays loaded from resources. onCreate fills all of them
 * before any activity starts, so readers such as MainActivity see non-null values. The static
 * block initializes the ad SDK when the class loads, before onCreate runs.
 */
package com.zennolio.android.message;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zennolio.android.message.db.DBHelper;

import net.youmi.android.AdManager;

public class SuperMessage extends Application {
	//Application
	public static Context mContext = null;
	public static DBHelper mDBHelper = null;
	public static InputMethodManager inputMethodMgr;
	
	//All message
	public static String[] festivalArray_zh = null;
	public static String[] festivalArray_en = null;
	public static String[] blessArray_zh = null;
	public static String[] blessArray_en = null;
	public static String[] funnyArray_zh = null;
	public static String[] funnyArray_en = null;
	
	static {
		//初始化广告SDK
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
	}

	@Override
	public void onCreate() {
		mContext = getApplicationContext();
		mDBHelper = DBHelper.getInstance(mContext);
		inputMethodMgr = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The arrays load last, after the context and database helper are ready.
		initArray();
	}

	private void initArray() {
		// Each *_1 resource fills a _zh field and each *_2 resource fills an _en field.
		festivalArray_zh = getResources().getStringArray(R.array.festival_array_1);
		festivalArray_en = getResources().getStringArray(R.array.festival_array_2);
		blessArray_zh = getResources().getStringArray(R.array.bless_array_1);
		blessArray_en = getResources().getStringArray(R.array.bless_array_2);
		funnyArray_zh = getResources().getStringArray(R.array.funny_array_1);
		funnyArray_en = getResources().getStringArray(R.array.funny_array_2);
	}	
}
