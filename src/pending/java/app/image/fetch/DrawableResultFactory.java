/*
 * In-memory image fetcher whose kind chooses how the held data becomes a result. Kind 0 wraps a
 * Bitmap in a BitmapDrawable. Kind 1 copies a ByteBuffer into a buffer and exposes it as an image
 * source. Other kinds take a Drawable and rasterise vector and animatable ones at the request's
 * size. Every result is tagged as memory-sourced.
 */
package app.image.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil.decode.DataSource;

import app.ui.drawable.AnimatableDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.io.buffer.OkioBuffer;
import app.imageloading.ContextHolder;
import coil.decode.ImageSource;
import app.image.BitmapUtils;
import app.image.convert.DrawableBitmapConverter;
import app.image.request.ImageRequest;
import kotlin.coroutines.Continuation;

public final class DrawableResultFactory implements ImageFetcher {

    public final int kind;
    public final Object data;
    public final ImageRequest options;

    public DrawableResultFactory(Object data, ImageRequest options, int i) {
        this.kind = i;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        return switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) data;
                ImageRequest request = options;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(request.context.getResources(), bitmap);
                DataSource source = DataSource.MEMORY;
                Object drawableResult = new DrawableResult(bitmapDrawable, false, source);
                yield drawableResult;
            }
            case 1: {
                ImageRequest request = options;
                ByteBuffer byteBuffer = (ByteBuffer) data;
                OkioBuffer buffer;
                // Writing consumes the ByteBuffer. The finally block rewinds it to 0 even if the
                // write fails, so the same buffer can be read again. The Buffer cast binds to
                // Buffer.position, which exists on every Java level.
                try {
                    buffer = new OkioBuffer();
                    buffer.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                ImageSource imageSource = coil.decode.ImageSources.create(buffer, request.context);
                ImageFetchKey result = new ImageFetchKey(imageSource, null, DataSource.MEMORY);
                yield result;
            }
            default: {
                Drawable drawable = (Drawable) data;
                // Reading the table makes sure the bitmap helpers are initialised.
                Bitmap.Config[] configs = BitmapUtils.VALID_CONFIGS;
                final ImageRequest request = options;
                boolean result = false;
                // Only vector and animatable drawables are rasterised. For example, a
                // BitmapDrawable passes through unchanged with the flag false.
                if (drawable instanceof VectorDrawable || drawable instanceof AnimatableDrawable) {
                    result = true;
                }
                if (result) {
                    // Width, height, config and the RGB 565 allowance all come from the request,
                    // so the bitmap matches the requested output.
                    Bitmap bitmap = DrawableBitmapConverter.toBitmap(drawable, request.width, request.height, request.config, request.allowRgb565);
                    drawable = new BitmapDrawable(request.context.getResources(), bitmap);
                }
                // The middle flag is true exactly when the drawable was converted to a bitmap
                // above.
                Object drawableResult2 = new DrawableResult(drawable, result, DataSource.MEMORY);
                yield drawableResult2;
            }
        };
    }
}
