package app.tv.support

// Piece: Imports of the helpers (openSubscriptionDialogWithDefaults, logPluginMessage), called by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract
*/
// Piece: Imports of the helpers (openSubscriptionDialogWithDefaults, logPluginMessage), called by no line of the tree; waits in src/pending/java.
/*
 import plugins.Plugin
*/
// Piece: Imports of the helpers (openSubscriptionDialogWithDefaults, logPluginMessage), called by no line of the tree; waits in src/pending/java.
/*
 import subscription.SubscriptionModel
*/
// Piece: Imports of the helpers (openSubscriptionDialogWithDefaults, logPluginMessage), called by no line of the tree; waits in src/pending/java.
/*
 import util.CommonHelpers
*/
// Piece: Helper appendKotlinClass, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun appendKotlinClass(factory: kotlin.jvm.internal.j, type: Class<*>, builder: StringBuilder): String {
            builder.append(factory.b(type))
            return builder.toString()
        }
*/
// Piece: Helper checkValues, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun checkValues(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            n2.c_2.a(first)
            n2.c_2.a(second)
            n2.c_2.a(third)
            n2.c_2.a(fourth)
            n2.c_2.a(fifth)
        }
*/
// Piece: Helper logConcatenated, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun logConcatenated(prefix: String, suffix: String, tag: String) {
            n6.b_2.v(tag, StringBuilder(prefix).append(suffix).toString())
        }
*/
// Piece: Helper openSubscriptionDialogWithDefaults, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun openSubscriptionDialogWithDefaults(
            contract: SubscriptionDialogRouterContract,
            assetNewId: String?,
            subscriptionModel: SubscriptionModel,
            mask: Int
        ) {
            val chooseSubscription = true
            contract.openSubscriptionDialog(
                if ((mask and 1) != 0) null else assetNewId,
                subscriptionModel,
                if ((mask and 4) != 0) null else chooseSubscription
            )
        }
*/
// Piece: Helper logPluginMessage, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun logPluginMessage(plugin: Plugin, msg: String) {
            timber.log.Timber.d(CommonHelpers.concat(plugin.name, " : ", msg))
        }
*/
// Piece: Helper attachConnection, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun attachConnection(callback: androidx.room.migration.AutoMigrationSpec, connection: androidx.sqlite.SQLiteConnection) {
            if (connection is androidx.sqlite.driver.SupportSQLiteConnection) {
                callback.g(connection.A)
            }
        }
*/
// Piece: Helper invokeWithZero, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun invokeWithZero(target: o7.h0_2, argument: n6.t_2, index: Int) {
            target.f(argument, index, 0)
        }
*/
// Piece: Helper createAndApply, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun createAndApply(target: androidx.compose.runtime.Composer): androidx.compose.ui.focus.FocusRequester {
            val result = androidx.compose.ui.focus.FocusRequester()
            target.j0(result)
            return result
        }
*/
