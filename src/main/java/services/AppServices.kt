package services

import com.brimetec.data.repository.TierUpsellRepository

class AppServices(
    val tiersRepository: TierUpsellRepository
)
