/*
 * Separates IP channels from virtual ones; LiveChannel derives isVirtual from it.
 */
package com.ixdezo.android.domain.model.asset.live

enum class ChannelType { IP, VIRTUAL }
