package com.npaw.shared.core.nqs

/**
 * Extension configuration properties
 **/
open class Config(
	open val host: String = "",
	open val token: String? = null,
	open val pingTime: Int = 5,
	open val beatTime: Int = 30,
	open val sessionTime: Int = 120
) {
	/**
	 * Ping time in milliseconds
	 */
	val pingTimeMS: Long
		get() = pingTime * 1000L

	/**
	 * Beat interval time in milliseconds
	 */
	val beatTimeMS: Long
		get() = beatTime * 1000L
}
