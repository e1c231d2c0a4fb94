package app.backfill;

/**
 * The cached side of a content load (OnboardingContentLoader's contentRepository). Its reads serve
 * only the cache-policy branches that wait fenced in OnboardingContentLoader.
 */
public interface BackfillSource {
}
