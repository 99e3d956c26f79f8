/*
 * Static helpers that read message data and app version info through SuperMessage.mContext, which
 * must be set before any call. Table names select an English-name array or a DBManager query whose
 * list is copied into an array. Version lookups read this package's info and log a failed lookup,
 * returning a fallback.
 */
package com.zennolio.android.message.util;

import android.content.pm.PackageManager;

import com.zennolio.android.message.SuperMessage;
import com.zennolio.android.message.db.DBInfo;
import com.zennolio.android.message.db.DBManager;
import com.zennolio.android.message.entity.Message;

public class MessageUtil {
	
	private static final String tag = "MessageUtil";
	private static final String packageName = "com.zennolio.android.message";

	/**
	 * Returns null when tableName matches none of the three tables; index must lie inside the
	 * chosen array.
	 */
	public static String getPingyin(String tableName, int index){
		String pingyin = null;
		if(DBInfo.TABLE_BLESS.equals(tableName))
			pingyin = SuperMessage.blessArray_en[index];
		else if(DBInfo.TABLE_FESTIVAL.equals(tableName))
			pingyin = SuperMessage.festivalArray_en[index];
		else if(DBInfo.TABLE_FUNNY.equals(tableName))
			pingyin = SuperMessage.funnyArray_en[index];	
		return pingyin;
	}
	
	public static String[] queryMessage(String tableName, String fieldName){
		String[] messages = null;
		// Null or blank arguments show a toast and return null without querying.
		if(tableName == null || tableName.trim().length() <= 0
				|| fieldName == null || fieldName.trim().length() <= 0){
				LogUtils.toastMessage(SuperMessage.mContext, "查询信息失败,请重试");
		}else{
			Message mMessage = DBManager.getInstance().getMessage(tableName, fieldName);
			// An empty list still returns an empty array after the toast; only a null result
			// returns null.
			if(mMessage == null || mMessage.listMessages.size() <= 0)
				LogUtils.toastMessage(SuperMessage.mContext, "载入信息失败,请重试");
			if(mMessage != null){
				messages = new String[mMessage.listMessages.size()];
				messages = mMessage.listMessages.toArray(messages);
			}
		}
		return messages;
	}
	
	public static int getVerCode(){
		// Stays -1 if the package is not found.
		int verCode = -1;
		try{
			verCode = SuperMessage.mContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}catch(PackageManager.NameNotFoundException e){
			LogUtils.printWithLogCat(tag, e.getMessage());
		}
		return verCode;
	}
	
	public static String getVerName(){
		// Stays an empty string if the package is not found.
		String verName = "";
		try{
			verName = SuperMessage.mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
		}catch(PackageManager.NameNotFoundException e){
			LogUtils.printWithLogCat(tag, e.getMessage());
		}
		return verName;
	}
}
