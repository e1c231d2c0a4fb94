// Stands in for Room's RoomOpenDelegate under its minified name.
package androidx.room

typealias i0_2 = RoomOpenDelegate
