/*
 * Declares a class with no members, fields or behaviour.
 */
package measurement

class MeasurementHelper
