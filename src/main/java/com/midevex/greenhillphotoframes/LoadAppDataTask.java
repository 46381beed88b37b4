/*
 * Fetches two promotional app lists in the background and then fills MainActivity's four app slots
 * on the UI thread. doInBackground runs two XML parsers on fixed addresses. onPostExecute does not
 * use the parsers or the Boolean result; it reads the static MainActivity.itemList and
 * moreAppsList, and only their sizes decide what is shown and whether the combined imageList is
 * built.
 */
package com.midevex.greenhillphotoframes;

import android.os.AsyncTask;
import android.view.View;

import com.midevex.moreapps.AppInfo;
import com.midevex.moreapps.AppListXmlParser;
import com.midevex.moreapps.MoreAppsXmlParser;

import java.util.ArrayList;

public final class LoadAppDataTask extends
		AsyncTask<String, Void, Boolean> {
	final MainActivity activity;

	public LoadAppDataTask(MainActivity anActivity) {
		this.activity = anActivity;
	}

	/**
	 * The urls argument is not read. An exception in either parser returns false, and an exception
	 * in the first skips the second.
	 */
	protected final Boolean doInBackground(String[] urls) {
		try {
			AppListXmlParser appListParser = new AppListXmlParser();
			appListParser.parseXmlData("http://promo.example/pf1.xml");
			MoreAppsXmlParser moreAppsParser = new MoreAppsXmlParser();
			moreAppsParser.parseXmlData("http://promo.example/pf2.xml");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	protected final void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// At least four entries are needed because the slots read indexes 0 to 3. With a null list
		// or fewer entries the slots are left as they were.
		if ((MainActivity.itemList != null)
				&& (MainActivity.itemList.size() >= 4)) {
			// isLoaded is set only on this path, so it keeps its earlier value when fewer than
			// four items are present.
			MainActivity.isLoaded = true;

			MainActivity.imageLoader.DisplayImage(((AppInfo) MainActivity.itemList
							.get(0)).getImgUrl().toString(),
					this.activity.app1Image);
			MainActivity.imageLoader.DisplayImage(((AppInfo) MainActivity.itemList
							.get(1)).getImgUrl().toString(),
					this.activity.app2Image);
			MainActivity.imageLoader.DisplayImage(((AppInfo) MainActivity.itemList
							.get(2)).getImgUrl().toString(),
					this.activity.app3Image);
			MainActivity.imageLoader.DisplayImage(((AppInfo) MainActivity.itemList
							.get(3)).getImgUrl().toString(),
					this.activity.app4Image);

			this.activity.app1Text.setText(((AppInfo) MainActivity.itemList
					.get(0)).getAppName());
			this.activity.app2Text.setText(((AppInfo) MainActivity.itemList
					.get(1)).getAppName());
			this.activity.app3Text.setText(((AppInfo) MainActivity.itemList
					.get(2)).getAppName());
			this.activity.app4Text.setText(((AppInfo) MainActivity.itemList
					.get(3)).getAppName());

			this.activity.app1Image.setVisibility(View.VISIBLE);
			this.activity.app2Image.setVisibility(View.VISIBLE);
			this.activity.app3Image.setVisibility(View.VISIBLE);
			this.activity.app4Image.setVisibility(View.VISIBLE);

			this.activity.app1Text.setVisibility(View.VISIBLE);
			this.activity.app2Text.setVisibility(View.VISIBLE);
			this.activity.app3Text.setVisibility(View.VISIBLE);
			this.activity.app4Text.setVisibility(View.VISIBLE);

			// All four images start the one pulseAnimation instance held by the activity.
			this.activity.app1Image.startAnimation(this.activity.pulseAnimation);
			this.activity.app2Image.startAnimation(this.activity.pulseAnimation);
			this.activity.app3Image.startAnimation(this.activity.pulseAnimation);
			this.activity.app4Image.startAnimation(this.activity.pulseAnimation);
		}

		// The combined list is rebuilt only when both lists have at least four entries, itemList
		// first; otherwise any earlier imageList stays. For example, 5 and 6 entries give 11, with
		// moreAppsList starting at index 5.
		if ((MainActivity.itemList != null)
				&& (MainActivity.moreAppsList != null)
				&& (MainActivity.itemList.size() >= 4)
				&& (MainActivity.moreAppsList.size() >= 4)) {
			MainActivity.imageList = new ArrayList<>();
			MainActivity.imageList.addAll(MainActivity.itemList);
			MainActivity.imageList.addAll(MainActivity.moreAppsList);
		}
	}
}
