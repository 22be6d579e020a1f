package com.torrorex.photo.irregularcroplib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The freehand crop view of the crop screen: the editor's irregular crop view.
 */
public class IrregularCropView extends com.torrorex.photo.editor.ui.view.IrregularCropView {

    public IrregularCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
