package com.ixdezo.tv.ui.search.repository.remote

import app.images.ImageEntityMapper

/** An image URL as the search results request it: without surrounding blanks. */
fun ImageEntityMapper.Companion.shrinkUrl(url: String): String = url.trim()
