/*
 * Custom view that draws a stack of bitmap stickers, each placed by its own Matrix, and turns
 * touches into selecting, dragging, and resizing and rotating with a corner handle. addStickerView
 * decodes the images and seeds a sticker's matrix; onTouchEvent picks the selected sticker or
 * edits its matrix, remembering the last touch point; onDraw paints each sticker in order, then
 * the handle at the selected one's mapped corner. The handle bitmap is shared by all stickers.
 * setStickerSelectionCallback must be called before the first touch, because onTouchEvent calls
 * the callback without a null check.
 */
package com.eltano.pcchandra.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.eltano.pcchandra.util.ImageViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The trial room's layer over the photo. Each added item is a sticker: a touch selects it, a drag
 * moves it, and dragging the handle at its corner resizes and turns it about its centre.
 */
public class StickerHolderView extends View {

    /**
     * A touch-down that lands on a sticker calls onImageStickerSelected with true; a touch-down on
     * empty space calls onNoneStickerSelected.
     */
    public interface OnStickerSelectionCallback {
        void onImageStickerSelected(ImageStickerConfig config, boolean isSelected);

        void onTextStickerSelected(TextStickerConfig config, boolean isSelected);

        void onNoneStickerSelected();
    }

    /**
     * matrix maps the bitmap's pixel coordinates onto the view, so moving, scaling and turning a
     * sticker only edit this matrix.
     */
    private static class Sticker {
        ImageStickerConfig config;
        Bitmap bitmap;
        Matrix matrix = new Matrix();
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private OnStickerSelectionCallback callback;
    /**
     * Null while nothing is selected; the handle is drawn, and move events act, only while it is
     * set.
     */
    private Sticker selected;
    private Bitmap handle;
    /**
     * Decided on each touch-down and kept for the whole gesture, so a drag that starts on the
     * handle stays a resize even after it leaves the handle.
     */
    private boolean resizing;
    /**
     * The previous touch point; each move applies only the change since this point.
     */
    private float lastX, lastY;

    public StickerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerSelectionCallback(OnStickerSelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Puts the item in the middle of the view, fitted inside half its width and height.
     */
    public void addStickerView(ImageStickerConfig config) {
        Sticker sticker = new Sticker();
        sticker.config = config;
        sticker.bitmap = BitmapFactory.decodeResource(getResources(), config.imageRes);
        // Replaces the shared handle with this config's icon, so every sticker's handle looks like
        // the one added last.
        handle = BitmapFactory.decodeResource(getResources(), config.handleRes);
        // The view must already be laid out, because getWidth and getHeight are 0 before layout.
        Rect rect = ImageViewUtil.getBitmapRectCenterInside(sticker.bitmap.getWidth(), sticker.bitmap.getHeight(), getWidth() / 2, getHeight() / 2);
        // Moves the half-size box to the view's centre: in a 1000x800 view, the 500x400 box is
        // shifted by 250 and 200.
        rect.offset(getWidth() / 4, getHeight() / 4);
        // FILL maps the whole bitmap onto the fitted rect, which sets the sticker's starting scale
        // and position.
        sticker.matrix.setRectToRect(new RectF(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight()), new RectF(rect), Matrix.ScaleToFit.FILL);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stickers are drawn in list order, so later ones appear on top; stickerAt searches from
        // the end so that hits match what is visible.
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, paint);
        }
        if (selected != null) {
            float[] corner = map(selected, 1);
            canvas.drawBitmap(handle, corner[0] - handle.getWidth() / 2f, corner[1] - handle.getHeight() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float[] corner = selected == null ? null : map(selected, 1);
            // A touch within half the handle's width and height of the selected sticker's mapped
            // corner starts a resize; any other touch reselects.
            resizing = corner != null && Math.abs(x - corner[0]) < handle.getWidth() / 2f && Math.abs(y - corner[1]) < handle.getHeight() / 2f;
            if (!resizing) {
                selected = stickerAt(x, y);
                if (selected == null) {
                    callback.onNoneStickerSelected();
                } else {
                    callback.onImageStickerSelected(selected.config, true);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && selected != null) {
            if (resizing) {
                // Scale and rotation both pivot on the sticker's mapped centre. The scale is the
                // touch's distance from the centre now divided by its distance before, so moving
                // from 100 px to 120 px away scales by 1.2. The angle is the change in the touch's
                // bearing from the centre.
                float[] c = map(selected, 0.5f);
                float scale = (float) (Math.hypot(x - c[0], y - c[1]) / Math.hypot(lastX - c[0], lastY - c[1]));
                selected.matrix.postScale(scale, scale, c[0], c[1]);
                selected.matrix.postRotate((float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0])), c[0], c[1]);
            } else {
                selected.matrix.postTranslate(x - lastX, y - lastY);
            }
        }
        // Stored on every event, touch-down included, so the first move is measured from the point
        // where the finger went down.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true claims the gesture, so the later move events arrive here.
        return true;
    }

    /**
     * Where a point of the sticker's image is on the view: fraction 1 is its bottom-right corner,
     * 0.5 its centre.
     */
    private float[] map(Sticker sticker, float fraction) {
        // Multiplies the bitmap's size by the fraction to get a point in bitmap space, and the
        // matrix then places that point on the view, so it follows any rotation.
        float[] point = {sticker.bitmap.getWidth() * fraction, sticker.bitmap.getHeight() * fraction};
        sticker.matrix.mapPoints(point);
        return point;
    }

    private Sticker stickerAt(float x, float y) {
        // Searches topmost first. The touch is mapped back through the inverted matrix into bitmap
        // space and tested against the bitmap's bounds, so hit-testing follows scale and rotation.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            Matrix inverse = new Matrix();
            sticker.matrix.invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] < sticker.bitmap.getWidth() && point[1] < sticker.bitmap.getHeight()) {
                return sticker;
            }
        }
        return null;
    }
}
