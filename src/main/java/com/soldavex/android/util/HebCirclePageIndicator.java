/*
 * Draws one dot per page of an attached ViewPager and fills the dot of the current page. The view
 * registers itself as the pager's page-change listener, tracks the selected page in currentPage
 * and passes each callback on to an optional outer listener. setViewPager must come before
 * setCurrentItem, which uses the pager directly. Both the measured size and the dot spacing derive
 * from a single radius of 4 dp.
 */
package com.soldavex.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.soldavex.android.R;
import com.soldavex.android.activities.instructional.PageIndicator;

/**
 * A row of dots under a ViewPager, one per page, with the current page's dot filled.
 */
public class HebCirclePageIndicator extends View implements PageIndicator {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels: 4 dp times the screen density, e.g. 12 px at density 3.
     */
    private final float radius;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the filled dot, kept in step by setViewPager, setCurrentItem and onPageSelected.
     */
    private int currentPage;

    public HebCirclePageIndicator(Context context) {
        this(context, null);
    }

    public HebCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HebCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = 4 * getResources().getDisplayMetrics().density;
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.HEBred));
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.lighter_gray));
    }

    private int getCount() {
        // With no pager or no adapter the count is 0, so the view measures to its padding only and
        // draws nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Each dot is 2r wide with a 2r gap between dots, so n dots need n*2r + (n-1)*2r; with r =
        // 12 and 3 dots that is 72 + 48 = 120 px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius * 2);
        // 2r may be fractional and the int cast truncates, so one extra pixel leaves room for the
        // full diameter.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Centres are 4r apart (a 2r dot plus a 2r gap), matching onMeasure; the row is centred in
        // the padded area, e.g. 3 dots with r = 12 span 96 px from the first centre to the last.
        float step = 4 * radius;
        float rowWidth = (count - 1) * step;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, centerY, radius, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Attaching the same pager again does nothing, which keeps this view from being added
        // twice as its listener.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Detaching from the old pager stops its page changes from moving these dots.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // The new pager's page count can differ, so the width is measured again as well as
        // redrawn.
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Requires an attached pager; the pager is moved first and the dot follows.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // A changed adapter count changes the width, so layout runs again before the redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage follows the pager before the outer listener is told.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
