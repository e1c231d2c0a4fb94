/*
 * Turns an AnnotatedString into clipboard data. When the string has style ranges, each range's
 * span style is written tag by tag into a Parcel and Base64-encoded. The result is attached to the
 * text as an android.text.Annotation over the same start and end, and the resulting
 * SpannableString becomes the clip text. With no ranges the text is copied as is. Fields that are
 * null or unspecified are left out, so a range that sets only a font weight produces just tag 3
 * followed by the weight.
 */
package app.text;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import clipboard.ClipDataHolder;

import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import graphics.ColorValue;
import graphics.ShadowValue;

import java.util.List;

import kotlin.collections.EmptyList;

import richtext.AnnotatedRange;
import richtext.SpanStyleDefinition;
import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.style.BaselineShift;
import style.Color;
import style.TextAlignment;
import androidx.compose.ui.text.style.TextGeometricTransform;

import androidx.compose.ui.unit.TextUnit;

public abstract class AnnotatedStringClipBuilder {
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    public static final ClipDataHolder toClipData(AnnotatedString supportContact) {
        List list = supportContact.ranges;
        // A null range list is treated as empty, so the clip falls back to plain, unstyled text.
        List list1 = list == null ? EmptyList.A : list;
        CharSequence text = supportContact.text;
        if (!list1.isEmpty()) {
            SpannableString obj = new SpannableString(text);
            // One ParcelWriter is reused for all ranges, and its parcel is replaced at the start
            // of every iteration.
            ParcelWriter spanMarshaler = new ParcelWriter();
            spanMarshaler.parcel = Parcel.obtain();
            if (list == null) {
                list = EmptyList.A;
            }

            int size = list.size();
            for (int i = 0; i < size; i++) {
                AnnotatedRange annotatedRange = (AnnotatedRange) list.get(i);
                SpanStyleDefinition spanStyle = (SpanStyleDefinition) annotatedRange.item;
                int i2 = annotatedRange.start;
                int i3 = annotatedRange.end;
                // Recycling and obtaining a new Parcel gives every range its own buffer, so one
                // span's bytes never carry into the next Annotation.
                spanMarshaler.parcel.recycle();
                spanMarshaler.parcel = Parcel.obtain();
                Color color = spanStyle.color;
                long j = spanStyle.background;
                long j2 = spanStyle.letterSpacing;
                long j3 = spanStyle.fontSize;
                // Each field starts with a one-byte tag from 1 to 12 so a reader can tell which
                // optional values follow. Tag 1 carries the text color as its packed long and is
                // skipped when the color equals ColorValue.unspecified.
                if (!ColorValue.isSameColor(color.getPacked(), ColorValue.unspecified)) {
                    spanMarshaler.writeByte((byte) 1);
                    long j4 = spanStyle.color.getPacked();
                    spanMarshaler.parcel.writeLong(j4);
                }
                // Font size here, and letter spacing under tag 7, go through writePackedSize: a
                // unit byte, then a float only when the unit is specified.
                if (!TextUnit.isEqual(j3, TextUnit.Unspecified)) {
                    spanMarshaler.writeByte((byte) 2);
                    spanMarshaler.writePackedSize(j3);
                }
                FontWeight fontWeight = spanStyle.fontWeight;
                if (fontWeight != null) {
                    spanMarshaler.writeByte((byte) 3);
                    int i4 = fontWeight.weight;
                    spanMarshaler.parcel.writeInt(i4);
                }

                FontStyle fontStyle = spanStyle.fontStyle;
                if (fontStyle != null) {
                    int i5 = fontStyle.value;
                    spanMarshaler.writeByte((byte) 4);
                    // Font style is reduced to one byte: a value of 1 writes 1, while 0 and any
                    // other value write 0.
                    spanMarshaler.writeByte((byte) (i5 == 0 ? 0 : i5 == 1 ? 1 : 0));
                }

                TextDecoration textDecoration = spanStyle.textDecoration;
                if (textDecoration != null) {
                    int i6 = textDecoration.mask;
                    spanMarshaler.writeByte((byte) 5);
                    byte b = 0;
                    // Decoration masks map 0 to 0, 65535 to 1, 1 to 2 and 2 to 3. Any other mask,
                    // such as 3, is written as 0.
                    if (i6 != 0) {
                        if (i6 == 65535) {
                            b = 1;
                        } else {
                            if (i6 == 1) {
                                b = 2;
                            } else {
                                if (i6 == 2) {
                                    b = 3;
                                }
                            }
                        }
                    }
                    spanMarshaler.writeByte(b);
                }

                String str = spanStyle.fontFeatureSettings;
                if (str != null) {
                    spanMarshaler.writeByte((byte) 6);
                    spanMarshaler.parcel.writeString(str);
                }

                if (!TextUnit.isEqual(j2, TextUnit.Unspecified)) {
                    spanMarshaler.writeByte((byte) 7);
                    spanMarshaler.writePackedSize(j2);
                }
                BaselineShift baselineShift = spanStyle.baselineShift;
                if (baselineShift != null) {
                    float f = baselineShift.multiplier;
                    spanMarshaler.writeByte((byte) 8);
                    spanMarshaler.writeFloat(f);
                }
                TextGeometricTransform textGeometricTransform = spanStyle.textGeometricTransform;
                if (textGeometricTransform != null) {
                    // Tag 9 stores only scaleX followed by skewX.
                    spanMarshaler.writeByte((byte) 9);
                    spanMarshaler.writeFloat(textGeometricTransform.scaleX);
                    spanMarshaler.writeFloat(textGeometricTransform.skewX);
                }
                // Tag 10 holds the background color and, like the text color, is skipped when it
                // equals ColorValue.unspecified.
                if (!ColorValue.isSameColor(j, ColorValue.unspecified)) {
                    spanMarshaler.writeByte((byte) 10);
                    spanMarshaler.parcel.writeLong(j);
                }
                TextAlignment textAlignment = spanStyle.textAlign;
                if (textAlignment != null) {
                    spanMarshaler.writeByte((byte) 11);
                    int i7 = textAlignment.value;
                    spanMarshaler.parcel.writeInt(i7);
                }
                ShadowValue shadowValue = spanStyle.shadow;
                if (shadowValue != null) {
                    spanMarshaler.writeByte((byte) 12);
                    long j6 = shadowValue.color;
                    spanMarshaler.parcel.writeLong(j6);
                    long j7 = shadowValue.offset;
                    // The shadow offset packs x in its high 32 bits and y in its low 32 bits, each
                    // as float bits. For example, 0x3F800000_40000000 yields x 1.0 and y 2.0.
                    spanMarshaler.writeFloat(Float.intBitsToFloat((int) (j7 >> 32)));
                    spanMarshaler.writeFloat(Float.intBitsToFloat((int) (4294967295L & j7)));
                    spanMarshaler.writeFloat(shadowValue.blurRadius);
                }
                // Flag 0 is Base64.DEFAULT. The encoded text becomes the Annotation's value under
                // the key androidx.compose.text.SpanStyle.
                String encodedString = Base64.encodeToString(spanMarshaler.parcel.marshall(), 0);
                obj.setSpan(new Annotation("androidx.compose.text.SpanStyle", encodedString), i2, i3, 33);
            }
            text = obj;
        }
        // The clip is labelled "plain text" even when the text carries annotation spans.
        ClipData newPlainText = ClipData.newPlainText("plain text", text);
        return new ClipDataHolder(newPlainText);
    }
}
