package com.midevex.moreapps;

/** One promoted app of a feed: its name, icon URL and store URL. */
public final class AppInfo {
	private final String appName;
	private final String imgUrl;
	private final String appUrl;

	public AppInfo(String appName, String imgUrl, String appUrl) {
		this.appName = appName;
		this.imgUrl = imgUrl;
		this.appUrl = appUrl;
	}

	public final String getAppName() {
		return this.appName;
	}

	public final String getImgUrl() {
		return this.imgUrl;
	}

	public final String getAppUrl() {
		return this.appUrl;
	}
}
