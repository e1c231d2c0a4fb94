/*
 * A class with no state or members; every instance carries nothing.
 */
package orderresults

class OrderResultParser
