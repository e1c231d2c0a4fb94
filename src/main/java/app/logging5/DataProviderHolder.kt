/*
 * Wraps a DataProvider so the reporter can receive it as one object.
 */
package app.logging5

import app.data.DataProvider

class DataProviderHolder(val dataProvider: DataProvider)
