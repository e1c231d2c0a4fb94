// Stands in for Call under its minified name.
package app.serial

typealias d_2<T> = retrofit2.Call<T>
