package playercontent

/** How much of the screen the player keeps while the content under it is open. */
sealed class PlayerAnimationSize

object HalfSize : PlayerAnimationSize()

object NearFullSize : PlayerAnimationSize()

object FullSize : PlayerAnimationSize()
