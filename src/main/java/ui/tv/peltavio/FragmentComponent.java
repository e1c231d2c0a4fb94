package ui.tv.peltavio;

/**
 * PeltaVioFragmentBase casts its generated component to this type before reading dependencies.
 */
public interface FragmentComponent {
}
