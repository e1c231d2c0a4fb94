package giveaways

import androidx.annotation.Keep

/** The in-app giveaways remote config, read from the android_in_app_giveaways_config key. */
@Keep
class InAppGiveawaysConfig
