/*
 * Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android.gpuimage). The served library
 * renders through OpenGL ES, which Robolectric lacks; this stand-in renders the picture through
 * the filter on the CPU and shows it in an ImageView.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Shows a picture through a filter, sized to the picture's ratio. */
public class GPUImageView extends FrameLayout {

    /** Told the path of a saved picture. */
    public interface OnPictureSavedListener {
        void onPictureSaved(String path);
    }

    private final ImageView imageView;
    private float ratio;
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap rendered;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Width over height that the view keeps inside the room it is given; 0 takes the room. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (ratio != 0 && width > 0 && height > 0) {
            if (width / ratio < height) {
                height = Math.round(width / ratio);
            } else {
                width = Math.round(height * ratio);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    /** Renders the picture through the filter again. */
    public void requestRender() {
        if (image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        filter.filterPixels(pixels, width, height);
        rendered = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        imageView.setImageBitmap(rendered);
    }

    /** The rendered picture, at the picture's own size; null before an image is set. */
    public Bitmap capture() throws InterruptedException {
        return rendered == null ? null : rendered.copy(Bitmap.Config.ARGB_8888, false);
    }
}
