/*
 * Draws one animation frame of a bitmap at a settable position, and then steps forward or back
 * through the frames. In strip mode the bitmap is cut into equal cells along one axis, and paint
 * copies the current cell into a rectangle moved to (x, y). In AUTOGYRATION mode the whole bitmap
 * is drawn rotated about its centre by an angle. That angle changes by rateSpeed degrees on each
 * nextFrame or prevFrame call.
 */
package wifis.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class SpriteS {
    private int animationWay = -1;
    public static final byte HORIZONTAL = 0;
    public static final byte VERTICAL = 1;
    public static final byte AUTOGYRATION = 2;
    private Bitmap img;
    private Rect[] rect;
    private RectF rectF;
    private float x, y;
    private int indexFrame;
    private int frameCount = 0;
    /**
     * One Matrix is shared by every rotating sprite and is created the first time one is
     * constructed. paint sets its full rotation each time, so nothing carries over between
     * sprites.
     */
    private static Matrix matrix;
    private float rate;
    private double rateSpeed;

    /**
     * Frames are counted by whole division of the image size, so any leftover pixels are ignored.
     * For example, a horizontal strip 800 px wide with wid 100 gives 8 frames, and frame 3 covers
     * (300, 0, 400, high). In AUTOGYRATION mode frameCount stays 0, so the frame array is empty
     * and no rectF is made.
     */
    public SpriteS(Bitmap img, int wid, int high, int animationWay) {
        this.img = img;
        this.animationWay = animationWay;

        int xDirection = 0;
        int yDirection = 0;
        if(animationWay == HORIZONTAL) {
            xDirection = 1;
            this.frameCount = img.getWidth() / wid;
        } else if(animationWay == VERTICAL) {
            yDirection = 1;
            this.frameCount = img.getHeight() / high;
        }
        rect = new Rect[frameCount];
        for(int i = 0; i < frameCount; i++) {
            rect[i] = new Rect(i * wid * xDirection, i * high * yDirection,
                    (i * xDirection + 1) * wid, (i * yDirection + 1) * high);
        }
        // Rotating sprites draw the whole image through the matrix, so only they need it. Strip
        // sprites need the destination rectangle instead.
        if(this.animationWay == AUTOGYRATION) {
            if(matrix == null) {
                matrix = new Matrix();
            }
        } else {
            rectF = new RectF(0, 0, wid, high);
        }
    }

    public void paint(Canvas canvas, Paint paint) {
        if(animationWay != AUTOGYRATION) {
            rectF.offsetTo(x, y);
            canvas.drawBitmap(img, rect[indexFrame], rectF, paint);
        } else if(animationWay == AUTOGYRATION) {
            // Halving the width and height with a right shift puts the pivot at the bitmap's
            // centre on the canvas, so the image spins in place.
            matrix.setRotate(rate, x + (img.getWidth() >> 1), y + (img.getHeight() >> 1));
            canvas.setMatrix(matrix);
            canvas.drawBitmap(img, x, y, paint);
            // Setting the matrix to null resets the canvas to identity, so later drawing on the
            // same canvas is not rotated.
            canvas.setMatrix(null);
        }
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void nextFrame() {
        if(animationWay != AUTOGYRATION) {
            // The frame index wraps, so after frame frameCount-1 it goes back to 0.
            indexFrame = (++indexFrame) % frameCount;
        } else {
            rate += rateSpeed;
            // Java's float remainder keeps the sign, so prevFrame can leave rate negative, for
            // example -60. A negative angle still rotates correctly.
            rate %= 360;
        }
    }

    public void prevFrame() {
        if(animationWay != AUTOGYRATION) {
            indexFrame--;
            if(indexFrame < 0) {
                indexFrame = frameCount - 1;
            }
        } else {
            rate -= rateSpeed;
            rate %= 360;
        }
    }

    public int getFrame() {
        return indexFrame;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setRateSpeed(double rateSpeed) {
        this.rateSpeed = rateSpeed;
    }

    /**
     * The value is stored unchecked. paint indexes the frame rectangles with it, so it must lie
     * between 0 and frameCount-1.
     */
    public void setFrame(int num) {
        this.indexFrame = num;
    }
}
