/*
 * Holds only an AuthInMemoryStorage, under a local alias, and adds no behaviour.
 */
package authstate

import auth.AuthInMemoryStorage as AuthStorage

class AuthStateReader(
    val authStorage: AuthStorage
)
