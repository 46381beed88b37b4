/*
 * Supplies the font list, one row per label. Each row inflates R.layout.list and shows its label
 * in a SecondActivity typeface chosen by position. Positions 0 to 14 have typefaces, so labels
 * must be in the same order as the switch cases. getItem returns the position, not the label.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class FontListAdapter extends BaseAdapter {

    final SecondActivity activity;

    /**
     * Its length is the row count, and getView indexes it by position.
     */
    String labels[];

    public FontListAdapter(SecondActivity secondActivity, String names[]) {
        super();
        activity = secondActivity;
        labels = names;
    }

    public final int getCount() {
        return labels.length;
    }

    /**
     * Returns the boxed position; callers get the label only through labels.
     */
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        // A new row is inflated on every call and the recycled view is ignored. Passing the parent
        // with false gives the row the parent's layout params without attaching it.
        View view1 = activity.getLayoutInflater().inflate(R.layout.list, viewgroup,
                false);
        TextView textview = (TextView) view1.findViewById(R.id.listTextView);
        textview.setText(labels[i]);
        // each row previews its label in the matching typeface
        switch (i) {
            case 0:
                textview.setTypeface(activity.headCaseFont);
                break;

            case 1:
                textview.setTypeface(activity.influenceFont);
                break;

            case 2:
                textview.setTypeface(activity.pinstripeFont);
                break;

            case 3:
                textview.setTypeface(activity.fortsshFont);
                break;

            case 4:
                textview.setTypeface(activity.myAngleFont);
                break;

            case 5:
                textview.setTypeface(activity.withTheWavesFont);
                break;

            case 6:
                textview.setTypeface(activity.oldBookshopFont);
                break;

            case 7:
                textview.setTypeface(activity.palModFont);
                break;

            case 8:
                textview.setTypeface(activity.teenageDreamsFont);
                break;

            case 9:
                textview.setTypeface(activity.yedraFont);
                break;

            case 10:
                textview.setTypeface(activity.feathergraphyFont);
                break;

            case 11:
                textview.setTypeface(activity.marcelleScriptFont);
                break;

            case 12:
                textview.setTypeface(activity.zombieTreatsFont);
                break;

            case 13:
                textview.setTypeface(activity.kingthingsFont);
                break;

            case 14:
                textview.setTypeface(activity.fifteenthFont);
                break;
        }

        // Rows at positions above 14 keep the layout's default typeface.
        return view1;
    }
}
