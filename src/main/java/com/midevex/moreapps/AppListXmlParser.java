package com.midevex.moreapps;

import com.midevex.greenhillphotoframes.MainActivity;

import java.util.ArrayList;

/** Reads the feed of the apps shown on the main screen into MainActivity.itemList. */
public final class AppListXmlParser extends AppFeedParser {

	final void setApps(ArrayList apps) {
		MainActivity.itemList = apps;
	}
}
