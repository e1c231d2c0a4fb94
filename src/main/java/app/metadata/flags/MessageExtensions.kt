/*
 * Helpers on protobuf-lite extendable messages that return null when an extension value is absent,
 * instead of passing the lookup straight to getExtension.
 */
package app.metadata.flags

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

fun <MessageType : GeneratedMessageLite.ExtendableMessage<MessageType>, Type> GeneratedMessageLite.ExtendableMessage<MessageType>.getExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<MessageType, Type>
): Any? {
    // The hasExtension guard means an unset extension gives null rather than whatever getExtension
    // returns for it.
    return if (hasExtension(extension)) getExtension(extension) else null
}

fun <MessageType : GeneratedMessageLite.ExtendableMessage<MessageType>, Type> GeneratedMessageLite.ExtendableMessage<MessageType>.getRepeatedExtension(
    extension: GeneratedMessageLite.GeneratedExtension<MessageType, List<Type>>,
    index: Int
): Any? {
    // Both calls check the containing type and fail on non-repeated extensions
    return if (index < getExtensionCount(extension)) {
        // Only indexes below the count reach getExtension. With two values, index 2 returns null.
        getExtension(extension, index)
    } else {
        null
    }
}
