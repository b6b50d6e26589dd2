package cn.com.garvozo.gui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmaps for the camera preset tiles.
 */
public class BtimapUtils {

    /**
     * The bitmap scaled to width x height with corners of the given radius, inside a white border
     * of the given width (0 for none).
     */
    public static Bitmap getRoundBitmapByShader(Bitmap bitmap, int width, int height, int radius, int border) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        RectF rect = new RectF(border, border, width - border, height - border);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (border > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(border);
            stroke.setColor(Color.WHITE);
            canvas.drawRoundRect(rect, radius, radius, stroke);
        }
        return target;
    }
}
