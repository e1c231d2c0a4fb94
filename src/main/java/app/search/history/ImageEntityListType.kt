/*
 * Captures the List<ImageEntity> type for Gson, which erasure would lose.
 */
package app.search.history

import com.lordeLio.dto.ImageEntity
import com.google.gson.reflect.TypeToken

class ImageEntityListType : TypeToken<List<ImageEntity>>()
