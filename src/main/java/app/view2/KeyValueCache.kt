// Stands in for the missing type of the small int-keyed caches (app.row.IntCache); it declares no members.
package app.view2

interface KeyValueCache
