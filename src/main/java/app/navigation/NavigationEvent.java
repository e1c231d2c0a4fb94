/*
 * Marker type with no members; every implementation is also a ContentModel.
 */
package app.navigation;

import models.ContentModel;

public interface NavigationEvent extends ContentModel { }
