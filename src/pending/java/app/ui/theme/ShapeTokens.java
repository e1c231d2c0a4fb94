/*
 * Builds the shared corner shapes once, at class load. Eight CornerShape fields come from
 * shape.ShapeFactory.create, each with a fixed radius, and cornerNone is a CornerSize of zero.
 */
package app.ui.theme;

public abstract class ShapeTokens {

    public static final shape.CornerShape
    cornerLarge, cornerMedium, cornerSmall,
    cornerSmallMedium, cornerXLarge, cornerXSmall, cornerXXLarge, cornerXXSmall;
    public static final shape.CornerSize cornerNone;

    static {
        // Sorted by radius: cornerXSmall 4, cornerXXSmall 8, cornerSmallMedium 12, cornerXLarge
        // 16, cornerXXLarge 20, cornerSmall 28, cornerMedium 32, cornerLarge 48.
        float f = (float) 48.0;
        cornerLarge = shape.ShapeFactory.create(f);
        float f_28 = (float) 28.0;
        cornerSmall = shape.ShapeFactory.create(f_28);
        float f_32 = (float) 32.0;
        cornerMedium = shape.ShapeFactory.create(f_32);
        float f_0 = (float) 0.0;
        float f_4 = (float) 4.0;
        cornerXSmall = shape.ShapeFactory.create(f_4);
        float f_16 = (float) 16.0;
        cornerXLarge = shape.ShapeFactory.create(f_16);
        float f_20 = (float) 20.0;
        cornerXXLarge = shape.ShapeFactory.create(f_20);
        float f_12 = (float) 12.0;
        cornerSmallMedium = shape.ShapeFactory.create(f_12);
        float f_8 = (float) 8.0;
        cornerXXSmall = shape.ShapeFactory.create(f_8);
        new shape.CornerSize(f);
        new shape.CornerSize(f_28);
        new shape.CornerSize(f_32);
        new shape.CornerSize(f_4);
        new shape.CornerSize(f_16);
        new shape.CornerSize(f_20);
        new shape.CornerSize(f_12);
        // cornerNone takes f_0, the one radius that is used only here and never passed to create.
        cornerNone = new shape.CornerSize(f_0);
        new shape.CornerSize(f_8);
    }
}
