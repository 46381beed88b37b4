package com.midevex.moreapps;

import com.midevex.greenhillphotoframes.MainActivity;

import java.util.ArrayList;

/** Reads the feed of the apps shown in the exit dialog into MainActivity.moreAppsList. */
public final class MoreAppsXmlParser extends AppFeedParser {

	final void setApps(ArrayList apps) {
		MainActivity.moreAppsList = apps;
	}
}
