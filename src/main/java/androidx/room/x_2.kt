// Stands in for an R8-merged holder class under its minified name, its members told apart by kind: a holder of the
// one value it is built from (C: the billing use case's repository, the tier-upsell cache, the stream factory's
// component factory), and kind 17, the ad-free upsell's break state (B the lead time in seconds, C the pending breaks).
package androidx.room

class x_2 {
    @JvmField
    val kind: Int

    @JvmField
    var B: Int = 0

    @JvmField
    var C: Any? = null

    constructor(value: Any?) {
        kind = 0
        C = value
    }

    constructor(number: Int, kind: Int) {
        this.kind = kind
        B = number
    }
}
