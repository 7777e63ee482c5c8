/*
 * A click listener that keeps a course row's position and id from bind time, and on each click
 * passes them with the clicked view to the adapter's onItemClick; instances are built only through
 * create.
 */
package com.bradalio.parent.adapter;

import android.view.View;

final class SpecialLessonClickListener implements View.OnClickListener {
    private final SpecialLessonAdapter adapter;
    private final int position;
    private final int id;

    private SpecialLessonClickListener(SpecialLessonAdapter adapter, int position, int id) {
        this.adapter = adapter;
        this.position = position;
        this.id = id;
    }

    public static View.OnClickListener create(SpecialLessonAdapter adapter, int position, int id) {
        return new SpecialLessonClickListener(adapter, position, id);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemClick(this.position, this.id, view);
    }
}
