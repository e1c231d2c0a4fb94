// Stand-in for the NPAW SDK's EventConsumer (SDK not served here): where a session's data would go.
package com.npaw.shared.core

enum class EventConsumer { NQS, BLACK_HOLE }
