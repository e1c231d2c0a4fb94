package transport

// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import android.database.Cursor
 import android.database.sqlite.SQLiteDatabase
 import android.util.Base64
 import android.util.JsonReader
 import androidx.activity.result.ActivityResult
 import com.google.firebase.components.ComponentContainer as c0
 import androidx.media3.exoplayer.ExoPlaybackException
 import androidx.media3.exoplayer.ExoTimeoutException
 import app.ui.compose4.RetryPolicy
 import com.google.firebase.datatransport.TransportRegistrar
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.main.home.HomeFragment
 import com.ixdezo.android.payment.data.Mapper
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.TransportContext as TransportContextFactory
 import json.JsonObjectParser
 import androidx.media3.common.util.ListenerSet.Event as ListenerEvent
 import media.MediaInput
 import persistence.DatabaseFunction
 import playback.MediaInputHolder
 import androidx.media3.common.Player.Listener as PlayerListener
 import com.google.android.datatransport.runtime.util.PriorityMapping as PriorityCodes
 import com.google.firebase.components.ComponentFactory as ComponentSource
 import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch as NativeBuildId
 import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.FilesPayload.File as ReportFile
 import androidx.activity.result.ActivityResultCallback as ResultCallback
 import com.google.android.datatransport.runtime.TransportContext.Builder as ContextBuilder
 import java.io.IOException
*/
// Piece: the supertypes of the kinds no line constructs (Firebase component factory, transport database function, retry policy, activity result callback, mapper, player listener event, crash report JSON parser); their members wait fenced below; waits in src/pending/java.
/*
class ObjectFactory(@JvmField val kind: Int) : ComponentSource<Any?>, DatabaseFunction, ObjectSupplier<Any>, RetryPolicy,
   ResultCallback<Any?>, Mapper<Any?, Any?>, ListenerEvent<Any?>, JsonObjectParser {
*/
   // Piece: kinds 3 and 18 and the other mapper and activity result kinds (transport contexts query, media input holder, activity result), constructed by no line of the tree; waits in src/pending/java.
/*
   override fun apply(o: Any?): Any? {
      when (kind) {
         3 -> {
            // The join keeps only contexts that still have at least one row in events; distinct
            // stops a context being listed once per event.
            val cursor: Cursor = (o as SQLiteDatabase)
               .rawQuery(
                  "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                  arrayOf<String>()
               )

            // The cursor is closed in finally, so it is released even if building a context throws
            // part way through the list.
            try {
               val list = ArrayList<Any?>()
               while (cursor.moveToNext()) {
                  val builder: ContextBuilder = TransportContextFactory.builder()
                  builder.setBackendName(cursor.getString(1))
                  builder.setPriority(PriorityCodes.valueOf(cursor.getInt(2)))
                  val extras = cursor.getString(3)
                  // A null extras column stays null rather than decoding to an empty array; Base64
                  // flag 0 is the default decoder.
                  builder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
                  list.add(builder.build())
               }
               // With no matching rows the result is an empty list, never null.
               return list
            } finally {
               cursor.close()
            }
         }
         else -> return MediaInputHolder(o as MediaInput)
      }
   }

   override fun onActivityResult(o: Any?) {
      when (kind) {
         18 -> {
            HomeFragment.Companion
         }
         else -> {
            o as ActivityResult
         }
      }
   }
*/
   // Piece: kinds 4, 5, 24, 28 and the other component, listener, JSON parser and retry kinds (TransportRegistrar components, first-frame listener, crash report file and build id parsers, no-retry policy), constructed by no line of the tree; waits in src/pending/java.
/*
   override fun create(container: c0): Any? {
      return when (kind) {
         4 -> TransportRegistrar.c(container)
         5 -> TransportRegistrar.b(container)
         else -> TransportRegistrar.a(container)
      }
   }

   override fun invoke(o: Any) {
      val listener = o as PlayerListener
      when (kind) {
         24 -> {
            // Kind 24 reports a timeout as a playback error to the listener; every other kind
            // reports the first rendered frame.
            val timeout = ExoTimeoutException(1)
            listener.onPlayerError(ExoPlaybackException.createForUnexpected(timeout, 1003))
         }
         else -> listener.onRenderedFirstFrame()
      }
   }

   @Throws(IOException::class)
   override fun readConfig(reader: JsonReader): Any {
      // Kind 28 reads a native build id; every other kind reads a report file with base64
      // contents.
      when (kind) {
         28 -> {
            reader.beginObject()
            var arch: String? = null
            var libraryName: String? = null
            var buildId: String? = null
            while (reader.hasNext()) {
               // Unknown keys are skipped, so extra fields in the JSON do not fail the read; a
               // repeated key keeps its last value.
               when (reader.nextName()) {
                  "libraryName" -> {
                     libraryName = reader.nextString()
                     if (libraryName == null) {
                        throw NullPointerException("Null libraryName")
                     }
                  }
                  "arch" -> {
                     arch = reader.nextString()
                     if (arch == null) {
                        throw NullPointerException("Null arch")
                     }
                  }
                  "buildId" -> {
                     buildId = reader.nextString()
                     if (buildId == null) {
                        throw NullPointerException("Null buildId")
                     }
                  }
                  else -> reader.skipValue()
               }
            }
            reader.endObject()
            // All three fields must be present; order in the JSON does not matter.
            if (arch != null && libraryName != null && buildId != null) {
               return NativeBuildId.builder().setArch(arch).setLibraryName(libraryName).setBuildId(buildId).build()
            }

            // Missing names are listed in a fixed order, for example a reader with only arch gives
            // "Missing required properties: libraryName buildId".
            val missing = StringBuilder()
            if (arch == null) {
               missing.append(" arch")
            }

            if (libraryName == null) {
               missing.append(" libraryName")
            }

            if (buildId == null) {
               missing.append(" buildId")
            }

            throw IllegalStateException("Missing required properties:$missing")
         }
         else -> {
            reader.beginObject()
            var filename: String? = null
            var contents: ByteArray? = null
            while (reader.hasNext()) {
               val name = reader.nextName()
               if (name != "filename") {
                  if (name != "contents") {
                     reader.skipValue()
                     continue
                  }

                  // Flag 2 decodes without expecting line breaks in the base64 text.
                  contents = Base64.decode(reader.nextString(), 2)
                  if (contents == null) {
                     throw NullPointerException("Null contents")
                  }
                  continue
               }

               filename = reader.nextString()
               if (filename == null) {
                  throw NullPointerException("Null filename")
               }
            }
            reader.endObject()
            if (filename != null && contents != null) {
               return ReportFile.builder().setFilename(filename).setContents(contents).build()
            }

            // For example an object with only filename fails with "Missing required properties:
            // contents".
            val missing = StringBuilder()
            if (filename == null) {
               missing.append(" filename")
            }

            if (contents == null) {
               missing.append(" contents")
            }

            throw IllegalStateException("Missing required properties:$missing")
         }
      }
   }

   override fun shouldRetry(): Boolean {
      return false
   }
*/
