/*
 * Inflates a bubble and a handle into a horizontal LinearLayout. setRecyclerView registers a
 * scroll listener that places the handle at the list's scroll fraction. onTouchEvent marks the
 * handle selected, scrolls to the row under the finger and shows that row's number in the bubble.
 * While the handle is selected the listener leaves it alone, so the finger, not the scroll it
 * caused, decides where the handle sits.
 */
package com.zaltenia.mp3musicplayer.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenia.mp3musicplayer.R;

/**
 * A handle along the list's edge: dragging it scrolls the list, and scrolling the list moves it.
 * The bubble beside the handle shows the row number while dragging.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    private final TextView bubble;
    private final View handle;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (handle.isSelected()) {
                return;
            }
            // The range is total content minus the visible part, and it is 0 when everything fits,
            // which gives proportion 0 instead of a division by zero. For example, range 3000,
            // extent 1000 and offset 1000 give 1000/2000 = 0.5, which centres the handle at half
            // this view's height.
            int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
            float proportion = range > 0 ? recyclerView.computeVerticalScrollOffset() / (float) range : 0;
            setHandlePosition(proportion * getHeight());
        }
    };

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.recycler_view_fast_scroller, this);
        bubble = (TextView) findViewById(R.id.bubble);
        handle = findViewById(R.id.handle);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Detaches from the previous list first, so one listener never moves the handle for two
        // lists.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handle.setSelected(true);
                bubble.setVisibility(VISIBLE);
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                bubble.setVisibility(GONE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollListTo(float y) {
        setHandlePosition(y);
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        // For example, y=150 on a 300-pixel-high view with 40 rows gives 0.5*40 = row 20, and the
        // bubble shows "21". y=300 would give 40, which is clamped to 39.
        int position = Math.max(0, Math.min(count - 1, (int) (y / getHeight() * count)));
        recyclerView.scrollToPosition(position);
        bubble.setText(String.valueOf(position + 1));
    }

    private void setHandlePosition(float y) {
        // Centres the handle on y, clamped so that it stays fully inside this view; the bubble
        // takes the same top.
        float top = Math.max(0, Math.min(getHeight() - handle.getHeight(), y - handle.getHeight() / 2f));
        handle.setY(top);
        bubble.setY(top);
    }
}
