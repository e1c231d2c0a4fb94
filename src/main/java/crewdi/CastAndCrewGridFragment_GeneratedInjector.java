package crewdi;

// Implemented by the component that injects CastAndCrewGridFragment
public interface CastAndCrewGridFragment_GeneratedInjector {}
