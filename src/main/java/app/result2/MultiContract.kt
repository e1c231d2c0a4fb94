/*
 * Bundles several activity result contracts into one class, and the constructor's kind picks the
 * branch in createIntent, getSynchronousResult and parseResult. Kind 0 requests runtime
 * permissions and yields a map from permission name to granted. Kind 1 launches a caller-supplied
 * Intent and returns the raw ActivityResult. Kinds 2 to 4 open particular screens and return the
 * result Intent only on RESULT_OK. Any other kind launches an IntentSenderRequest. Because kind is
 * fixed per instance, one instance's input and output types stay paired, and input of another type
 * fails the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.result2

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.ixdezo.tv.ui.promocode.PromocodeActivity
import helpers.ImageLoader
import androidx.activity.result.contract.ActivityResultContract

/** Several activity result contracts in one class; [kind] selects the contract. */
class MultiContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    /**
     * Each kind decodes the result to match what its createIntent branch launched; a non-OK result
     * code never throws, and gives an empty map for kind 0 or null for kinds 2 to 4.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        0 -> {
            if (resultCode != Activity.RESULT_OK) {
                emptyMap<String, Boolean>()
            } else if (intent == null) {
                emptyMap<String, Boolean>()
            } else {
                val permissions = intent.getStringArrayExtra(
                    "androidx.activity.result.contract.extra.PERMISSIONS"
                )
                val grantResults = intent.getIntArrayExtra(
                    "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
                )
                // If either array is missing, the result is an empty map. Null names are dropped
                // and zip stops at the shorter list, so [A, B] with grants [PERMISSION_GRANTED,
                // PERMISSION_DENIED] gives {A=true, B=false}.
                if (grantResults != null && permissions != null) {
                    val result = ArrayList<Boolean>(grantResults.size)
                    for (grantResult in grantResults) {
                        result.add(grantResult == PackageManager.PERMISSION_GRANTED)
                    }
                    permissions.filterNotNull().zip(result).toMap()
                } else {
                    emptyMap<String, Boolean>()
                }
            }
        }
        1 -> ActivityResult(resultCode, intent)
        // Kinds 2 to 4 hand back the result Intent only for RESULT_OK; a cancel or any other code
        // gives null.
        2 -> if (resultCode == Activity.RESULT_OK) intent else null
        3 -> if (resultCode == Activity.RESULT_OK) intent else null
        4 -> if (resultCode == Activity.RESULT_OK) intent else null
        else -> ActivityResult(resultCode, intent)
    }

    /**
     * Input is cast to the type each branch expects, so input of another type throws
     * ClassCastException while the intent is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        0 -> Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input as Array<String>)
        1 -> input as Intent
        // Only Parcelable, String and Boolean values become extras; pairs holding any other value,
        // null included, are skipped without error.
        2 -> Intent(context, LivePlaybackActivity::class.java).apply {
            (input as List<Pair<String, Any?>>).forEach { (key, value) ->
                when (value) {
                    is Parcelable -> putExtra(key, value)
                    is String -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                    else -> Unit
                }
            }
        }
        3 -> ImageLoader.webIntent(WebActivityType.LIVE_FULL_DESCRIPTION, context).apply {
            (input as List<Pair<String, Any?>>).forEach { (key, value) ->
                when (value) {
                    is Parcelable -> putExtra(key, value)
                    is String -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                    else -> Unit
                }
            }
        }
        // Input is ignored for this kind.
        4 -> Intent(context, PromocodeActivity::class.java)
        else -> {
            // Any other kind treats input as an IntentSenderRequest and wraps it in the
            // intent-sender-request action.
            var request = input as IntentSenderRequest
            val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            val fillInIntent = request.fillInIntent
            if (fillInIntent != null) {
                val bundleExtra = fillInIntent.getBundleExtra(
                    "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
                )
                // The activity options bundle moves from the fill-in intent onto the outer intent
                // and is removed from the fill-in intent.
                if (bundleExtra != null) {
                    intent.putExtra(
                        "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE",
                        bundleExtra
                    )
                    fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    // If the fill-in intent also carries the fragment flag set to true, the
                    // request is rebuilt with the same sender and flags but no fill-in intent.
                    if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        request = IntentSenderRequest.Builder(request.intentSender)
                            .setFillInIntent(null)
                            .setFlags(request.flagsValues, request.flagsMask)
                            .build()
                    }
                }
            }
            intent.putExtra(
                "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
                request
            )
            // Logs the built intent only when FragmentManager verbose logging is on.
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
            }
            intent
        }
    }

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? {
        when (kind) {
            0 -> {
                // If every permission is already granted, the all-true map comes back at once and
                // nothing launches; one ungranted permission returns null so the request proceeds.
                // An empty array yields an empty map immediately.
                val permissions = input as Array<String>
                if (permissions.isNotEmpty()) {
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                            return null
                        }
                    }
                    return SynchronousResult(permissions.associateWith { true })
                }
                return SynchronousResult(emptyMap<String, Boolean>())
            }
            // Kind 2 never answers synchronously, so its screen is always launched.
            2 -> return null
            else -> return super.getSynchronousResult(context, input)
        }
    }
}
