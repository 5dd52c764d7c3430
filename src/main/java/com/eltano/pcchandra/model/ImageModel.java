/*
 * Pairs an int image_drawable, which is 0 until set, with a String imagepath. The getters and
 * setters only store and return these two values.
 */
package com.eltano.pcchandra.model;

public class ImageModel {

    private int image_drawable;
    private String imagepath;

    public int getImage_drawable() {
        return image_drawable;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImage_drawable(int image_drawable) {
        this.image_drawable = image_drawable;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
