package com.microblink.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout for a key - value pair: the key view on the left and the
 * value view on the right.
 */

public class KeyValueLayout extends ViewGroup {

    private int secondChildWidth;
    private int firstChildWidth;

    private int secondChildHeight; // cuz we can never be sure which is higher
    private int firstChildHeight;


    public KeyValueLayout(Context context) {
        super(context);
    }

    public KeyValueLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Layout relies on exactly two measured children; any other count fails here as in
        // onMeasure.
        if (getChildCount() != 2) {
            throw new IllegalStateException("KeyValueLayout accepts exactly 2 child views.");
        }

        final int startX = getPaddingLeft();
        final int endX = getMeasuredWidth() - getPaddingRight();
        final int top = getPaddingTop();

        final View firstChild = getChildAt(0);

        firstChild.layout(
                startX,
                top,
                startX + firstChildWidth,
                top + firstChildHeight
        );

        final View secondChild = getChildAt(1);

        int secondChildTop = top;
        // Wrap test must match the one in onMeasure; both compare the summed child widths with the
        // padded width, so the second child drops below the first exactly when the measured height
        // was summed.
        if (startX + firstChildWidth + secondChildWidth > endX) {
            // if first child and second child overlap
            // the second child is on the next line
            secondChildTop += firstChildHeight;
        }

        // The second child is always right aligned to the padded edge, whether or not it wrapped.
        secondChild.layout(
                endX - secondChildWidth,
                secondChildTop,
                endX,
                secondChildTop + secondChildHeight
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional measured width so totalWidth can be read from it; the
        // final size is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() != 2) {
            throw new IllegalStateException("KeyValueLayout accepts exactly 2 child views.");
        }

        // Content width inside padding, e.g. 300 wide with 16 padding each side gives 268.
        final int totalWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        int calculatedHeight;

        final View firstChild = getChildAt(0);
        measureChild(firstChild, widthMeasureSpec, heightMeasureSpec);
        // These cached sizes are reused by onLayout, so measure must run before layout for the
        // positions to be current.
        firstChildWidth = firstChild.getMeasuredWidth();
        firstChildHeight = firstChild.getMeasuredHeight();

        final View secondChild = getChildAt(1);
        measureChild(secondChild, widthMeasureSpec, heightMeasureSpec);
        secondChildWidth = secondChild.getMeasuredWidth();
        secondChildHeight = secondChild.getMeasuredHeight();


        // if sum of widths of both children is higher than total
        // parent width, then child views are overlapping and their
        // heights sum up
        if (firstChildWidth + secondChildWidth > totalWidth) {
            // With 150 + 150 > 268 the children stack, so a 40 and a 30 tall child need 70.
            calculatedHeight = firstChildHeight + secondChildHeight;
        } else {
            calculatedHeight = Math.max(firstChildHeight, secondChildHeight);
        }

        final int w = resolveSize(firstChildWidth + secondChildWidth + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        final int h = resolveSize(calculatedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);

        setMeasuredDimension(w, h);
    }
}
