package app.hex

/** The value of this character as a hexadecimal digit (either case), or -1 if it is not one. */
val Char.hexDigitValue: Int
    get() = when (this) {
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        else -> -1
    }
