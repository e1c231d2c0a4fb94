package holders

class CompositeUseCase(vararg val parts: Any?)
