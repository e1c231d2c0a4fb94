// Stands in for Gson's @SerializedName under its minified name.
package qj

typealias b_2 = com.google.gson.annotations.SerializedName
