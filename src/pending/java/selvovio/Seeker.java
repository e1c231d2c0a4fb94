package selvovio;

public interface Seeker extends extractor.SelvoVio {

    long getTimeUs(long position);

    long getEndPosition();

    int getFrameSize();

}
