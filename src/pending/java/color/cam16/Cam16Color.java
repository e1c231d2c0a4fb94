/*
 * Converts colors to and from a CAM16-style appearance model. fromArgb linearizes the sRGB
 * channels, maps them through the SRGB_TO_XYZ and XYZ_TO_CAM16RGB matrices, adapts and compresses
 * each channel under the DEFAULT conditions, and derives hue, chroma and lightness plus three
 * values computed from them; fromJch fills the same six fields straight from lightness, chroma and
 * hue. toXyz runs the steps backwards under caller-supplied conditions and returns
 * XyzConverter.argbFromXyz of the result. Instances are immutable.
 */
package color.cam16;

import android.graphics.Color;

import colorspace.XyzConverter;

public final class Cam16Color {
    public final float brightness;
    public final float chroma;
    public final float colorfulness;
    public final float hue;
    public final float lightness;
    public final float saturation;

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    // Converts an ARGB color under the default viewing conditions.
    public static Cam16Color fromArgb(int argb) {
        DefaultEmptyRowPreviewCreator conditions = DefaultEmptyRowPreviewCreator.DEFAULT;
        float red = ContentAreaClickHandler.linearized(Color.red(argb));
        float green = ContentAreaClickHandler.linearized(Color.green(argb));
        float blue = ContentAreaClickHandler.linearized(Color.blue(argb));
        float[][] srgbToXyz = ContentAreaClickHandler.SRGB_TO_XYZ;
        float[] xRow = srgbToXyz[0];
        float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        float[] yRow = srgbToXyz[1];
        float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        float[] zRow = srgbToXyz[2];
        float z = red * zRow[0] + green * zRow[1] + blue * zRow[2];
        float[][] xyzToCam16Rgb = ContentAreaClickHandler.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCam16Rgb[0];
        float rC = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = xyzToCam16Rgb[1];
        float gC = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = xyzToCam16Rgb[2];
        float bC = x * bRow[0] + y * bRow[1] + z * bRow[2];
        float[] rgbD = conditions.rgbD;
        float flRoot = conditions.flRoot;
        float surroundFactor = conditions.surroundFactor;
        float aw = conditions.aw;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float fl = conditions.fl;
        // Each adapted channel is compressed as f = (|x|·fl/100)^0.42 and then to sign·400·f/(f +
        // 27.13), which keeps the response below 400 in magnitude.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // a and b are opponent axes whose angle gives the hue; u feeds the chroma term and p2 the
        // lightness.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        // atan2 gives degrees in (-180, 180], so negatives are shifted up; e.g. -90 becomes 270,
        // leaving hue in [0, 360).
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // Lightness J is 100·(p2·nbb/aw)^(z·surroundFactor), so p2·nbb equal to aw gives J = 100.
        float j = (float) Math.pow(p2 * conditions.nbb / aw, conditions.z * surroundFactor) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlusFour = aw + 4.0F;
        // The eccentricity term takes cos of the hue in radians plus 2; hues under 20.14 are taken
        // as hue + 360, e.g. 10 is used as 370.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        // Chroma is alpha·√(J/100), where alpha scales t^0.9 by a factor set by backgroundRatio.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * surroundFactor / awPlusFour);
        // 43.85965 is 1/0.0228, so mstar = ln(1 + 0.0228·M)/0.0228 with M = flRoot·chroma; the
        // last two constructor arguments are mstar times cos and sin of the hue.
        float mstar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        // The fourth argument is 1.7·J/(1 + 0.007·J); e.g. J = 100 gives 170/1.7 = 100.
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Takes lightness J, chroma and hue in degrees, always under the DEFAULT conditions, and fills
     * the remaining fields with the same formulas as the end of fromArgb.
     */
    public static Cam16Color fromJch(float j, float chroma, float hue) {
        DefaultEmptyRowPreviewCreator conditions = DefaultEmptyRowPreviewCreator.DEFAULT;
        float surroundFactor = conditions.surroundFactor;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlusFour = conditions.aw + 4.0F;
        float m = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.surroundFactor / awPlusFour);
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    // Converts back to an ARGB color under the given viewing conditions.
    public final int toXyz(DefaultEmptyRowPreviewCreator conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // A zero chroma or zero lightness sets alpha to 0, avoiding division by √0 when J is 0.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        float backgroundRatio = conditions.backgroundRatio;
        float fl = conditions.fl;
        // 1.1111 is 1/0.9, and 2.38095 below is 1/0.42, undoing the forward exponents.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // ac inverts the lightness formula as aw·(J/100)^(1/(surroundFactor·z)).
        float ac = conditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / conditions.surroundFactor / conditions.z);
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        // For chroma 0, t and gamma are 0, so a = b = 0 and all three channels equal p2·460/1403,
        // giving equal channel responses.
        float a = hueCos * gamma;
        float b = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // If |rA| exceeds 400 the base turns negative, and max clamps it to 0, giving a zero
        // channel.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSignum = Math.signum(rA);
        float flInverse = 100.0F / fl;
        float rC = rSignum * flInverse * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flInverse * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flInverse * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        // Dividing by rgbD undoes the adaptation gains applied in fromArgb.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] cam16RgbToXyz = ContentAreaClickHandler.CAM16RGB_TO_XYZ;
        float[] xRow = cam16RgbToXyz[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = cam16RgbToXyz[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = cam16RgbToXyz[2];
        float zPartial = rF * zRow[0] + gF * zRow[1];
        return XyzConverter.argbFromXyz(x, y, bF * zRow[2] + zPartial);
    }
}
