/*
 * Adapts a list of sponsors to a list view, where each row shows a sponsor's toString text in the
 * stock one-line layout.
 */
package com.dralatec.tswanefrewifi;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class CustomList extends ArrayAdapter<Sponsor> {

    public CustomList(Activity context, ArrayList<Sponsor> sponsors) {
        super(context, android.R.layout.simple_list_item_1, sponsors);
    }
}
