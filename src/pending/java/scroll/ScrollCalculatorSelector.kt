package scroll

import app.build.config.AnimationStateCheck as AnimationSettingsReader

class ScrollCalculatorSelector(
    val animationSettingsReader: AnimationSettingsReader,
    val defaultScrollCalculator: DefaultScrollCalculator,
    val noAnimationScrollCalculator: NoAnimationScrollCalculator
)
