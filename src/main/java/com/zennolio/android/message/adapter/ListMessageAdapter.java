/*
 * Backs a list of message strings. Each row is inflated from message_item the first time, or
 * reused from convertView with its holder kept in the tag, and shows one string. Tapping a row's
 * text posts that string to the hosting MainActivity's handler. The constructor casts its Context
 * to MainActivity, so the adapter only works when built with that activity.
 */
package com.zennolio.android.message.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennolio.android.message.MainActivity;
import com.zennolio.android.message.R;

public class ListMessageAdapter extends BaseAdapter {
	private MainActivity mActivity = null;
	private String[] mStrings = null;
	private LayoutInflater mInflater;

	public ListMessageAdapter(Context mContext, String[] mStrings) {
		this.mStrings = mStrings;
		// The cast throws ClassCastException for any Context that is not a MainActivity, so the
		// adapter must be built with the activity itself.
		this.mActivity = ((MainActivity) mContext);
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The array must be non-null, and its length is the row count; an empty array gives an
		// empty list.
		return mStrings.length;
	}

	@Override
	public Object getItem(int position) {
		return mStrings[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the array itself is
		// unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row pays for findViewById; a recycled row gets its TextView back from the
		// ViewHolder stored in its tag.
		if (convertView == null) {
			convertView = this.mInflater.inflate(R.layout.message_item, null);
			holder = new ViewHolder();
			holder.tv_message = convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_message.setText(mStrings[position]);
		// The listener is set again on every bind because a recycled row still carries the
		// listener for the position it showed before.
		holder.tv_message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// what 1 opens the SMS composer with this text in MainActivity.myHandler.
				Message msg = mActivity.myHandler.obtainMessage();
				// The final position is captured when the row binds, so the message carries the
				// string that row showed.
				msg.obj = mStrings[position];
				msg.what = 1;
				mActivity.myHandler.sendMessage(msg);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		TextView tv_message;
	}

}
