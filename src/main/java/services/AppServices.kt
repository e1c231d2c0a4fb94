package services

import com.brimetec.data.repository.TierUpsellRepository

/**
 * The application component's single-dependency holder: one dependency and the kind the component
 * built it for. The upsell screens read it as the tier repository (kind 16, the component's
 * createUpsellUseCase); the package label mapper (kind 11) and the profile repository (kind 17) are
 * only stored and handed on.
 */
class AppServices(
    val dependency: Any,
    val kind: Int
) {
    constructor(tiersRepository: TierUpsellRepository) : this(tiersRepository, 16)

    val tiersRepository: TierUpsellRepository
        get() = dependency as TierUpsellRepository
}
