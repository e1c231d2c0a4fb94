/*
 * Checks how ParentalRating is read from JSON by a plain Jackson mapper and when it counts as
 * valid. It also checks that the rating keeps its three fields through an Android Parcel write and
 * read.
 */
package com.lordeLio.dto.assets

import android.os.Parcel
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An asset's parental rating as the server sends it, read by the code's own Jackson deserializer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class ParentalRatingTest {
    /**
     * No modules are registered, so both the object and the bare-string forms depend on the type's
     * own deserializer.
     */
    private val mapper = ObjectMapper()

    @Test
    fun readsObjectAndBareStringForms() {
        val rating = mapper.readValue("""{"value":"16+","type":"age","locale":"uk"}""", ParentalRating::class.java)
        assertEquals("16+", rating.value)
        assertEquals("age", rating.type)
        assertEquals("uk", rating.locale)
        assertTrue(rating.isValid)

        // A bare JSON string fills only the value, and the locale then reads as an empty string
        // rather than null.
        val bare = mapper.readValue("\"12+\"", ParentalRating::class.java)
        assertEquals("12+", bare.value)
        assertEquals("", bare.locale)
    }

    @Test
    fun notRatedOrLocaleZeroIsInvalid() {
        // Three separate ways to be invalid: the value "nr", the locale "0", or no value at all
        // even when a type is given.
        assertFalse(mapper.readValue("""{"value":"nr","locale":"uk"}""", ParentalRating::class.java).isValid)
        assertFalse(mapper.readValue("""{"value":"18+","locale":"0"}""", ParentalRating::class.java).isValid)
        assertFalse(mapper.readValue("""{"type":"age"}""", ParentalRating::class.java).isValid)
    }

    @Test
    fun survivesParcelRoundTrip() {
        val rating = mapper.readValue("""{"value":"6+","type":"age","locale":"en"}""", ParentalRating::class.java)
        val parcel = Parcel.obtain()
        rating.writeToParcel(parcel, 0)
        // The parcel must be rewound to position zero before createFromParcel, or reading would
        // start after the written data.
        parcel.setDataPosition(0)
        val copy = ParentalRating.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("6+", "age", "en"), listOf(copy.value, copy.type, copy.locale))
    }
}
