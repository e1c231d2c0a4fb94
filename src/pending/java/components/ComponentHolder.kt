package components

class ComponentHolder(vararg val parts: Any?)
