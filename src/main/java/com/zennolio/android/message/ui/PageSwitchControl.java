/*
 * Switches the main screen between three category pages, a message list and a pop-up more menu by
 * toggling view visibility. One listener is shared by the bottom-menu and more-menu buttons. The
 * single instance is built on the first getInstance call, which finds every view and wires the
 * buttons. Each show method then sets the title and makes its own page visible while hiding the
 * others.
 */
package com.zennolio.android.message.ui;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zennolio.android.message.MainActivity;
import com.zennolio.android.message.R;

public class PageSwitchControl {
	private static PageSwitchControl mPageSwitchControl = null;
	private MainActivity mActivity = null;
	private View festivalView;
	private View blessView;
	private View funnyView;
	private View moreLayout;
	private TextView titleText;
	private View messageView;
	private View bottomMenuLayout;

	private View menuFestivalButton;
	private View menuBlessButton;
	private View menuFunnyButton;

	private View menuMoreButton;
	private View menuAboutButton;
	private View menuHelpButton;
	private View menuQuitButton;

	/**
	 * Creates the instance only once, so the activity passed on later calls is ignored and the
	 * views stay those found in the first activity.
	 */
	public static PageSwitchControl getInstance(MainActivity activity) {
		if (mPageSwitchControl == null) {
			mPageSwitchControl = new PageSwitchControl(activity);

		}
		return mPageSwitchControl;
	}

	private PageSwitchControl(MainActivity activity) {
		mActivity = activity;
		initView();
	}

	/**
	 * Must run after the activity's layout is set, because an id that is not found gives null and
	 * the setOnClickListener calls below then throw. mClickListener is a field initializer, so it
	 * is already assigned when the constructor calls this.
	 */
	private void initView() {
		festivalView = mActivity
				.findViewById(R.id.main_festival_Layout_include);
		blessView = mActivity.findViewById(R.id.main_bless_Layout_include);
		funnyView = mActivity.findViewById(R.id.main_funny_Layout_include);
		bottomMenuLayout = mActivity
				.findViewById(R.id.main_menu_layout_include);
		moreLayout = mActivity.findViewById(R.id.main_more_menu_Layout_include);

		titleText = mActivity.findViewById(R.id.main_title_textView);
		messageView = mActivity.findViewById(R.id.message_list_layout);

		// menu
		menuFestivalButton = mActivity
				.findViewById(R.id.main_menu_festival_button);
		menuBlessButton = mActivity
				.findViewById(R.id.main_menu_bless_button);
		menuFunnyButton = mActivity
				.findViewById(R.id.main_menu_funny_button);

		menuFestivalButton.setOnClickListener(mClickListener);
		menuBlessButton.setOnClickListener(mClickListener);
		menuFunnyButton.setOnClickListener(mClickListener);

		menuMoreButton = mActivity.findViewById(R.id.main_menu_more_button);
		menuAboutButton = mActivity.findViewById(R.id.main_menu_about_button);
		menuHelpButton = mActivity.findViewById(R.id.main_menu_help_button);
		menuQuitButton = mActivity.findViewById(R.id.main_menu_quit_button);

		menuMoreButton.setOnClickListener(mClickListener);
		menuAboutButton.setOnClickListener(mClickListener);
		menuHelpButton.setOnClickListener(mClickListener);
		menuQuitButton.setOnClickListener(mClickListener);
	}

	/**
	 * Each show method leaves exactly one of the four content views visible. The three category
	 * pages keep the bottom menu shown and close the more menu.
	 */
	public void showFestivalView() {
		titleText.setText("节日短信");
		festivalView.setVisibility(View.VISIBLE);
		blessView.setVisibility(View.GONE);
		funnyView.setVisibility(View.GONE);
		moreLayout.setVisibility(View.GONE);
		messageView.setVisibility(View.GONE);
		bottomMenuLayout.setVisibility(View.VISIBLE);
	}

	public void showBlessView() {
		titleText.setText("祝福短信");

		blessView.setVisibility(View.VISIBLE);

		festivalView.setVisibility(View.GONE);
		funnyView.setVisibility(View.GONE);
		moreLayout.setVisibility(View.GONE);
		messageView.setVisibility(View.GONE);
		bottomMenuLayout.setVisibility(View.VISIBLE);
	}

	public void showFunnyView() {
		titleText.setText("搞笑短信");
		funnyView.setVisibility(View.VISIBLE);
		festivalView.setVisibility(View.GONE);
		blessView.setVisibility(View.GONE);
		moreLayout.setVisibility(View.GONE);
		messageView.setVisibility(View.GONE);
		bottomMenuLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike the category pages, the message list hides the bottom menu, and its title comes from
	 * the caller.
	 */
	public void showMessageView(String titleMsg) {
		titleText.setText(titleMsg);
		funnyView.setVisibility(View.GONE);
		festivalView.setVisibility(View.GONE);
		blessView.setVisibility(View.GONE);
		moreLayout.setVisibility(View.GONE);
		messageView.setVisibility(View.VISIBLE);
		bottomMenuLayout.setVisibility(View.GONE);
	}

	/**
	 * One listener serves all seven buttons and dispatches on the clicked view's id. Any other id
	 * falls to default and does nothing.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_menu_festival_button:
				showFestivalView();
				break;
			case R.id.main_menu_bless_button:
				showBlessView();
				break;
			case R.id.main_menu_funny_button:
				showFunnyView();
				break;
			case R.id.main_menu_more_button:
				// GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE.
				if (moreLayout.getVisibility() == View.GONE) {
					moreLayout.setVisibility(View.VISIBLE);
				} else {
					moreLayout.setVisibility(View.GONE);
				}

				break;
			case R.id.main_menu_about_button:
				// Builds the about dialog's content from HTML on each press. The dialog is
				// cancelable, so the back key dismisses it.
				TextView mTextView = new TextView(mActivity);
				mTextView
						.setText(Html
								.fromHtml("<h1><font color='#994422'>关于示例团队</font></h1>"
										+ "<div align='center'> <h3>本软件由示例工作室出品</h3></div>"
										+ "<h4>成员(排名不分先后)：</h4>"
										+ "<p>     成员甲    (QQ:10000001)</p>"
										+ "<p>    成员乙      (QQ:10000002)</p>"
										+ "<p>       成员丙             (QQ:10000003)</p>"
										+ "<p>      成员丁 (QQ:10000004)</p>"
										+ "<p>   成员戊(QQ:10000005)</p>"
										+ "<p>      成员己            (QQ:10000006)</p>"));

				new AlertDialog.Builder(mActivity).setView(mTextView)
						.setCancelable(true).show();

				// The more menu is closed after each about, help or quit action, so it does not
				// stay over the page.
				moreLayout.setVisibility(View.GONE);

				break;
			case R.id.main_menu_help_button:
				moreLayout.setVisibility(View.GONE);
				break;
			case R.id.main_menu_quit_button:
				// Quit is handed to the activity, and the more menu is hidden once that call
				// returns.
				mActivity.dialogQuit();
				moreLayout.setVisibility(View.GONE);
				break;

			default:
				break;
			}

		}
	};

	/**
	 * True only for VISIBLE, so INVISIBLE counts as closed.
	 */
	public boolean getMoreState() {

		return moreLayout.getVisibility() == View.VISIBLE;
	}

	/**
	 * Accepts any View visibility constant, including VISIBLE.
	 */
	public void setMoreState(int visibility) {
		moreLayout.setVisibility(visibility);
	}
}
