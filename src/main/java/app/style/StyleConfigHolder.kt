package app.style

import com.selletix.presentation.tv.core.xml.transferred.config.userProfileTypeConfiguration.styleConfiguration.model.StyleConfig
import kotlin.properties.Delegates

/**
 * The configuration holder
 */
abstract class StyleConfigHolder {

    /**
     * Current style configuration
     */
    var styleConfig: StyleConfig by Delegates.notNull()
}
