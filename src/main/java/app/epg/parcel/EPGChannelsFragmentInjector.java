package app.epg.parcel;

// Implemented by the component that supplies EPGChannelsFragmentBase's dependencies
public interface EPGChannelsFragmentInjector {}
