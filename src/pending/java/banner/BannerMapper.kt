package banner

// Piece: imports of BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
 import android.graphics.Bitmap
 import android.net.Uri
*/
// Piece: import of BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
 import androidx.media3.common.ParserException
*/
// Piece: import of BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
 import clock.SettingsContext
*/
// Piece: imports of BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
 import java.io.BufferedReader
 import java.io.InputStreamReader
*/
// Piece: imports of BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
 import org.json.JSONException
 import org.json.JSONObject
 import parsing.ParserSource
 import pools.BitmapPool
*/
// Piece: imports of BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
 import reporting.CollectionFlags
 import app.streaming.core.FocusZoom
*/
// Piece: imports of BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
 import scroll.BitmapSource
 import settings.SessionSettings
 import settings.SettingsParser
 import streams.DataSourceStream
 import units.LongResult
 import androidx.media3.common.util.Util as UriUtils
*/
// Piece: supertypes of BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
    BitmapSource, BitmapPool, ParserSource, SettingsParser, SingleMapper<Any?, Any?>,
*/
// Piece: BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
    override fun scaleLong(mode: Int, value: Long, other: Long): Long {
        return 0
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    @Throws(JSONException::class)
    override fun parseSettings(settings: SettingsContext, overrides: JSONObject): SessionSettings {
        val version = overrides.optInt("settings_version", 0)
        val cacheDuration = overrides.optInt("cache_duration", 3600)

        // The has() check and the optDouble fallback give the same default of 10.0 when the key is
        // absent.
        val onDemandUploadRateInMsPerMin = if (overrides.has("on_demand_upload_rate_per_minute")) {
            overrides.optDouble("on_demand_upload_rate_per_minute", 10.0)
        } else {
            10.0
        }

        val onDemandBackoffBase = if (overrides.has("on_demand_backoff_base")) {
            overrides.optDouble("on_demand_backoff_base", 1.2)
        } else {
            1.2
        }

        val onDemandBackoffStepDuration = if (overrides.has("on_demand_backoff_step_duration_seconds")) {
            overrides.optInt("on_demand_backoff_step_duration_seconds", 60)
        } else {
            60
        }

        // A missing "session" object is replaced by an empty one so the optInt default of 8
        // applies.
        val sessionData = if (overrides.has("session")) overrides.getJSONObject("session") else JSONObject()
        val maxCustomExceptionEvents = sessionData.optInt("max_custom_exception_events", 8)
        val sessionSettings = FocusZoom(maxCustomExceptionEvents, false)

        // Unlike "session", no fallback here: a missing "features" object aborts parsing.
        val featureData = overrides.getJSONObject("features")
        val collectReports = featureData.optBoolean("collect_reports", true)
        val collectAnrs = featureData.optBoolean("collect_anrs", false)
        val collectBuildIds = featureData.optBoolean("collect_build_ids", false)
        val features = CollectionFlags(
            collectAnrs = collectAnrs,
            collectReports = collectReports,
            collectBuildIds = collectBuildIds
        )

        // An explicit "expires_at" wins; otherwise expiry is now plus cacheDuration seconds, e.g.
        // the default 3600 gives now + 3,600,000 ms. The 1000L keeps the product in Long so large
        // durations do not overflow Int.
        val expiresAtMs = if (overrides.has("expires_at")) {
            overrides.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }

        return SessionSettings(
            expiresAtMs = expiresAtMs,
            sessionSettings = sessionSettings,
            features = features,
            onDemandUploadRateInMsPerMin = onDemandUploadRateInMsPerMin,
            onDemandBackoffBase = onDemandBackoffBase,
            onDemandBackoffStepDuration = onDemandBackoffStepDuration,
        )
    }

    override fun onEvent(event: Int) {
    }

    override fun createBitmapCopy(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    @Throws(ParserException::class)
    override fun readFirstLine(uri: Uri, source: DataSourceStream): Any {
        val line = BufferedReader(InputStreamReader(source)).readLine()
        return UriUtils.parseXsDateTime(line)
    }

    override fun reset() {
    }
*/
// Piece: BannerMapper's merged library members (bitmap pool, Crashlytics settings parser, Media3 date-time parser, pixel paging), which no line of the tree calls; waits in src/pending/java.
/*
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override suspend fun fetchSegment(seed: Long, requiredPixels: Long): LongResult {
        return LongResult(0L)
    }

    override suspend fun fetchPage(lastOffset: Long): LongResult {
        return LongResult(0L)
    }

    override fun offsetFor(requiredPixels: Int, seed: Long): Long {
        return 0L
    }
*/
