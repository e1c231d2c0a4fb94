package annotations

// Written from its users (no file held it): marks a class of the data layer that maps one model to another.
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Mapper
