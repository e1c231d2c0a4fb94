package fragments;

/**
 * Marks an object that stands for a fragment towards the code that receives it.
 */
public interface FragmentCallback {
}
