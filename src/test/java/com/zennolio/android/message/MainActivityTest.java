/*
 * Drives MainActivity under Robolectric through its real views: page switching, sub-category
 * lists, failed queries, the SMS intent, the back key and the more menu. JUnit makes a new
 * instance for each test, so each test gets a freshly set-up activity from the field initializer.
 * tearDown cancels tExit and resets the statics. Actions that post to the handler or the dialog
 * are followed by idling the main looper before anything is asserted.
 */
package com.zennolio.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.zennolio.android.message.adapter.ListClassfyAdapter;
import com.zennolio.android.message.db.DBHelper;
import com.zennolio.android.message.util.MessageUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Expected rows of the kangfu sub-category, in query order: tests compare them by index, and
	 * the SMS test uses index 1.
	 */
	private static final String[] KANGFU = { "祝你早日康复，身体棒棒，吃嘛嘛香！", "好好休息，按时吃药，盼你快点好起来。" };

	private MainActivity mActivity = Robolectric.setupActivity(MainActivity.class);

	@After
	public void tearDown() throws Exception {
		// tExit is cancelled so it does not outlive the test, and the static reset means the next
		// test's activity does not reuse this one's singletons or exit flags.
		mActivity.tExit.cancel();
		FreshApp.reset();
	}

	@Test
	public void startShowsFestivalPage() {
		assertEquals("节日短信", title());
		assertPage(R.id.main_festival_Layout_include, R.id.lv_festival,
				"元旦", "春节", "中秋节", "元宵节", "情人节", "儿童节", "妇女节", "愚人节");
		assertEquals(View.VISIBLE, visibility(R.id.logo_bg_image));
	}

	@Test
	public void tappingLogoHidesIt() {
		click(R.id.logo_bg_image);
		assertEquals(View.GONE, visibility(R.id.logo_bg_image));
	}

	@Test
	public void menuButtonsSwitchPages() {
		// Bless, then funny, then back to festival; the last checks show that switching hides the
		// page that was showing before.
		click(R.id.main_menu_bless_button);
		assertEquals("祝福短信", title());
		assertPage(R.id.main_bless_Layout_include, R.id.lv_bless, "康复", "生日", "良缘", "关怀", "温馨");
		click(R.id.main_menu_funny_button);
		assertEquals("搞笑短信", title());
		assertPage(R.id.main_funny_Layout_include, R.id.lv_funny, "搞笑", "心语", "专家", "童言", "告白");
		click(R.id.main_menu_festival_button);
		assertEquals("节日短信", title());
		assertEquals(View.VISIBLE, visibility(R.id.main_festival_Layout_include));
		assertEquals(View.GONE, visibility(R.id.main_funny_Layout_include));
	}

	@Test
	public void subCategoryListsItsMessages() {
		// Row 0 of the bless list is the kangfu sub-category, which opens the message list in
		// place of both the bless page and the menu.
		openKangfu();
		ListView messages = (ListView) mActivity.findViewById(R.id.lv_message);
		assertEquals(KANGFU.length, messages.getAdapter().getCount());
		for (int i = 0; i < KANGFU.length; i++) {
			assertEquals(KANGFU[i], messages.getAdapter().getItem(i));
		}
		assertEquals("康复", title());
		assertEquals(View.VISIBLE, visibility(R.id.message_list_layout));
		assertEquals(View.GONE, visibility(R.id.main_bless_Layout_include));
		assertEquals(View.GONE, visibility(R.id.main_menu_layout_include));
	}

	@Test
	public void failedQueriesToast() {
		// A blank column name gives null rather than an empty array and shows the query-failure
		// toast.
		assertNull(MessageUtil.queryMessage("bless", " "));
		assertEquals("查询信息失败,请重试", ShadowToast.getTextOfLatestToast());

		// Writes through the same DBHelper singleton the app uses, so with every wenxin value
		// nulled the query returns an empty array and a different toast.
		DBHelper.getInstance(SuperMessage.mContext).getWritableDatabase()
				.execSQL("UPDATE bless SET wenxin = NULL");
		assertEquals(0, MessageUtil.queryMessage("bless", "wenxin").length);
		assertEquals("载入信息失败,请重试", ShadowToast.getTextOfLatestToast());

		// A table with no column names gives a blank field name: no query, a toast.
		ListView list = (ListView) mActivity.findViewById(R.id.lv_festival);
		list.setAdapter(new ListClassfyAdapter(mActivity, new String[] { "其他" }, "other"));
		tapRow(R.id.lv_festival, 0);
		assertEquals("查询失败,请重试", ShadowToast.getTextOfLatestToast());
		// The failed query leaves the festival page showing instead of switching to the message
		// list.
		assertEquals(View.VISIBLE, visibility(R.id.main_festival_Layout_include));
	}

	@Test
	public void tappingMessageOpensSmsComposer() {
		openKangfu();
		tapRow(R.id.lv_message, 1);
		// The shadow records the started intent instead of launching anything, which shows the
		// handler built a VIEW intent with the row's text as sms_body.
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("vnd.android-dir/mms-sms", intent.getType());
		assertEquals(KANGFU[1], intent.getStringExtra("sms_body"));
	}

	@Test
	public void backKeyStepsOut() {
		// The back key steps out one level at a time: from the message list to its category page,
		// then with the more menu open it closes only the menu, and at the top level the first
		// press only toasts and leaves the activity running.
		openKangfu();
		back();
		assertEquals("祝福短信", title());
		assertEquals(View.VISIBLE, visibility(R.id.main_bless_Layout_include));
		assertEquals(View.GONE, visibility(R.id.message_list_layout));

		click(R.id.main_menu_more_button);
		back();
		assertEquals(View.GONE, visibility(R.id.main_more_menu_Layout_include));
		assertEquals(View.VISIBLE, visibility(R.id.main_bless_Layout_include));

		back();
		assertEquals("再按一次后退键退出应用程序", ShadowToast.getTextOfLatestToast());
		assertFalse(mActivity.isFinishing());
	}

	@Test
	public void moreMenu() {
		// The more button toggles the menu, and choosing about, help or quit also hides it.
		click(R.id.main_menu_more_button);
		assertEquals(View.VISIBLE, visibility(R.id.main_more_menu_Layout_include));
		click(R.id.main_menu_more_button);
		assertEquals(View.GONE, visibility(R.id.main_more_menu_Layout_include));

		click(R.id.main_menu_more_button);
		click(R.id.main_menu_about_button);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(View.GONE, visibility(R.id.main_more_menu_Layout_include));

		click(R.id.main_menu_more_button);
		click(R.id.main_menu_help_button);
		assertEquals(View.GONE, visibility(R.id.main_more_menu_Layout_include));

		click(R.id.main_menu_more_button);
		click(R.id.main_menu_quit_button);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出程序", shadowOf(quit).getMessage().toString());
		// The negative button keeps the app running; idling runs the dismissal that the dialog
		// posts to the looper.
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(quit.isShowing());
		assertEquals(View.GONE, visibility(R.id.main_more_menu_Layout_include));
	}

	private void openKangfu() {
		click(R.id.main_menu_bless_button);
		tapRow(R.id.lv_bless, 0);
	}

	/**
	 * The count is checked first, so a missing or extra row fails before the names are compared
	 * index by index.
	 */
	private void assertPage(int pageId, int listId, String... names) {
		assertEquals(View.VISIBLE, visibility(pageId));
		ListView list = (ListView) mActivity.findViewById(listId);
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], list.getAdapter().getItem(i));
		}
	}

	/** Taps the row's TextView, which holds the click listener, and runs the handler's messages. */
	private void tapRow(int listId, int position) {
		ListView list = (ListView) mActivity.findViewById(listId);
		// A null convertView makes the adapter inflate a new row that is not attached to the list,
		// and the click goes to that view directly.
		list.getAdapter().getView(position, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		mActivity.findViewById(id).performClick();
	}

	private void back() {
		// Calls onKeyDown directly instead of dispatching the event, so only the activity's own
		// back handling runs.
		mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private String title() {
		return ((TextView) mActivity.findViewById(R.id.main_title_textView)).getText().toString();
	}

	private int visibility(int id) {
		return mActivity.findViewById(id).getVisibility();
	}
}
