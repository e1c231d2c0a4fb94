// Stands in for Retrofit under its minified name.
package app.serial

typealias s0_2 = retrofit2.Retrofit
