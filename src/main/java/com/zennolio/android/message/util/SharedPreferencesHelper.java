/*
 * Keeps one lazily created instance over a private preferences file named "SharedPreferences",
 * opened with SuperMessage.mContext, which must be set before the first getInstance call. Values
 * are plain strings read and written by key.
 */
package com.zennolio.android.message.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennolio.android.message.SuperMessage;

public class SharedPreferencesHelper {
	private static SharedPreferencesHelper mSharedPreferencesHelper = null;
	private Context mContext = null;
	private SharedPreferences mSharedPreferences = null;
	private SharedPreferences.Editor mEditor = null;
	public static final String version = "version";
	
	private SharedPreferencesHelper(){
		mContext = SuperMessage.mContext;
		mSharedPreferences = mContext.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
	}
	public static SharedPreferencesHelper getInstance(){
		if(mSharedPreferencesHelper == null){
			mSharedPreferencesHelper = new SharedPreferencesHelper();
		}	
		return mSharedPreferencesHelper;
	}
	
	public String getStringValue(String keyName){
		String value = "";
		// Reopens the preferences if the handle is null.
		if(mSharedPreferences == null){
			mSharedPreferences = mContext.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
		}
		// A missing key yields an empty string.
		value = mSharedPreferences.getString(keyName, "");
		return value;
	}
	
	public void setStringValue(String keyName, String value){
		if(mSharedPreferences == null){
			mSharedPreferences = mContext.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
		}
		mEditor = mSharedPreferences.edit();
		mEditor.putString(keyName, value);
		// commit writes synchronously, so the value is stored before this method returns.
		mEditor.commit();
	}
}
