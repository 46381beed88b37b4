/*
 * Maps a tapped position in the font list to one of fifteen typefaces held on SecondActivity. Each
 * case sets that typeface on the caption text view infoText, stores it in defaultFont and then
 * closes fontDialog. A position outside 0 to 14 matches no case, so nothing changes and the dialog
 * stays open. Because every case does the same three steps and differs only in its font field, a
 * new font needs one more case in the same form.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;
import android.widget.AdapterView;

final class FontItemClickListener implements AdapterView.OnItemClickListener {
	final SecondActivity activity;

	FontItemClickListener(SecondActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Positions are indexes into the list the dialog shows, so the case order must follow the
		// order of its entries; if the list is reordered and these cases are not, a tap applies
		// the font of a different entry.
		switch (position) {
		case 0: {
			activity.infoText.setTypeface(activity.headCaseFont);
			// defaultFont holds the choice on the activity separately from the typeface of this
			// text view.
			activity.defaultFont = activity.headCaseFont;

			// The dialog is closed only after the font is set, in the same order in every case.
			activity.fontDialog.cancel();
			break;
		}
		case 1: {
			activity.infoText.setTypeface(activity.influenceFont);
			activity.defaultFont = activity.influenceFont;

			activity.fontDialog.cancel();

			break;
		}
		case 2: {
			activity.infoText.setTypeface(activity.pinstripeFont);
			activity.defaultFont = activity.pinstripeFont;

			activity.fontDialog.cancel();

			break;
		}
		case 3: {
			activity.infoText.setTypeface(activity.fortsshFont);
			activity.defaultFont = activity.fortsshFont;

			activity.fontDialog.cancel();

			break;
		}
		case 4: {
			activity.infoText.setTypeface(activity.myAngleFont);
			activity.defaultFont = activity.myAngleFont;

			activity.fontDialog.cancel();

			break;
		}
		case 5: {
			activity.infoText.setTypeface(activity.withTheWavesFont);
			activity.defaultFont = activity.withTheWavesFont;

			activity.fontDialog.cancel();

			break;
		}
		case 6: {
			activity.infoText.setTypeface(activity.oldBookshopFont);
			activity.defaultFont = activity.oldBookshopFont;

			activity.fontDialog.cancel();

			break;
		}
		case 7: {
			activity.infoText.setTypeface(activity.palModFont);
			activity.defaultFont = activity.palModFont;

			activity.fontDialog.cancel();
			break;
		}
		case 8: {
			activity.infoText.setTypeface(activity.teenageDreamsFont);
			activity.defaultFont = activity.teenageDreamsFont;

			activity.fontDialog.cancel();
			break;
		}
		case 9: {
			activity.infoText.setTypeface(activity.yedraFont);
			activity.defaultFont = activity.yedraFont;

			activity.fontDialog.cancel();
			break;
		}
		case 10: {
			activity.infoText.setTypeface(activity.feathergraphyFont);
			activity.defaultFont = activity.feathergraphyFont;

			activity.fontDialog.cancel();
			break;
		}
		case 11: {
			activity.infoText.setTypeface(activity.marcelleScriptFont);
			activity.defaultFont = activity.marcelleScriptFont;

			activity.fontDialog.cancel();
			break;
		}
		case 12: {
			activity.infoText.setTypeface(activity.zombieTreatsFont);
			activity.defaultFont = activity.zombieTreatsFont;

			activity.fontDialog.cancel();
			break;
		}
		case 13: {
			activity.infoText.setTypeface(activity.kingthingsFont);
			activity.defaultFont = activity.kingthingsFont;

			activity.fontDialog.cancel();
			break;
		}
		case 14: {
			activity.infoText.setTypeface(activity.fifteenthFont);
			activity.defaultFont = activity.fifteenthFont;

			activity.fontDialog.cancel();
			break;
		}
		}

	}
}
