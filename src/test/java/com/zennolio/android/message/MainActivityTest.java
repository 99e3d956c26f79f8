package com.zennolio.android.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void tearDown() throws Exception {
		FreshApp.reset();
	}

	@Test
	public void startShowsFestivalPage() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("节日短信", ((TextView) activity.findViewById(R.id.main_title_textView)).getText().toString());
		ListView festival = (ListView) activity.findViewById(R.id.lv_festival);
		String[] names = { "元旦", "春节", "中秋节", "元宵节", "情人节", "儿童节", "妇女节", "愚人节" };
		assertEquals(names.length, festival.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], festival.getAdapter().getItem(i));
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.logo_bg_image).getVisibility());
	}
}
