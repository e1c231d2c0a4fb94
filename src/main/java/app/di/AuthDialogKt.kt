package app.di

import com.ixdezo.tv.AuthRightSideDialogTypeProto

/** The Kotlin builder of [AuthDialog], as protobuf's Kotlin DSL gives it: each field starts from the copied message. */
object AuthDialogKt {
    class Dsl @PublishedApi internal constructor(source: AuthDialog) {
        var title: Int = source.title
        var subtitle: Int = source.subtitle
        var buttonText: Int = source.buttonText
        var type: AuthRightSideDialogTypeProto = source.type

        @PublishedApi
        internal fun build(): AuthDialog {
            val message = AuthDialog()
            AuthDialog.setTitle(message, title)
            AuthDialog.setSubtitle(message, subtitle)
            AuthDialog.setButtonText(message, buttonText)
            AuthDialog.setType(message, type)
            return message
        }
    }
}

/** A new message with this one's fields, changed by [block]. */
inline fun AuthDialog.copy(block: AuthDialogKt.Dsl.() -> Unit): AuthDialog =
    AuthDialogKt.Dsl(this).apply(block).build()
