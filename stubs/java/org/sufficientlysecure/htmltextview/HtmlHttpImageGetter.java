// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview.HtmlHttpImageGetter): loads each img source over HTTP and redraws the TextView when it arrives.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        container = textView;
    }

    /**
     * Returns an empty drawable at once; a background thread downloads the image, then on the main
     * thread the drawable takes the picture (scaled down to the view's width) and the text is set
     * again so the line heights follow.
     */
    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable drawable = new UrlDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source.trim()).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return;
                }
                container.post(() -> {
                    int width = bitmap.getWidth(), height = bitmap.getHeight();
                    int max = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                    if (max > 0 && width > max) {
                        height = height * max / width;
                        width = max;
                    }
                    drawable.inner = new BitmapDrawable(container.getResources(), bitmap);
                    drawable.inner.setBounds(0, 0, width, height);
                    drawable.setBounds(0, 0, width, height);
                    container.setText(container.getText());
                });
            } catch (Exception e) {
                Log.w("HtmlHttpImageGetter", "image not loaded: " + source, e);
            }
        }).start();
        return drawable;
    }

    private static class UrlDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
