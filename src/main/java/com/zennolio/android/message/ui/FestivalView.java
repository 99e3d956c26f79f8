/*
 * Fills the festival list view with the given category names, through an adapter bound to the
 * festival table.
 */
package com.zennolio.android.message.ui;

import android.app.Activity;
import android.widget.ListView;

import com.zennolio.android.message.R;
import com.zennolio.android.message.adapter.ListClassfyAdapter;
import com.zennolio.android.message.db.DBInfo;

public class FestivalView {
	private Activity mActivity = null;
	private ListView listFestival = null;
	private String[] mStrings = null;

	/**
	 * The list is wired at once, so the activity's layout must already contain lv_festival, or
	 * setAdapter throws on null.
	 */
	public FestivalView(Activity activity, String[] string) {
		mActivity = activity;
		mStrings = string;
		initViews();
	}

	private void initViews() {
		listFestival = mActivity.findViewById(R.id.lv_festival);
		ListClassfyAdapter mListClassfyAdapter = new ListClassfyAdapter(
				mActivity, mStrings, DBInfo.TABLE_FESTIVAL);
		listFestival.setAdapter(mListClassfyAdapter);

	}

}
