package tariff.ui;

/**
 * Hilt entry point for TariffSelectionFragment dependencies.
 */
public interface FragmentEntryPoint {
}
