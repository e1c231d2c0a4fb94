package app.remoteconfig.types

import com.ixdezo.config.firebase.model.priority.SuperPriorityPackageConfig
import wj.a_2

/**
 * Keeps the list element type so each entry parses as SuperPriorityPackageConfig.
 */
internal class SuperPriorityPackageListTypeToken :
    a_2<List<SuperPriorityPackageConfig>>() {
}
