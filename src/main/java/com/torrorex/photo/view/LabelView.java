/*
 * Shows one tag as a RelativeLayout that inflates item_lable into itself and keeps its tv_tag
 * TextView; the text and background calls go straight to that TextView, while a LabelInfo can be
 * attached and read back without changing what is shown.
 */
package com.torrorex.photo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorex.photo.bean.LabelInfo;
import com.ralralia.myphoto.R;

public class LabelView extends RelativeLayout {
    private LabelInfo lableInfo;
    public LabelInfo getLableInfo() {
        return lableInfo;
    }

    public void setLableInfo(LabelInfo lableInfo) {
        this.lableInfo = lableInfo;
    }

    private Context context;
    TextView tv ;
    public LabelView(Context context) {
        super(context);
        this.context = context;
        // Inflating with this view as root attaches the layout's children here, which is why
        // findViewById on the next line finds tv_tag.
        LayoutInflater.from(this.context).inflate(R.layout.item_lable,this);
        tv = (TextView) this.findViewById(R.id.tv_tag);

    }

    /** * Sets the label for this item. */
    public void setLable(String lable) {
        tv.setText(lable);
    }

    /** * Sets the background resource of the label. */
    public void setLableBackground(int backgroundResId) {
        tv.setBackgroundResource(backgroundResId);
    }

    /** * Returns the label text of this item. */
    public String getLalbe() {
        return tv.getText().toString();
    }

}
