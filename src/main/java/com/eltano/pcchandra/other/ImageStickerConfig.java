package com.eltano.pcchandra.other;

/**
 * An item for StickerHolderView: its label, the handle icon and the item's image, as resource ids.
 */
public class ImageStickerConfig {
    final int labelRes, handleRes, imageRes;

    public ImageStickerConfig(int labelRes, int handleRes, int imageRes) {
        this.labelRes = labelRes;
        this.handleRes = handleRes;
        this.imageRes = imageRes;
    }
}
