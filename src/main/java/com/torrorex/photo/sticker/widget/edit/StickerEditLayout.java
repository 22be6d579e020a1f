/*
 * Hosts the flattened sticker layer plus one editable overlay for the sticker being edited.
 * Tapping the layer takes the topmost sticker under the finger out of the layer and lays out the
 * overlay at its bounds. Dragging the image moves the overlay, and dragging the scale handle
 * resizes and rotates it; both rewrite the shared focusParams. Committing turns the overlay's
 * params, rotation and mirroring back into the StickerItem and paints it into the layer. Rendering
 * commits first, then stacks a base image and the layer into a new bitmap.
 */
package com.torrorex.photo.sticker.widget.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.sticker.core.StickerRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StickerEditLayout extends RelativeLayout {
  /**
   * Sticker images are sized for a 1080-px-wide layout, and their pixel sizes are scaled by
   * layoutWidth / 1080.
   */
  private static final int DESIGN_WIDTH = 1080;
  /**
   * These bound the overlay size relative to the sticker's design-scaled size and are turned into
   * pixel limits in layoutFocus.
   */
  private static final float MIN_SCALE = 0.3f;
  private static final float MAX_SCALE = 3.0f;

  private StickerFocusView focusView;
  private StickerCanvasView stickerCanvas;

  /**
   * This is the overlay's edges at drag start, written by MoveListener.saveFocusBounds and read by
   * moveFocus. ScaleRotateListener keeps its own copies.
   */
  private float focusTop;
  private float focusLeft;
  private float focusBottom;
  private float focusRight;

  private Context context;
  private int layoutWidth;
  private int layoutHeight;
  private StickerRepository loader;

  private float aspectRatio = 1.0f;
  /**
   * This is the gap in pixels between the overlay edge and the sticker image on each side, so the
   * overlay is the image size plus 2 * padding.
   */
  private int padding = 0;
  private int offsetX = 0;
  private int offsetY = 0;
  private StickerItem focusedSticker;
  /**
   * These are the current overlay's params, changed in place by both drag listeners and read back
   * by extractFocusedSticker. They are the edited sticker's geometry.
   */
  private RelativeLayout.LayoutParams focusParams;
  private float minWidth;
  private float minHeight;
  private float maxWidth;
  private float maxHeight;

  public StickerEditLayout(Context context, int layoutWidth, int layoutHeight,
                           StickerRepository loader) {
    super(context);

    this.context = context;
    this.layoutWidth = layoutWidth;
    this.layoutHeight = layoutHeight;
    this.loader = loader;

    init();
  }

  /**
   * Commits any focused sticker to the layer first, then shows the overlay for item. A null
   * item.bounds means the sticker is new, and it is centred.
   */
  public void focusSticker(StickerItem item) {
    clearFocus();
    focusedSticker = item;

    Bitmap bitmap = loader.loadBitmap(item.path);
    layoutFocus(bitmap);
  }

  @Override
  public void clearFocus() {
    if (focusView != null && focusView.isActive()) {
      stickerCanvas.addSticker(extractFocusedSticker());
      removeView(focusView);
      focusView = null;
    }
  }

  /**
   * Commits the focused sticker first so it is included. Both bitmaps are stretched to layoutWidth
   * x layoutHeight with the base underneath. A null base gives the stickers on transparent.
   */
  public Bitmap renderToBitmap(Bitmap bitmap) {
    clearFocus();

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap result = Bitmap.createBitmap(layoutWidth, layoutHeight,
            Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);

    Rect destRect = new Rect(0, 0, layoutWidth, layoutHeight);
    if (bitmap != null) {
      canvas.drawBitmap(bitmap, null, destRect, paint);
    }
    Bitmap stickerLayerBitmap = stickerCanvas.getFrameBitmap();
    if (stickerLayerBitmap != null) {
      canvas.drawBitmap(stickerLayerBitmap, null, destRect, paint);
    }

    return result;
  }

  public List<StickerItem> getFrameStickerList() {
    // Before init creates the layer this returns a new empty list. Otherwise it returns the
    // layer's own list object.
    if (stickerCanvas == null) {
      return new ArrayList<StickerItem>();
    }

    return stickerCanvas.getStickerList();
  }

  private void init() {
    padding = getResources().getDimensionPixelSize(R2.Dimen.sticker_pop_focus_margin);

    stickerCanvas = new StickerCanvasView(context, layoutWidth, layoutHeight, loader);
    stickerCanvas.setOnTouchListener(new TapListener());
    addView(stickerCanvas);
  }

  /**
   * Converts the image from design pixels with integer maths. For example, on a 720-px layout a
   * 300x150 image becomes 300*720/1080 = 200 by 150*720/1080 = 100, so the overlay ranges from
   * 60+2p by 30+2p up to 600+2p by 300+2p. Height also uses layoutWidth, which keeps proportions.
   * A null bitmap leaves everything unchanged.
   */
  private void layoutFocus(Bitmap bitmap) {
    if (bitmap != null) {
      float width = bitmap.getWidth() * layoutWidth / DESIGN_WIDTH;
      float height = bitmap.getHeight() * layoutWidth / DESIGN_WIDTH;
      aspectRatio = width/height;

      minWidth = width * MIN_SCALE + padding * 2;
      minHeight = height * MIN_SCALE + padding * 2;

      maxWidth = width * MAX_SCALE + padding * 2;
      maxHeight = height * MAX_SCALE + padding * 2;

      float rotation = 0f;
      boolean mirrored = false;
      // With no bounds the sticker has never been placed, so the overlay takes the design-scaled
      // size and is offset by half the spare space.
      if (focusedSticker.bounds == null) {
        int focusViewWidth = (int) (width + padding * 2);
        int focusViewHeight = (int) (height + padding * 2);
        focusParams = new RelativeLayout.LayoutParams(focusViewWidth, focusViewHeight);

        centerFocus((int)width, (int)height);
        focusParams.leftMargin = offsetX;
        focusParams.topMargin = offsetY;
        // Right and bottom margins make margin + size + margin add up to the layout size. For
        // example, a 720 layout, a 200-px image and padding 10 give left 260, width 220 and right
        // 240.
        focusParams.rightMargin = layoutWidth - focusParams.leftMargin - focusParams.width;
        focusParams.bottomMargin = layoutHeight - focusParams.topMargin - focusParams.height;
      } else {
        int focusViewWidth = focusedSticker.bounds.width() + padding * 2;
        int focusViewHeight = focusedSticker.bounds.height() + padding * 2;
        focusParams = new RelativeLayout.LayoutParams(
                focusViewWidth,
                focusViewHeight);

        // Saved bounds describe the image alone, so the overlay is grown by padding on every side,
        // and the saved rotation and mirroring are restored.
        focusParams.leftMargin = focusedSticker.bounds.left - padding;
        focusParams.topMargin = focusedSticker.bounds.top - padding;
        focusParams.rightMargin = layoutWidth - focusedSticker.bounds.left -
                focusedSticker.bounds.width() - padding;
        focusParams.bottomMargin = layoutHeight - focusedSticker.bounds.top -
                focusedSticker.bounds.height() - padding;
        rotation = focusedSticker.rotation;
        mirrored = focusedSticker.mirrored;
      }

      // The overlay view is created and wired to the listeners once and then reused. Both paths
      // reload the image and params and clear the grey filter.
      if (focusView == null) {
        focusView = new StickerFocusView(context);
        focusView.setMoveListener(new MoveListener());
        focusView.setScaleListener(new ScaleRotateListener());
        focusView.setSticker(bitmap, focusParams, mirrored);
        focusView.setGrey(false);
        addView(focusView);
      } else {
        focusView.setSticker(bitmap, focusParams, mirrored);
        focusView.setGrey(false);
      }
      // The rotation applies to the whole overlay view, including its buttons.
      focusView.setRotation(rotation);
      focusView.showControls();
    }
  }

  /**
   * Reverses the layout by stripping padding from the overlay params. For example, margins (50,40)
   * and size 220x120 with padding 10 give Rect(60,50,260,150). The focused item itself is changed
   * and returned. Float % keeps the sign, so rotation stays within (-360, 360).
   */
  private StickerItem extractFocusedSticker() {
    int left = focusParams.leftMargin + padding;
    int top = focusParams.topMargin + padding;
    int width = focusParams.width - padding * 2;
    int height = focusParams.height - padding * 2;
    StickerItem item = focusedSticker;
    item.bounds = new Rect(left, top, left + width, top + height);
    item.rotation = focusView.getRotation() % 360.0f;
    item.mirrored = focusView.isMirrored();
    return item;
  }

  /**
   * Integer halves of the leftover space; results go into offsetX and offsetY instead of being
   * returned.
   */
  private void centerFocus(int width, int height) {
    offsetX = (layoutWidth - width)/2;
    offsetY = (layoutHeight - height)/2;
  }

  /**
   * The tapped sticker leaves the layer before the current overlay is committed, so the committed
   * one lands above the rest. A tap on empty space just commits. TapListener ignores the result.
   */
  private boolean selectStickerAt(int x, int y) {
    boolean ret = false;
    StickerItem item = stickerCanvas.findStickerAt(x, y);
    if (item != null) {
      stickerCanvas.removeSticker(item);
      // Unlike clearFocus, this keeps the overlay view in place so layoutFocus can reuse it for
      // the new sticker.
      if (focusView != null && focusView.isActive()) {
        StickerItem frameSticker = extractFocusedSticker();
        stickerCanvas.addSticker(frameSticker);
      }
      focusedSticker = item;
      Bitmap bitmap = loader.loadBitmap(item.path);
      layoutFocus(bitmap);
      // removeSticker and addSticker redraw the layer bitmap without invalidating, so the redraw
      // is requested here.
      stickerCanvas.invalidate();
      ret = true;
    } else {
      clearFocus();
      ret = false;
    }
    return ret;
  }

  /**
   * Resizes and rotates the overlay from the scale handle. On down it records the overlay edges
   * and centre and the finger's distance from that centre. Later distances are mapped to
   * half-width and half-height through fixed ratios, so the size scales about the centre. The
   * angle is asin of the horizontal offset over the radius, changed to 180 - a when the finger is
   * above the centre.
   */
  class ScaleRotateListener implements OnTouchListener {
    float centerX;
    float centerY;
    float startAngle;
    float rawX;
    float rawY;
    float startRadius;
    float currentRadius;
    float ratioX;
    float ratioY;
    float focusWidth;
    float focusHeight;
    float downRawX;
    float downRawY;
    /**
     * These hide the outer fields of the same names, so this listener reads and writes only its
     * own copies.
     */
    float focusTop;
    float focusLeft;
    float focusBottom;
    float focusRight;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // While the controls are hidden, handle drags do nothing but the event is still consumed.
      if (!focusView.isControlsShown()) return true;

      rawX = event.getRawX();
      rawY = event.getRawY();

      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downRawX = event.getRawX();
          downRawY = event.getRawY();
          focusTop = focusView.getTop();
          focusLeft = focusView.getLeft();
          focusBottom = focusView.getBottom();
          focusRight = focusView.getRight();
          focusWidth = focusRight - focusLeft;
          focusHeight = focusBottom - focusTop;
          centerX = (focusLeft + focusRight)/2.0f;
          centerY = (focusTop + focusBottom)/2.0f;

          startRadius = (float) Math.sqrt((downRawX - centerX)*(downRawX - centerX) +
                  (downRawY - centerY)*(downRawY - centerY));
          // Example: with a 220x120 overlay and the finger 100 px from the centre, ratioX = 1.1
          // and ratioY = 0.6, so at a radius of 200 the overlay becomes 440x240.
          ratioX = focusWidth/2.0f/startRadius;
          ratioY = focusHeight/2.0f/startRadius;

          float downAngle = (float)Math.toDegrees(
                  Math.asin((downRawX - centerX)/startRadius));
          if (downRawY - centerY < 0) {
            downAngle = 180 - downAngle;
          }
          // Adding the current rotation means that an unmoved finger gives back the same rotation,
          // and later rotation changes by downAngle minus the current angle.
          startAngle = downAngle + focusView.getRotation();
          break;

        case MotionEvent.ACTION_MOVE:
          currentRadius = (float) Math.sqrt((rawX - centerX)*(rawX - centerX) +
                  (rawY - centerY)*(rawY - centerY));
          rotateAndScale(rawX, rawY);
          break;
        case MotionEvent.ACTION_UP:
          break;
      }

      return true;
    }

    private void rotateAndScale(float rawX, float rawY) {
      float angle = (float)Math.toDegrees(Math.asin((rawX - centerX)/ currentRadius));
      if (rawY - centerY < 0) {
        angle = 180 - angle;
      }

      // Growth is symmetric: deltaX is half the width change, taken off the left edge and added to
      // the right.
      float width = Math.abs(currentRadius * ratioX);
      float height = Math.abs(currentRadius * ratioY);
      float deltaX = (width*2 - focusWidth)/2;
      float deltaY = (height*2 - focusHeight)/2;

      float left = focusLeft - deltaX;
      float top = focusTop - deltaY;
      float right = focusRight + deltaX;
      float bottom = focusBottom + deltaY;
      // If either dimension falls outside its min/max, the params stay as they are for this move,
      // but the rotation below is still applied.
      if (!(Math.abs(right - left) < minWidth) && !(Math.abs(right - left) > maxWidth)
              && !(Math.abs(bottom - top) < minHeight) && !(Math.abs(bottom - top) > maxHeight)) {
        focusParams.leftMargin = (int) left;
        focusParams.topMargin = (int) top;
        focusParams.rightMargin = (int) (layoutWidth - right);
        focusParams.bottomMargin = (int) (layoutHeight - bottom);

        focusParams.width = (int)(right - left);
        focusParams.height = (int)(bottom - top);
        focusView.requestLayout();
      }
      focusView.setRotation((startAngle - angle)%360);
    }
  }

  /**
   * Moves the overlay by the raw finger offset since touch-down, added to the edges saved at that
   * moment. Any touch on the image also shows the controls.
   */
  class MoveListener implements OnTouchListener {
    float rawX;
    float rawY;
    float touchX;
    float touchY;
    float movedX;
    float movedY;
    float startLeft = 0L;
    float startTop = 0L;

    private boolean wasControlsShown;
    int slop = layoutWidth/8;
    long downTime;
    float downRawY;
    float downRawX;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (event.getAction() ==  MotionEvent.ACTION_DOWN) {
        wasControlsShown = focusView.isControlsShown();
      }
      if (!focusView.isControlsShown()) {
          focusView.showControls();
      }

      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downTime = new Date().getTime();
          downRawX = event.getRawX();
          downRawY = event.getRawY();
          // The snapshot is taken once on down, so each move is measured from the start position
          // and offsets do not pile up event by event.
          saveFocusBounds();
          break;
        case MotionEvent.ACTION_MOVE:
          movedX = (int) (startLeft + event.getRawX() - downRawX);
          movedY = (int) (startTop + event.getRawY() - downRawY);

          rawX = event.getRawX();
          rawY = event.getRawY();
          moveFocus(rawX - downRawX, rawY - downRawY);
          break;
        case MotionEvent.ACTION_UP:
          startLeft = movedX;
          startTop = movedY;
          break;
      }

      return true;
    }

    private void saveFocusBounds() {
      if (focusParams != null) {
        focusTop = focusParams.topMargin;
        focusLeft = focusParams.leftMargin;
        focusBottom = focusTop + focusParams.height;
        focusRight = focusLeft + focusParams.width;
      }

    }

    private void moveFocus(float x, float y) {
      try {
        float left = focusLeft + x;
        float top = focusTop + y;
        float right = focusRight + x;
        float bottom = focusBottom + y;
        // Clamping keeps at most half the overlay outside each side. For example, a 220-wide
        // overlay on a 720 layout keeps left within [-110, 610], and right is recomputed to keep
        // the width.
        if (left < -focusParams.width/2) {
          left = -focusParams.width/2;
          right = left + focusParams.width;
        } else if (left > layoutWidth - focusParams.width/2){
          left = layoutWidth - focusParams.width/2;
          right = left + focusParams.width;
        }
        if (top < -focusParams.height/2){
          top = -focusParams.height/2;
          bottom = top + focusParams.height;
        } else if (top > layoutHeight - focusParams.height/2){
          top = layoutHeight - focusParams.height/2;
          bottom = top + focusParams.height;
        }

        focusParams.leftMargin = (int) left;
        focusParams.topMargin = (int) top;
        focusParams.rightMargin = layoutWidth - (int)right;
        focusParams.bottomMargin = layoutHeight - (int)bottom;

        focusView.requestLayout();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Selection runs on ACTION_DOWN using view-local coordinates. The listener returns false, so it
   * does not consume the event.
   */
  class TapListener implements OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          int x = (int) event.getX();
          int y = (int) event.getY();
          selectStickerAt(x, y);
          break;
      }
      return false;
    }
  }
}
