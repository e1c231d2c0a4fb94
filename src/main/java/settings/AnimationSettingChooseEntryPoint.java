package settings;

// Implemented by the component that supplies AnimationSettingChooseDialogBase's dependencies
public interface AnimationSettingChooseEntryPoint {}
