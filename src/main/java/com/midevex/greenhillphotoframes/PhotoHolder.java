package com.midevex.greenhillphotoframes;

import android.net.Uri;

/**
 * The picture taken or picked on the main screen, read by the crop screen.
 */
final class PhotoHolder {
	static Uri uri;

	private PhotoHolder() {
	}
}
