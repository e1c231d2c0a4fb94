// Stands in for TypeToken under its minified name.
package wj

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
