/*
 * Reflection helpers for tests. reset calls setStatic for each singleton field and each
 * MainActivity flag, so a later call to getInstance or a later activity starts from scratch
 * instead of reusing objects bound to the previous test's context.
 */
package com.zennolio.android.message;

import java.lang.reflect.Field;

import com.zennolio.android.message.db.DBHelper;
import com.zennolio.android.message.db.DBManager;
import com.zennolio.android.message.ui.PageSwitchControl;
import com.zennolio.android.message.util.SharedPreferencesHelper;

/**
 * Clears the statics that outlive a test, so that the next test's app builds them afresh.
 */
public class FreshApp {

	public static void reset() throws Exception {
		setStatic(PageSwitchControl.class, "mPageSwitchControl", null);
		setStatic(DBManager.class, "mDBManager", null);
		setStatic(DBHelper.class, "mDBHelper", null);
		setStatic(SharedPreferencesHelper.class, "mSharedPreferencesHelper", null);
		setStatic(MainActivity.class, "isExit", false);
		setStatic(MainActivity.class, "hasTask", false);
	}

	/**
	 * getDeclaredField sees only fields declared on owner itself, not inherited ones, and throws
	 * NoSuchFieldException for a wrong name. set(null, value) works only for static fields, and a
	 * Boolean value is unboxed into a boolean field.
	 */
	public static void setStatic(Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
