/*
 * Holds a keyboard type and an IME action fixed at construction and turns them into ImeOptions.
 * The values 0 and -1 mark unset entries, which become 1 in the options.
 */
package m0;

import j3.ImeAction;
import androidx.compose.ui.text.input.ImeOptions;
import j3.KeyboardType;
import util.locale.LocaleList;

public final class TextFieldDefaults {
    public final int keyboardType;
    public final int imeAction;

    // Bits 4 and 8 of the mask select the default keyboard type and IME action
    public TextFieldDefaults(int keyboardType, int mask) {
        this.keyboardType = (mask & 4) != 0 ? 0 : keyboardType;
        // The caller never supplies an action: it is 6 without bit 8 and -1 with it. For example,
        // mask 12 gives keyboardType 0 and imeAction -1, whatever keyboardType was passed.
        this.imeAction = (mask & 8) != 0 ? -1 : 6;
    }

    public final ImeOptions toImeOptions(boolean singleLine) {
        int i;
        Object companion = ImeOptions.Default;
        int i2 = this.keyboardType;
        KeyboardType keyboardType = new KeyboardType(i2);
        // Unset values fall back to 1, since keyboardType 0 and imeAction -1 each become 1. So
        // mask 12 yields ImeOptions(singleLine, 0, true, 1, 1, LocaleList.Current), while mask 0
        // with keyboardType 3 yields 3 and 6.
        if (i2 == 0) {
            keyboardType = null;
        }
        if (keyboardType != null) {
            i = keyboardType.value;
        } else {
            i = 1;
        }
        int i3 = this.imeAction;
        ImeAction imeAction = new ImeAction(i3);
        if (i3 == -1) {
            imeAction = null;
        }
        if (imeAction != null) {
            i3 = imeAction.value;
        } else {
            i3 = 1;
        }
        return new ImeOptions(singleLine, 0, true, i, i3, LocaleList.Current);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextFieldDefaults) {
                TextFieldDefaults other = (TextFieldDefaults) obj;
                if (this.keyboardType == other.keyboardType && this.imeAction == other.imeAction) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same two fields that equals compares, so equal instances hash alike. The int
        // multiplications may overflow and wrap.
        return ((-31 * 31 + this.keyboardType) * 31 + this.imeAction) * 29791;
    }

    @Override
    public final String toString() {
        String str17 = "KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=null, keyboardType=" + KeyboardType.describe(this.keyboardType) + ", imeAction=" + ImeAction.describe(this.imeAction) + ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)";
        return str17;
    }
}
