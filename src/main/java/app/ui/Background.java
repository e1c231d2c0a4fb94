/*
 * Stateless BackgroundConfig whose instances are all equal to one another, with a fixed hash and
 * fixed descriptive text.
 */
package app.ui;

public final class Background implements BackgroundConfig {
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof Background);
    }

    @Override
    public final int hashCode() {
        // Since every Background equals every other, one constant hash keeps hashCode consistent
        // with equals.
        return 278915188;
    }

    @Override
    public final String toString() {
        return "Background(url=https://media.example/content/HLS/VOD/IMAGE/tarif_img/img/Big_Screens/catfish/thankupage.jpg)";
    }
}
