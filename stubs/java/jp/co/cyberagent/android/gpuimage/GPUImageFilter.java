/*
 * Stand-in for GPUImage's GPUImageFilter (jp.co.cyberagent.android.gpuimage). The served library
 * draws through OpenGL ES, which Robolectric lacks, and lacks the renamed members the app calls on
 * GPUImageView; this stand-in filters on the CPU instead of in a fragment shader.
 */
package jp.co.cyberagent.android.gpuimage;

/** A filter over the picture; this plain one leaves it as it is. */
public class GPUImageFilter {

    public GPUImageFilter() {
    }

    /**
     * The CPU counterpart of the filter's fragment shader: changes the ARGB pixels of a
     * width x height picture in place.
     */
    public void filterPixels(int[] pixels, int width, int height) {
    }
}
