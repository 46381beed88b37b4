package com.midevex.moreapps;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads a promo feed and reads its apps. A feed is
 * {@code <apps><app><name>..</name><icon>..</icon><url>..</url></app>...</apps>}.
 */
abstract class AppFeedParser {

	/** Receives the apps of a feed that was read to its end. */
	abstract void setApps(ArrayList apps);

	/** Downloads and parses the feed at url; any download or XML error is thrown. */
	public final void parseXmlData(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url)
				.openConnection();
		try {
			InputStream in = connection.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			ArrayList apps = new ArrayList();
			String name = null;
			String icon = null;
			String appUrl = null;
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					String tag = parser.getName();
					if ("app".equals(tag)) {
						name = null;
						icon = null;
						appUrl = null;
					} else if ("name".equals(tag)) {
						name = parser.nextText().trim();
					} else if ("icon".equals(tag)) {
						icon = parser.nextText().trim();
					} else if ("url".equals(tag)) {
						appUrl = parser.nextText().trim();
					}
				} else if ((event == XmlPullParser.END_TAG)
						&& "app".equals(parser.getName())) {
					apps.add(new AppInfo(name, icon, appUrl));
				}
				event = parser.next();
			}
			setApps(apps);
		} finally {
			connection.disconnect();
		}
	}
}
