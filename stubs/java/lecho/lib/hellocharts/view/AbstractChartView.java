/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.model.AbstractChartData;

/** What the pie and the column chart share: their drawing area and the animation of their values. */
public abstract class AbstractChartView extends View {
    private ValueAnimator animator;

    public AbstractChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chart's data; null while none is set. */
    protected abstract AbstractChartData getChartData();

    /** Moves every value from where it is to its target over duration ms. */
    public void a(long duration) {
        final AbstractChartData animated = getChartData();
        if (animated == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animated.update((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animated.finish();
                invalidate();
            }
        });
        animator.start();
    }

    /** The view less its padding, where the chart is drawn. */
    protected RectF getContentArea() {
        return new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
    }
}
