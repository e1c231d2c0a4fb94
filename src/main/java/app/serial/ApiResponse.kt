// Stands in for Retrofit's Response under its renamed name.
package app.serial

typealias ApiResponse<T> = retrofit2.Response<T>
