/*
 * Adapter that lists one table's category titles. A tap on a row turns the row's position into a
 * field name through MessageUtil.getPingyin and posts a what-0 message to MainActivity.myHandler;
 * the handler then runs the query and switches the page. The context passed in must be a
 * MainActivity.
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
import com.zennolio.android.message.SuperMessage;
import com.zennolio.android.message.util.LogUtils;
import com.zennolio.android.message.util.MessageUtil;

public class ListClassfyAdapter extends BaseAdapter {
	private static final String tag = "ListClassfyAdapter";
	
	private String tableName = null;
	private MainActivity mActivity = null;
	private String[] mStrings = null;
	private LayoutInflater mInflater;

	public ListClassfyAdapter(Context mContext, String[] mStrings, String tableName) {
		this.mStrings = mStrings;
		this.tableName = tableName;
		// Throws ClassCastException if the context is not MainActivity.
		this.mActivity = ((MainActivity) mContext);
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// An empty array gives no rows, and a null array throws here.
		return mStrings.length;
	}

	@Override
	public Object getItem(int position) {
		return mStrings[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled; a new row is inflated only when there is none to reuse, and its text
		// view is cached in the tag.
		if (convertView == null) {
			convertView = this.mInflater.inflate(R.layout.list_item, null);
			holder = new ViewHolder();
			holder.tv_classfy = convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_classfy.setText(mStrings[position]);
		// The listener is set again on every bind so that it captures this row's current position,
		// even on a recycled view.
		holder.tv_classfy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogUtils.printWithLogCat(tag,"tableName : " + tableName + " ,position : " + mStrings[position]);
				
				//Get pingyin
				String fieldName = MessageUtil.getPingyin(tableName,position);
				// A null or empty field name shows a retry toast instead of querying.
				if (null != fieldName && !"".equals(fieldName) && fieldName.length() > 0){
					//Search from DB
					Message msg = mActivity.myHandler.obtainMessage();
					com.zennolio.android.message.entity.Message mMessage = new com.zennolio.android.message.entity.Message();
					mMessage.tableName = tableName;
					mMessage.fieldName = fieldName;
					mMessage.titleName = mStrings[position];
					msg.obj = mMessage;
					// what 0 selects the handler's query branch.
					msg.what = 0;
					mActivity.myHandler.sendMessage(msg);
				}else{
					LogUtils.toastMessage(SuperMessage.mContext, "查询失败,请重试");
				}
				
			}
		});
		return convertView;
	}
	
	/**
	 * Holds the row's text view so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView tv_classfy;
	}

}
