package authdialog

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.di.AuthDialog
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the auth right-side dialog's proto file; an empty file reads as the default message. */
object AuthRightSideDialogSerializer : Serializer<AuthDialog> {
    override val defaultValue: AuthDialog
        get() = AuthDialog.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AuthDialog {
        try {
            return AuthDialog.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read auth dialog data", e)
        }
    }

    override suspend fun writeTo(t: AuthDialog, output: OutputStream) {
        t.writeTo(output)
    }
}
