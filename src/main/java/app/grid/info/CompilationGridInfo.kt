/*
 * Package line. Carries a single compilation title string as a GridInfo value.
 */
package app.grid.info

data class CompilationGridInfo(val compilationTitle: String) : GridInfo()
