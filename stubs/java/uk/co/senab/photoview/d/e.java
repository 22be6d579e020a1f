/*
 * Stand-in: the tap listener of PhotoView under the renamed name that the vault implements; the
 * served PhotoView 1.2.4 has it as PhotoViewAttacher.OnViewTapListener.onViewTap. The vault's
 * pager adapter hands the library's taps on to it.
 */
package uk.co.senab.photoview.d;

import android.view.View;

/** A tap on the photo view at (x, y) in the view. */
public interface e {
    void a(View view, float x, float y);
}
