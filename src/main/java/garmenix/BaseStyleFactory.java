package garmenix;

public abstract class BaseStyleFactory {
}
