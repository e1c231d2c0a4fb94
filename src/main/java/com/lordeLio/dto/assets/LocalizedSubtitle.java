/*
 * Holds one subtitle language as a Jackson-bound pair: a language code and its localized display
 * name. The public no-argument constructor lets Jackson create the object before it fills both
 * fields.
 */
package com.lordeLio.dto.assets;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LocalizedSubtitle {
    @JsonProperty("languageCode")
    private String languageCode;
    @JsonProperty("localizedLanguage")
    private String localizedLanguage;

    public LocalizedSubtitle() {
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLocalizedLanguage() {
        return this.localizedLanguage;
    }

    public void setLocalizedLanguage(String localizedLanguage) {
        this.localizedLanguage = localizedLanguage;
    }
}
