/*
 * Adds a fixed group id to ContentGroup's companion and checks a given id against it for an exact
 * match.
 */
package com.ixdezo.android.domain.model.content

val ContentGroup.Companion.ALL_ID: String
    get() = "5754c30dff94042b8022a2aa"

fun isAllChannelsCG(groupId: String): Boolean {
    return groupId == ContentGroup.ALL_ID
}
