package com.ralralia.photo.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralralia.myphoto.R;
import com.ralralia.photo.model.MediaLabel;

public class LabelView extends RelativeLayout {

    private Context context;
    TextView textView;
    private MediaLabel labelInfo;
    public MediaLabel getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(MediaLabel labelInfo) {
        this.labelInfo = labelInfo;
    }


    public LabelView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.public_label, this);
        textView = findViewById(R.id.tv_label);
    }

    public int getCenter() {
        return (getLeft() + getRight()) / 2;
    }

    public void setLeftBackground() {
        textView.setBackgroundResource(R.drawable.bg_picturetagview_tagview_left);
    }
    private boolean selected;
    public void setRightBackground() {
        selected = true;
        textView.setBackgroundResource(R.drawable.bg_picturetagview_tagview_right);
    }

    // random value between a quarter and three quarters of the given size
    public int randomOffsetX(int pictureWidth) {
        int start = pictureWidth / 4;
        return (int) ((pictureWidth / 4 * 3 - start + 1) * Math.random() + start);
    }
    public int randomOffsetY(int pictureHeight) {
        int start = pictureHeight / 4;
        return (int) ((pictureHeight / 4 * 3 - start + 1) * Math.random() + start);
    }

    public void setLabel(String label) {
        this.textView.setText(label);
    }

    public String getLabel() {
        return this.textView.getText().toString();
    }

    public boolean isLabelSelected(){
        return selected;
    }

    public TextView getLabelText() {
        return this.textView;
    }
}
