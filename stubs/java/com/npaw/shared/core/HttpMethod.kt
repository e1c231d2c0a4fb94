// Stand-in for the NPAW SDK's HttpMethod (SDK not served here).
package com.npaw.shared.core

enum class HttpMethod { GET, POST }
