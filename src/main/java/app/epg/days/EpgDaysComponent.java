package app.epg.days;

// Implemented by the component that injects EPGDaysProgramFragment
public interface EpgDaysComponent {}
