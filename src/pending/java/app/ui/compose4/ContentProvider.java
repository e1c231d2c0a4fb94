/*
 * Contract for producing content within a ContentScope, with the result returned as an Object.
 */
package app.ui.compose4;

public interface ContentProvider {
    Object provideContent(ContentScope scope);
}
