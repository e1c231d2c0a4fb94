/*
 * Gson TypeToken keeping the generic List<PaymentPackagesDto> type available at runtime.
 */
package app.converter

import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.google.gson.reflect.TypeToken

class PaymentPackageListType : TypeToken<List<PaymentPackagesDto>>()
