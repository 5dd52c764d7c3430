package com.eltano.pcchandra.other;

/**
 * A text sticker's settings; its font comes through FontConfigInterface.
 */
public abstract class TextStickerConfig implements FontConfigInterface {
}
