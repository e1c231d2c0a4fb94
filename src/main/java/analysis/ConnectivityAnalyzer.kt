/*
 * Declares an empty class that has no members and holds no state.
 */
package analysis

class ConnectivityAnalyzer
