// Stands in for the missing marker annotation that PurchasedOrder carries.
package version

annotation class Versioned
