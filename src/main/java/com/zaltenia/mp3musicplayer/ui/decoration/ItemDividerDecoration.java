/*
 * Reserves HEIGHT pixels below each row through getItemOffsets, and onDraw paints that gap light
 * gray between the list's left and right padding.
 */
package com.zaltenia.mp3musicplayer.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin line between rows.
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int HEIGHT = 1;

    private final Paint paint = new Paint();

    public ItemDividerDecoration() {
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, HEIGHT);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The loop stops before the last attached child, so no line is drawn under the final
        // visible row; with three children, lines go under children 0 and 1 only.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + HEIGHT, paint);
        }
    }
}
