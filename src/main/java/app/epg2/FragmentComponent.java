/*
 * Empty interface with no members; implementers have nothing to provide.
 */
package app.epg2;

public interface FragmentComponent {
}
