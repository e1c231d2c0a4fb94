/*
 * Keeps a TiersApi reference privately and declares no members of its own.
 */
package app.tiers

import network.TiersApi

class TiersRepository(private val api: TiersApi)
