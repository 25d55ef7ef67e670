/*
 * adjustViewBounds lets the view resize to the image's aspect ratio, and FIT_CENTER scales the
 * whole image into the view without cropping.
 */
package com.galvino.hardhittercharge.baselibrary.utils;

import android.widget.ImageView;

/**
 * 让 ImageView 按原比例完整显示图片(PDF 页面)，宽度撑满、高度随图片。
 */
public class ImageViewHelper {

    public void applyTo(ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
