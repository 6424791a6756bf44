/*
 * A Glide bitmap transformation that rounds image corners. The constructors convert a radius in dp
 * to pixels. transform hands the source to rectRoundCrop, which paints the source through a bitmap
 * shader as an anti-aliased rounded rectangle. It paints into an ARGB_8888 bitmap of the same
 * size, taken from Glide's pool when one is available.
 */
package com.welvevan.aohang193.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRectRound extends BitmapTransformation {
    /**
     * Each instance keeps the radius it was built with.
     */
    private float radius ;

    public GlideRectRound(Context context) {
        this(context, 5);
    }

    public GlideRectRound(Context context, int dp) {
        // Uses the system display density, so the default 5 dp on a density-3 screen gives a
        // 15-pixel radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return rectRoundCrop(pool, toTransform);
    }

    /**
     * The requested outWidth and outHeight are ignored; the result always has the source's own
     * dimensions.
     */
    private Bitmap rectRoundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reusing a pooled bitmap of matching size avoids an allocation; a new bitmap is created
        // only when the pool has none.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamp tile mode never comes into play because the drawn rectangle exactly covers the
        // source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}
}
