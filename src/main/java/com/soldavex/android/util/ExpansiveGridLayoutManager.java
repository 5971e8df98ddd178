package com.soldavex.android.util;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Files name: ExpansiveGridLayoutManager.java
 * Description: This is a custom layout manager for recycler view grids.
 * The custom layout manager disables vertical scrolling and measures every
 * child so the recycler view takes the full size of its content instead of
 * being cut off inside its scroll frame.
 *
 */
public class ExpansiveGridLayoutManager extends GridLayoutManager {
	/**
	 * Scratch array shared by every measured child: index 0 holds width plus horizontal margins,
	 * index 1 holds height plus vertical margins.
	 */
	private int[] mMeasuredDimension= new int[2];


	public ExpansiveGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public ExpansiveGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	public ExpansiveGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}


    /**
     * With vertical scrolling off, the content must be measured to full size so the parent can
     * scroll it.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    /**
	 * Override the onMeasure function to determine total size and set measured dimensions
	 */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        final int columnCount = getSpanCount();

        // Every adapter item is measured on each pass. Along the orientation the first item of each
        // line of columnCount items adds its size, and across it the first line's items add up.
        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i,
					View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            if (getOrientation() == HORIZONTAL) {
                if (i % columnCount == 0) {
                    width = width + mMeasuredDimension[0];
                }
                if (i < columnCount) {
                    height = height + mMeasuredDimension[1];
                }
            } else {
                if (i % columnCount == 0) {
                    height = height + mMeasuredDimension[1];
                }
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }

        // With no break, EXACTLY replaces the summed width with the given size. AT_MOST and
        // UNSPECIFIED keep the sum.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        // For example, 7 items of 100px in 3 columns make 3 rows, 300px.
        setMeasuredDimension(width, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // Each child is taken from the recycler, measured and handed back, so measuring adds no
        // views to the layout.
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);

            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }
}
