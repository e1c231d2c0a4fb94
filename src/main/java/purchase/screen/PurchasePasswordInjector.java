package purchase.screen;

// Implemented by the component that supplies ViewModelHiltFragment's dependencies
public interface PurchasePasswordInjector {}
