package classtags

import kotlin.reflect.KClass

/** Fragment and back-stack tag of a screen class: its JVM class name. */
fun tagOf(type: KClass<*>): String = type.java.name
