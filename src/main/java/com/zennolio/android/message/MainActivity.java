/*
 * Runs the main screen: it keeps the display on, builds the bless, funny and festival views from
 * the Chinese string arrays that SuperMessage loads, and opens on the festival page through
 * PageSwitchControl. Work from list rows reaches this activity through myHandler. A message with
 * what 0 runs a database query and shows its results in the message list. A message with what 1
 * opens the SMS composer. The back key steps back from the message list, then closes the expanded
 * "more" state, and otherwise needs two presses within 2000 ms to exit.
 */
package com.zennolio.android.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.zennolio.android.message.adapter.ListMessageAdapter;
import com.zennolio.android.message.ui.BlessView;
import com.zennolio.android.message.ui.FestivalView;
import com.zennolio.android.message.ui.FunnyView;
import com.zennolio.android.message.ui.PageSwitchControl;
import com.zennolio.android.message.util.MessageUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	private static final String tag = "MainActivity";
	
	/**
	 * Static reference to the most recently created instance; the handler and back-key code reach
	 * PageSwitchControl and startActivity through it.
	 */
	private static MainActivity mMainActivity = null;
	private BlessView mBlessView = null;
	private FunnyView mFunnyView = null;
	private FestivalView mFestivalView = null;
	private ListView listMessage = null;
	private ImageView logoBgImage;
	/**
	 * True only while query results are on screen; the handler sets it and the back key clears it.
	 */
	private boolean isMessageView = false;
	/**
	 * isExit marks a first back press and hasTask marks a pending reset, so that only one reset is
	 * queued at a time; both are static and shared by every instance.
	 */
	private static Boolean isExit = false;
	private static Boolean hasTask = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);
		// Assigned before any view is built, because handler and key code use it.
		mMainActivity = this;
		initViews();
		// The application's onCreate runs before any activity, so these arrays are already filled
		// here.
		mBlessView = new BlessView(this,SuperMessage.blessArray_zh);
		mFunnyView = new FunnyView(this,SuperMessage.funnyArray_zh);
		mFestivalView = new FestivalView(this,SuperMessage.festivalArray_zh);
		PageSwitchControl.getInstance(this).showFestivalView();
	}

	private void initViews() {
		logoBgImage = findViewById(R.id.logo_bg_image);
		logoBgImage.setOnClickListener(mClickListener);
		listMessage = findViewById(R.id.lv_message);
	}

	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.logo_bg_image:
				// Tapping the logo image removes it from the layout.
				logoBgImage.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Created with the default constructor during construction on the main thread, so messages
	 * sent from adapters run on the UI thread.
	 */
	public Handler myHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// msg.obj must be the entity Message with table, field and title set;
			// ListClassfyAdapter sends exactly this.
			case 0://根据关键字查询数据库
				com.zennolio.android.message.entity.Message mMessage = (com.zennolio.android.message.entity.Message)msg.obj;
				String tableName = mMessage.tableName;
				String fieldName = mMessage.fieldName;
				String titleName = mMessage.titleName;
				String[] mStrings = MessageUtil.queryMessage(tableName,fieldName);
				ListMessageAdapter mListMessageAdapter = new ListMessageAdapter(MainActivity.this, mStrings);
				listMessage.setAdapter(mListMessageAdapter);
				PageSwitchControl.getInstance(mMainActivity).showMessageView(titleName);
				isMessageView = true;
				break;
				
			// msg.obj must be a String, which becomes the prefilled SMS body.
			case 1:
				String str = (String)msg.obj;
				Intent intent = new Intent(Intent.ACTION_VIEW); 
				intent.setType("vnd.android-dir/mms-sms"); 
				intent.putExtra("sms_body", str); 
				mMainActivity.startActivity(intent); 				
				break;
			}
		}
	};
	
	
    /**
     * Example: a press at t=0 shows the toast and schedules a reset for t=2000; a second press at
     * t=1500 exits, while a press at t=2500 counts as a first press again.
     */
    public void quit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(this, "再按一次后退键退出应用程序", Toast.LENGTH_SHORT)
					.show();
			if (!hasTask) {
				// The task clears isExit and hasTask 2000 ms later. A TimerTask is scheduled only
				// once, so each press schedules a new one that runs it.
				hasTask = true;
				tExit.schedule(new TimerTask() {
					@Override
					public void run() {
						task.run();
					}
				}, 2000);
			}
		} else {
			// finish() closes the activity, then System.exit ends the whole process.
			finish();
			System.exit(0);
		}
	}

	/**
	 * Asks for confirmation before ending the process; the negative button has a null listener, so
	 * it only dismisses the dialog.
	 */
	public void dialogQuit() {
		new AlertDialog.Builder(this).setMessage("确定退出程序")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				}).setNegativeButton("取消", null).show();
	}

	Timer tExit = new Timer();
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			isExit = false;
			hasTask = false;
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses are handled in this order: leave the message list, close the "more" state,
		// then try to exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isMessageView) {
				PageSwitchControl.getInstance(mMainActivity).showBlessView();
				isMessageView = false;
			}else if(PageSwitchControl.getInstance(this).getMoreState()){
				PageSwitchControl.getInstance(this).setMoreState(View.GONE);
			}else{
				quit();
			}
		}
		// Returns false for every key, so no key event is reported as consumed.
		return false;
	}

}
