package com.torrorex.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out children left to right and starts a new line when the next child would pass the width.
 */
public class WordWrapView extends ViewGroup {
    private static final int SPACING_HORIZONTAL = 10; // horizontal spacing between
    // adjacent views in a line
    private static final int SPACING_VERTICAL = 10; // vertical spacing between
    // adjacent lines
    private static final int PAD_HORIZONTAL = 4;    // horizontal inter-word padding
    private static final int PAD_VERTICAL = 2;  // vertical inter-word padding
    int lineCount = 1;      // number of lines to be laid out

    public WordWrapView(Context context) {
        super(context);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // Gets number of lines required for layout purposes
    public int getlineCount() {
        return lineCount;
    }

    // Layout the buttons. Iterate all buttons and place them left-right, top-bottom. When box width is exceeded, goto next line.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        int xpos = SPACING_HORIZONTAL;
        int ypos = 1;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();
            // xpos is the right edge of this child plus spacing. With children 100 wide, the first
            // child spans 10 to 110. A child that wraps gets xpos 110, so it spans 0 to 100.
            xpos += childw + SPACING_HORIZONTAL;
            if (xpos > width) {
                xpos = childw + SPACING_HORIZONTAL;
                ypos++;
            }
            // Row height comes from the current child only, so rows line up only when all children
            // are the same height. With children 40 high, row 2 spans 50 to 90.
            int boxHeight = ypos * (childh + SPACING_VERTICAL);
            child.layout(xpos - childw - SPACING_HORIZONTAL, boxHeight - childh - SPACING_VERTICAL, xpos - SPACING_HORIZONTAL, boxHeight - SPACING_VERTICAL);

        }
    }

    public boolean isNear(int w, int r) {
        // True when w and r differ by less than 5 either way. For example, 10 and 14 gives true,
        // and 10 and 15 gives false.
        return w - r > -5 && w - r < 5;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset on every pass, since onMeasure can run more than once.
        lineCount = 1;
        // Measure each child unconstrained and count the lines needed within the available width
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - SPACING_HORIZONTAL * 2;
        int childCount = getChildCount();
        int targetHeight = 0;
        int unbounded_width = SPACING_HORIZONTAL;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // This overwrites any padding the child set itself.
            child.setPadding(PAD_HORIZONTAL, PAD_VERTICAL, PAD_HORIZONTAL, PAD_VERTICAL);
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            unbounded_width = unbounded_width + childWidth + SPACING_HORIZONTAL;
            if (unbounded_width > parentWidth) {
                unbounded_width = childWidth + SPACING_HORIZONTAL;
                lineCount++;
            }
            targetHeight = lineCount * (childHeight + SPACING_VERTICAL);
        }
        // Height is 0 when there are no children. Width is the reduced width, not the spec size.
        this.setMeasuredDimension(parentWidth, targetHeight);
    }
}
