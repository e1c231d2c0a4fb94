package app.remoteconfig.types

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixdezo.config.firebase.model.lite_mode.AutoPlayTrailerType
import java.lang.reflect.Type

/**
 * Reads the lite mode trailer type by name, whatever its case ("remote", "LOCAL"); an unknown or
 * non-string value gives null.
 */
internal class AutoPlayTrailerTypeAdapter : JsonDeserializer<AutoPlayTrailerType> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AutoPlayTrailerType? {
        val name = json.takeIf { it.isJsonPrimitive }?.asString ?: return null
        return AutoPlayTrailerType.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
