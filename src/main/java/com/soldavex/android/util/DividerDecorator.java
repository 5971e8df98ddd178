/*
 * Draws a divider drawable under each child view that the RecyclerView currently has attached. The
 * divider spans the list's width inside its padding and is drawn over the item content.
 */
package com.soldavex.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;

public class DividerDecorator extends RecyclerView.ItemDecoration{
    private Drawable mDivider;

    public DividerDecorator(Context context){
        // The drawable is loaded once here and reused for every divider on every draw pass.
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    /**
     * draws a divider view between list items
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state){
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only attached (on-screen) children are counted, so no dividers are drawn for rows that
        // have scrolled away.
        for(int i = 0; i < childCount; i ++){
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

            // The divider starts below the child's bottom margin. For example, with bottom 200,
            // bottomMargin 8 and intrinsic height 2, it covers y 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
