/*
 * Lets a DataStore keep an IncidentReport proto: reads parse the stream, writes emit the message
 * bytes, and a store with no data yields the default instance.
 */
package serialization

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.incident.IncidentReport
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object LostConnectionSerializer : Serializer<IncidentReport> {
    override val defaultValue: IncidentReport
        get() = IncidentReport.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): IncidentReport {
        try {
            return IncidentReport.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read incident report", e)
        }
    }

    override suspend fun writeTo(t: IncidentReport, output: OutputStream) {
        t.writeTo(output)
    }
}
