/*
 * Converts a CatfishBanner data model into the matching CatfishPreview presentation type by
 * testing its concrete subtype in turn. Registration, Verification and Blocked carry across only
 * their data payload, while each Promo variant carries both its banner and its data. A banner of
 * no listed subtype, including null, ends in a NoWhenBranchMatchedException instead of a default
 * preview.
 */
package com.selletix.presentation.tv.promo.api.catfish;

import kotlin.NoWhenBranchMatchedException;

import tv.oneplusone.feature.banners.data.models.catfish_banners.CatfishBanner;

public abstract class CatfishPreviewMapper {

    /**
     * Static and stateless. Each input subtype maps to exactly one preview subtype, so a
     * CatfishBanner subtype without a branch here throws when it reaches this method.
     */
    public static final CatfishPreview toPreview(CatfishBanner banner) {
        // The first matching instanceof wins. Order would only change the result if one listed
        // type extended another.
        if (banner instanceof CatfishBanner.Registration) {
            return new CatfishPreview.Registration(((CatfishBanner.Registration) banner).getData());
        } else if (banner instanceof CatfishBanner.Verification) {
            return new CatfishPreview.Verification(((CatfishBanner.Verification) banner).getData());
        } else if (banner instanceof CatfishBanner.Promo.LightStart) {
            // Promo variants forward getBanner() as well as getData(), so the preview keeps both
            // the promo banner and its payload.
            CatfishBanner.Promo.LightStart lightStart = (CatfishBanner.Promo.LightStart) banner;
            return new CatfishPreview.Promo.LightStart(lightStart.getBanner(), lightStart.getData());
        } else if (banner instanceof CatfishBanner.Promo.SuperPower) {
            CatfishBanner.Promo.SuperPower superPower = (CatfishBanner.Promo.SuperPower) banner;
            return new CatfishPreview.Promo.SuperPower(superPower.getBanner(), superPower.getData());
        } else if (banner instanceof CatfishBanner.Promo.SuperPowerState2) {
            CatfishBanner.Promo.SuperPowerState2 superPowerState2 = (CatfishBanner.Promo.SuperPowerState2) banner;
            return new CatfishPreview.Promo.SuperPowerState2(superPowerState2.getBanner(), superPowerState2.getData());
        } else if (banner instanceof CatfishBanner.Promo.Plus) {
            CatfishBanner.Promo.Plus plus = (CatfishBanner.Promo.Plus) banner;
            return new CatfishPreview.Promo.Plus(plus.getBanner(), plus.getData());
        } else if (banner instanceof CatfishBanner.Promo.PlusWarning) {
            CatfishBanner.Promo.PlusWarning plusWarning = (CatfishBanner.Promo.PlusWarning) banner;
            return new CatfishPreview.Promo.PlusWarning(plusWarning.getBanner(), plusWarning.getData());
        } else if (banner instanceof CatfishBanner.Promo.Nasnaga) {
            CatfishBanner.Promo.Nasnaga nasnaga = (CatfishBanner.Promo.Nasnaga) banner;
            return new CatfishPreview.Promo.Nasnaga(nasnaga.getBanner(), nasnaga.getData());
        } else if (banner instanceof CatfishBanner.Promo.NasnagaWarning) {
            CatfishBanner.Promo.NasnagaWarning nasnagaWarning = (CatfishBanner.Promo.NasnagaWarning) banner;
            return new CatfishPreview.Promo.NasnagaWarning(nasnagaWarning.getBanner(), nasnagaWarning.getData());
        } else if (banner instanceof CatfishBanner.Promo.KinoUltra) {
            CatfishBanner.Promo.KinoUltra kinoUltra = (CatfishBanner.Promo.KinoUltra) banner;
            return new CatfishPreview.Promo.KinoUltra(kinoUltra.getBanner(), kinoUltra.getData());
        } else if (banner instanceof CatfishBanner.Promo.KinoUltraWarning) {
            CatfishBanner.Promo.KinoUltraWarning kinoUltraWarning = (CatfishBanner.Promo.KinoUltraWarning) banner;
            return new CatfishPreview.Promo.KinoUltraWarning(kinoUltraWarning.getBanner(), kinoUltraWarning.getData());
        } else if (banner instanceof CatfishBanner.Blocked) {
            return new CatfishPreview.Blocked(((CatfishBanner.Blocked) banner).getData());
        }
        else if (banner instanceof CatfishBanner.Promo.SuperPowerPlusBundle) {
            CatfishBanner.Promo.SuperPowerPlusBundle item = (CatfishBanner.Promo.SuperPowerPlusBundle) banner;
            return new CatfishPreview.Promo.SuperPowerPlusBundle(item.getBanner(), item.getData());
        }
        else {
            // Thrown for null or any subtype not listed above. Callers get an exception rather
            // than a fallback preview, so they must handle it or pass only known subtypes.
            throw new NoWhenBranchMatchedException();
        }
    }
}
