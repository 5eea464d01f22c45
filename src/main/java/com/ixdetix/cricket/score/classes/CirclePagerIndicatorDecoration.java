/*
 * Draws one page dot per adapter item in a strip under the match list. getItemOffsets reserves 16
 * dp at the bottom of every item, and onDrawOver centres the row of dots horizontally in that
 * strip. The dot of the first visible position is dark and the rest are light. Nothing is drawn
 * when there is no adapter or it has no items.
 */
package com.ixdetix.cricket.score.classes;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Page dots under the horizontal match list: one dot per item, the first visible item's dot
 * filled dark, the others light.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once from the system display metrics, so the sizes below are dp values converted to
     * pixels.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int indicator_height = (int) (16 * density);
    private final float dot_radius = 4 * density;
    private final float dot_padding = 8 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gives up this bottom space, which is where onDrawOver places the dots, half
        // the strip height above the list's bottom edge.
        outRect.bottom = indicator_height;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int item_count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (item_count == 0) {
            return;
        }
        // This stays NO_POSITION for any other layout manager, and then no index matches, so every
        // dot is drawn light.
        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }

        // Width of the whole row: at density 1 with 3 items it is 3·8 + 2·8 = 40 px. In a 400 px
        // wide list the first centre is at (400 − 40) / 2 + 4 = 184, and the next ones are at 200
        // and 216.
        float total_width = item_count * 2 * dot_radius + (item_count - 1) * dot_padding;
        float x = (parent.getWidth() - total_width) / 2f + dot_radius;
        float y = parent.getHeight() - indicator_height / 2f;
        for (int i = 0; i < item_count; i++) {
            paint.setColor(i == active ? Color.DKGRAY : Color.LTGRAY);
            c.drawCircle(x, y, dot_radius, paint);
            x += 2 * dot_radius + dot_padding;
        }
    }
}
