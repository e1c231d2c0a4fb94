// Stand-in for the NPAW SDK's DiagnosticOptions (SDK not served here): diagnostics switches, kept but unused.
package com.npaw.diagnostics

class DiagnosticOptions(
    val enabled: Boolean = false,
    val networkDiagnostics: Boolean = false,
    val playerDiagnostics: Boolean = false,
    val reportIntervalMs: Long = 300_000L,
)
