package com.torrorex.photo.privacylib.model;

/**
 * One photo of the reset quiz. correct marks a photo of the vault, checked the user's pick.
 */
public class ImageItem {
    public String path;
    public boolean checked;
    public boolean correct;
}
