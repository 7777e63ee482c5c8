/*
 * Draws the theme's list divider below and to the right of each visible RecyclerView child, and
 * reserves space for it per item. onDraw paints a horizontal strip under every child and a
 * vertical strip along every child's right edge; getItemOffsets decides per adapter position how
 * much room to leave, using the span count and total item count to tell whether that position is
 * in the last row or last column. Only GridLayoutManager and StaggeredGridLayoutManager provide a
 * span count; with any other layout manager both tests return false, so every item gets both
 * offsets. The drawing code does not consult those tests, so every child gets both strips.
 */
package com.bradalio.parent.ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single-attribute array, so the divider is read at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    /**
     * Reads android.R.attr.listDivider from the context's theme; the drawable's intrinsic width
     * and height later set both the strip sizes and the item offsets.
     */
    public DividerItemDecoration(Context context)
    {
        // Reads android.R.attr.listDivider from the context's theme. The array is recycled right
        // after, so it must not be read once the divider is taken.
        final TypedArray array = context.obtainStyledAttributes(ATTRS);
        divider =  array.getDrawable(0);
        array.recycle();
    }
    // 为每个子项绘制底部和右侧的分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    /**
     * Returns -1 for any layout manager other than the two grid types.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    /**
     * Paints a horizontal strip under each child, from its left margin to past its right margin by
     * the divider's width. E.g. a child spanning 0 to 100 with no margins and a 2x2 divider gets
     * bounds left 0, right 102, top at its bottom, bottom 2 pixels lower, so the strip also covers
     * the corner where the vertical strip ends.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Paints a vertical strip just right of each child's right margin, as tall as the child plus
     * its top and bottom margins and as wide as the divider.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 是否是最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        // In a grid, and a vertical staggered grid, the last column is every position where (pos +
        // 1) % spanCount == 0, e.g. 2, 5 and 8 with 3 spans; span sizes are not taken into
        // account.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else {
                // For a horizontal staggered grid the count is rounded down to a multiple of the
                // span count; with 10 items and 3 spans only position 9 qualifies, and with 9
                // items no position does.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    /**
     * 是否是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The last row holds the remainder, or a whole row when the count divides evenly. With
            // 10 items and 3 spans only position 9 counts as the last row; with 9 items, 6 to 8.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A vertical staggered grid finds its last row the same way as the grid branch above;
            // a horizontal one treats each span as a row, so the last row is every position where
            // (pos + 1) % spanCount == 0, e.g. 2, 5 and 8 with 3 spans.
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else
            // StaggeredGridLayoutManager 且横向滚动
            {
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        // Falls back to -1 for other layout managers, but the two tests below never use it then,
        // because their instanceof checks fail first.
        int spanCount = getSpanCount(parent);
        // The count given to the row and column tests comes from the adapter's getItemCount().
        int childCount = parent.getAdapter().getItemCount();
        // The last-row test runs first, so a position that is both in the last row and the last
        // column still gets a right offset; e.g. 9 items in a 3-span grid, position 8 gets the
        // divider's width on the right and nothing below.
        if (isLastRow(parent, itemPosition, spanCount, childCount))// 如果是最后一行，则不需要绘制底部
        {
            // Last row: room on the right only, no space below.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount))// 如果是最后一列，则不需要绘制右边
        {
            // Last column: room below only, no space on the right.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Any other position gets room on both the right and the bottom, matching the two
            // strips onDraw paints.
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }
}
