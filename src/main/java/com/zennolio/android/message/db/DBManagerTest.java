package com.zennolio.android.message.db;

import android.test.AndroidTestCase;

import com.zennolio.android.message.entity.Message;
import com.zennolio.android.message.util.LogUtils;

public class DBManagerTest extends AndroidTestCase {
	private static final String tag = "junit";

	/**
	 * Only logs the bless table's kangfu column. With no assertion, any result that doesn't throw
	 * passes.
	 */
	public void testGetMessage() {
		String kangfu = DBInfo.BLESS_KANGFU;
		Message temp = DBManager.getInstence()
				.getMessage(DBInfo.TABLE_BLESS, kangfu);
		LogUtils.printWithLogCat(tag, temp.toString());
	}

}
