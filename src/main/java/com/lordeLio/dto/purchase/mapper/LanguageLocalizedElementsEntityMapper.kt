/*
 * Chooses the translated string from a LanguageLocalizedElementsEntity by the stored locale's
 * language, for one entity or a list.
 */
package com.lordeLio.dto.purchase.mapper

import app.locale.BaseLocaleStore

import com.lordeLio.dto.promozone.LanguageLocalizedElementsEntity

import mapper.Mappers as AppHelpers

import mapper.SingleMapper

class LanguageLocalizedElementsEntityMapper(
    private val languageProvider: BaseLocaleStore
) : SingleMapper<LanguageLocalizedElementsEntity?, String> {

    fun mapList(source: List<LanguageLocalizedElementsEntity?>?): List<String?>{
        return AppHelpers.mapList(this, source)
    }

    override fun mapSingle(source: LanguageLocalizedElementsEntity?): String {
        // The locale is read on every call. Language "uk" selects the ua field; other languages, a
        // null source or a null field all give an empty string.
        return when (languageProvider.loadLocale().language) {
            "uk" -> source?.ua ?: ""
            "en" -> source?.en ?: ""
            "ru" -> source?.ru ?: ""
            else -> ""
        }
    }

}
