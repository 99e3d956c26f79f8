/*
 * Fills the funny list view with the given category names, through an adapter bound to the funny
 * table.
 */
package com.zennolio.android.message.ui;

import android.app.Activity;
import android.widget.ListView;

import com.zennolio.android.message.R;
import com.zennolio.android.message.adapter.ListClassfyAdapter;
import com.zennolio.android.message.db.DBInfo;

public class FunnyView {
	private ListView listFunny = null;
	private String[] mStrings = null;
	private Activity mActivity;

	/**
	 * The list is wired at once, so the activity's layout must already hold lv_funny, or
	 * setAdapter throws on null.
	 */
	public FunnyView(Activity activity, String[] string) {
		mActivity = activity;
		mStrings = string;
		initViews();
	}

	private void initViews() {
		listFunny = mActivity.findViewById(R.id.lv_funny);
		ListClassfyAdapter mListClassfyAdapter = new ListClassfyAdapter(
				mActivity, mStrings, DBInfo.TABLE_FUNNY);
		listFunny.setAdapter(mListClassfyAdapter);

	}
}
