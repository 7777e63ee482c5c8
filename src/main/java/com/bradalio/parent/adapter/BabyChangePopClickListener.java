/*
 * A click listener that holds one list position and, on each click, passes that position and the
 * clicked view to the adapter's handleItemClick; instances are built only through create.
 */
package com.bradalio.parent.adapter;

import android.view.View;

final class BabyChangePopClickListener implements View.OnClickListener {
    private final BabyChangePopAdapter adapter;
    private final int position;

    private BabyChangePopClickListener(BabyChangePopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(BabyChangePopAdapter adapter, int position) {
        return new BabyChangePopClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        this.adapter.handleItemClick(this.position, view);
    }
}
