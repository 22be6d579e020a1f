/*
 * Describes one frame with ids, image paths, and two corner points spanning a rectangle.
 * scaledWidth and scaledHeight size that rectangle for a bitmap scale. decodeScaled loads the
 * image with power-of-two downsampling, and compareTo orders frames by id.
 */
package com.torrorex.photo.decorate.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

public class FrameInfo implements Comparable {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;

    public int id;
    public int kind=0;//0:原相框；1:新相框
    public String thumbPath;
    public String iconPath;
    public String imagePath;
    public String previewPath;
    public int[] startPoint = new int[2];
    public int[] endPoint = new int[2];
    public String name;
    public boolean selected =false;
    public boolean locked = false;

    @Override
    public int compareTo(Object another) {
        return compareId((FrameInfo) another);
    }

    /**
     * Truncated |startPoint.x - endPoint.x| times the scale: points (10, 20) and (110, 70) at
     * scale 1.5 give 150 here and 75 from scaledHeight. A non-positive scale gives 0.
     */
    public int scaledWidth(float bitmapScale) {
        if(bitmapScale<=0){
            return 0;
        }
        int width =0;
        if(startPoint!=null && endPoint!=null){
            width=(int) (Math.abs(startPoint[0] - endPoint[0])*bitmapScale);
        }else{
            Log.e("devlog","相框中的点配置为空...");
        }
        return width;
    }

    public int scaledHeight(float bitmapScale) {
        if(bitmapScale<=0){
            return 0;
        }
        int height=0;
        if(startPoint!=null && endPoint!=null){
            height=(int) (Math.abs(startPoint[1] - endPoint[1])*bitmapScale);
        }else{
            Log.e("devlog","相框中的点配置为空...");
        }
        return height;
    }

    /**
     * Decodes twice: first bounds only, to choose inSampleSize, then the pixels. An empty
     * imagePath is logged but decoding still runs, and BitmapFactory returns null when the file
     * can't be decoded.
     */
    public Bitmap decodeScaled(int bmpW, int bmpH) {
        if(TextUtils.isEmpty(imagePath)){
            Log.e("devlog","前景图地址为空...");
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        opts.inSampleSize = computeSampleSize(opts, bmpW, bmpH);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, opts);
    }

    /**
     * Doubles while both halved dimensions divided by the sample size still exceed the target. For
     * a 4000×3000 image and a 1000×750 target, 1500 > 750 and 2000 > 1000 give 2, then 750 > 750
     * fails, so 2 is used.
     */
    private int computeSampleSize(BitmapFactory.Options option, int bmpW, int bmpH) {
        int sampleSize =1;
        int scaled_h = option.outHeight;
        int scaled_w = option.outWidth;
        if(scaled_h <=bmpH && scaled_w<=bmpW){
            return sampleSize;
        }else{


            int halfHtemp = scaled_h/2;
            int halfWtemp = scaled_w/2;

            while((halfHtemp/sampleSize)> bmpH && (halfWtemp/sampleSize)> bmpW){
                sampleSize*=2;
            }
        }
        return sampleSize;
    }

    public int compareId(FrameInfo another) {
        if (this.id > another.id) {
            return 1;
        } else if (this.id < another.id) {
            return -1;
        }
        return 0;
    }

}
