/*
 * Fills the bless list view with the given category names, through an adapter bound to the bless
 * table.
 */
package com.zennolio.android.message.ui;

import android.app.Activity;
import android.widget.ListView;

import com.zennolio.android.message.R;
import com.zennolio.android.message.adapter.ListClassfyAdapter;
import com.zennolio.android.message.db.DBInfo;

public class BlessView {
	private Activity mActivity = null;
	private ListView listBless = null;
	private String[] mStrings = null;

	/**
	 * The list is wired at once, so the activity's layout must already hold lv_bless, or
	 * setAdapter throws on null.
	 */
	public BlessView(Activity activity, String[] strings) {
		mActivity = activity;
		mStrings = strings;
		initViews();
	}

	private void initViews() {
		listBless = mActivity.findViewById(R.id.lv_bless);
		ListClassfyAdapter mListClassfyAdapter = new ListClassfyAdapter(
				mActivity, mStrings, DBInfo.TABLE_BLESS);
		listBless.setAdapter(mListClassfyAdapter);
	}
}
