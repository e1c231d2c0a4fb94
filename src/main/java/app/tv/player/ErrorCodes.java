/*
 * Holds one shared, fixed set of the nine integer codes 6000 through 6008.
 */
package app.tv.player;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ErrorCodes {

    public static final Set errorCodes = ArraysKt.toSet(new Integer[]{6000, 6001, 6002, 6003, 6004, 6005, 6006, 6007, 6008});
}
