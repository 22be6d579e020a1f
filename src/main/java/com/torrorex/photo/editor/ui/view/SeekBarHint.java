/*
 * Extends SeekBar with a PopupWindow that shows the progress as text while the user drags. The
 * view registers itself as its own change listener during construction. Any listener set
 * afterwards is kept aside and called from each callback, so outside code still gets events.
 * Starting a drag shows the popup. Each progress change refreshes its text and, in follow-thumb
 * style, moves it, and stopping dismisses it. Text comes from an optional ProgressFormatter and
 * falls back to the number itself.
 */
package com.torrorex.photo.editor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.torrorex.photo.editor.ResourceIds;
import com.torrorex.photo.editor.util.DisplayUtil;

/**
 * A {@link SeekBar} that keeps the text of a popup in sync with the current
 * progress.
 */
public class SeekBarHint extends SeekBar implements OnSeekBarChangeListener {

    private OnSeekBarChangeListener changeListener;

    private OnSeekBarChangeListener externalChangeListener;

    /**
     * These values match the popupStyle attribute read in initAttributes; 0, the default, is
     * follow-thumb.
     */
    public static final int STYLE_FOLLOW_THUMB = 0x00000000;

    public static final int STYLE_TOP_CENTER = 0x00000001;

    private int popupStyle;

    private PopupWindow popupWindow;

    private Context context;

    private TextView popupText;

    private ProgressFormatter progressFormatter;
    /**
     * popupWindow width
     */
    private int popupWidth;
    /**
     * popupwindow offsetY.
     */
    private int yOffset;


    public SeekBarHint(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SeekBarHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        // Runs before anything else, so this view takes the first-listener slot in
        // setOnSeekBarChangeListener.
        setOnSeekBarChangeListener(this);
        TypedArray types = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.edit_SeekBarHint);
        // Without the attribute, the default is -2, i.e. WRAP_CONTENT. createPopup uses this one
        // value for both popup width and height.
        popupWidth = (int) types.getDimension(ResourceIds.Styleable.edit_SeekBarHint_popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        yOffset = (int) types.getDimension(ResourceIds.Styleable.edit_SeekBarHint_yOffset, 0f);
        popupStyle = types.getInt(ResourceIds.Styleable.edit_SeekBarHint_popupStyle, 0x00);
        types.recycle();
        createPopup();
    }

    public void setHintView(View view) {

    }

    /**
     * Set a style of the popup. Support STYLE_FOLLOW_THUMB and STYLE_TOP_CENTER. Default is
     * STYLE_FOLLOW_THUMB
     */
    public void setPopupStyle(int style) {
        popupStyle = style;
    }

    public int getPopupStyle() {
        return popupStyle;
    }


    private void createPopup() {
        String text = null;
        if (progressFormatter != null) {
            text = progressFormatter.format(this, getProgress());
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceIds.Layout.edit_popup, null);
        popupText = (TextView) view.findViewById(ResourceIds.Id.text);
        // Starts as the plain progress number. A formatter set later takes effect from the next
        // progress change.
        popupText.setText(text == null ? String.valueOf(getProgress()) : text);
        // Initialize popupWindow
        popupWindow = new PopupWindow(view, popupWidth, popupWidth, false);
        popupWindow.setAnimationStyle(ResourceIds.Style.edit_fade_animation);
    }

    private void showPopup() {
        if (popupStyle == STYLE_FOLLOW_THUMB) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            int offsetX = this.getLeft() + (int) computeThumbCenter(this);
            // Vertical offset for the BOTTOM-gravity popup, derived from the status bar height and
            // this view's top on screen.
            int offsetY = DisplayUtil.getStatusBarHeight(context) - location[1];

            popupWindow.showAtLocation(this, Gravity.LEFT | Gravity.BOTTOM,
                    offsetX, offsetY);
        }
        if (popupStyle == STYLE_TOP_CENTER) {
            // Centred horizontally; the y offset adds the view's top, its height and yOffset.
            popupWindow.showAtLocation(this, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, yOffset + getTop()
                    + getHeight());
        }
    }

    private void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Only the first call, made from initAttributes with this view, reaches SeekBar. Later
        // calls just replace externalChangeListener, so one outside listener is kept at a time.
        if (changeListener == null) {
            changeListener = listener;
            super.setOnSeekBarChangeListener(listener);
        } else {
            externalChangeListener = listener;
        }
    }

    public void setOnProgressChangeListener(ProgressFormatter formatter) {
        progressFormatter = formatter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String text = null;
        if (progressFormatter != null) {
            // The formatter receives getProgress(), the same value as progress here.
            text = progressFormatter.format(this, getProgress());
        }
        if (externalChangeListener != null) {
            externalChangeListener.onProgressChanged(seekBar, progress, fromUser);
        }
        popupText.setText(text == null ? String.valueOf(progress) : text);

        if (popupStyle == STYLE_FOLLOW_THUMB) {
            // Only STYLE_FOLLOW_THUMB moves the popup along with the thumb.
            int[] location = new int[2];
            getLocationOnScreen(location);
            int offsetX = (int) this.getLeft() + (int) computeThumbCenter(seekBar);
            int offsetY = DisplayUtil.getStatusBarHeight(context) - location[1];
            // PopupWindow.update treats -1 (MATCH_PARENT) as "keep the current size", so only the
            // position changes.
            popupWindow.update(offsetX, offsetY, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (externalChangeListener != null) {
            externalChangeListener.onStartTrackingTouch(seekBar);
        }
        showPopup();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (externalChangeListener != null) {
            externalChangeListener.onStopTrackingTouch(seekBar);
        }
        dismissPopup();
    }

    /**
     * Compute the horizontal offset of the popup, measured from the view's
     * left bound, so that it follows the seek bar thumb.
     *
     * @param seekBar The seek bar whose thumb position is followed.
     * @return The horizontal offset in pixels.
     */
    private float computeThumbCenter(SeekBar seekBar) {
        // Example: width 500, left padding 20, thumb offset 10, progress 50 of 100, popupWidth 60
        // gives 10 + 440*0.5 + 20 - 30 - 0 = 220. The last term moves the result one pixel per
        // unit of progress away from the middle.
        float scale = seekBar.getProgress();
        float thumbOffset = seekBar.getThumbOffset();
        float pos = seekBar.getPaddingLeft();
        float max = seekBar.getMax();
        float offset = thumbOffset + pos;
        return thumbOffset + (seekBar.getWidth() - offset * 2.0f) * scale / max + pos
                - popupWidth / 2.0f - (scale - max / 2.0f);
    }

    /**
     * Lets callers supply the popup text for a progress value.
     */
    public interface ProgressFormatter {
        /**
         * Provide the text to display for the current progress, or null to
         * display the progress value itself.
         *
         * @param progress The current progress value of the seek bar
         */
        String format(SeekBarHint sbh, final int progress);
    }
}
