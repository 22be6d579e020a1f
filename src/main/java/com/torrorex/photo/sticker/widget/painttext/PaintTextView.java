/*
 * Draws text with an outline by pairing this view with a second TextView whose paint strokes
 * instead of fills. Text, layout params, measure and layout passes are forwarded to that outline
 * view, and onDraw paints it first so the filled glyphs land on top of the stroke. applyStyle must
 * run before the outline appears, since it is what sets stroke width, color and the preset font
 * picked by the style index.
 */
package com.torrorex.photo.sticker.widget.painttext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class PaintTextView extends TextView {

    private int outlineColor;
    /**
     * Index into TextStyles.FONT_PRESETS read by applyStyle; values outside 0..11 make applyStyle
     * throw ArrayIndexOutOfBoundsException.
     */
    private int styleIndex;
    private TextView outlineView = null;

    public PaintTextView(Context context) {
        super(context);
        outlineView = new TextView(context);
    }

    public PaintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineView = new TextView(context, attrs);
    }

    public PaintTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outlineView = new TextView(context, attrs, defStyle);
    }

    public int getTextC() {
        return outlineColor;
    }

    public void setTextC(int textC) {
        outlineColor = textC;
    }

    public int getTextT() {
        return styleIndex;
    }

    public void setTextT(int textT) {
        styleIndex = textT;
    }

    public void applyStyle(int size, int textColor, int width, int oTextColor) {
        setTextSize(size);
        setTextColor(textColor);

        // Only the outline view's paint switches to STROKE, so its glyphs render as outlines of
        // the given width while this view's text stays filled.
        TextPaint paint = outlineView.getPaint();
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
        outlineView.setTextSize(size);
        outlineView.setTextColor(oTextColor);
        outlineView.setGravity(getGravity());

        TextStyles.FontStyle style = TextStyles.FONT_PRESETS[styleIndex];
        outlineView.setTypeface(style.getTypeface(), style.getStyle());
        setTypeface(style.getTypeface(), style.getStyle());
        invalidate();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = outlineView.getText();
        // Copies this view's text into the outline view whenever the two differ, so text set later
        // reaches the outline before both are measured.
        if (text == null || (text != null && !text.equals(getText()))) {
            outlineView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke first, fill second: swapping these calls would paint the outline over the filled
        // text.
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }

    public Bitmap getTextBm() {
        // Turning the cache off and on again discards any old bitmap, so getDrawingCache rebuilds
        // it from the current text and style.
        setDrawingCacheEnabled(false);
        setDrawingCacheEnabled(true);
        return getDrawingCache();
    }

}
