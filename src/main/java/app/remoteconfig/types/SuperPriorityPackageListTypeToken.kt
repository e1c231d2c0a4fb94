package app.remoteconfig.types

import com.ixdezo.config.firebase.model.priority.SuperPriorityPackageConfig
import com.google.gson.reflect.TypeToken as a_2

/**
 * Keeps the list element type so each entry parses as SuperPriorityPackageConfig.
 */
internal class SuperPriorityPackageListTypeToken :
    a_2<List<SuperPriorityPackageConfig>>() {
}
