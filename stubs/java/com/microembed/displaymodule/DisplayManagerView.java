// Stand-in for the camera video render view (com.microembed.displaymodule.DisplayManagerView): plain View with one display that draws the latest RGB frame scaled to the view.
package com.microembed.displaymodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DisplayManagerView extends View {

    private final Display display = new Display();
    private volatile Bitmap frame;

    public DisplayManagerView(Context context) {
        super(context);
    }

    public DisplayManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in always has the one display; the count, layout and exclusive mode change nothing. */
    public void setDisplayNum(int num) {
    }

    public void setLayout(int layout) {
    }

    public void setExclusive(boolean exclusive) {
    }

    public Display currentDisplay() {
        return display;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = frame;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    public class Display {

        /**
         * Shows a frame of width*height pixels, 3 bytes each (R, G, B). Callable from any thread;
         * a missing or short buffer shows nothing new.
         */
        public void displayVideo(byte[] rgb, int width, int height, int flag) {
            if (rgb == null || width <= 0 || height <= 0 || rgb.length < width * height * 3) {
                return;
            }
            int[] pixels = new int[width * height];
            for (int i = 0, j = 0; i < pixels.length; i++, j += 3) {
                pixels[i] = 0xFF000000 | (rgb[j] & 0xFF) << 16 | (rgb[j + 1] & 0xFF) << 8 | (rgb[j + 2] & 0xFF);
            }
            frame = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            postInvalidate();
        }
    }
}
