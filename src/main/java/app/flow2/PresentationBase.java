/*
 * Declares an interface that extends ContentModel and adds no methods.
 */
package app.flow2;

import models.ContentModel;

public interface PresentationBase extends ContentModel {}
