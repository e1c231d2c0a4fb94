package app.constraint.lambdas;

/** Type the generated component is cast to when the fragment is injected. */
public interface HiltFragmentBase_GeneratedInjector {}
