package com.midevex.greenhillphotoframes;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Takes the saved pictures: files named .jpg, .jpeg or .png, in any case.
 */
final class ImageFileFilter implements FileFilter {
	final GalleryActivity activity;

	ImageFileFilter(GalleryActivity anActivity) {
		this.activity = anActivity;
	}

	public final boolean accept(File file) {
		String name = file.getName().toLowerCase(Locale.US);
		return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
				|| name.endsWith(".png"));
	}
}
