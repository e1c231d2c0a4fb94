/*
 * Stores the Session and Config given at construction in final public fields, with no other
 * behaviour.
 */
package content.groups;

import auth.Session;
import settings.Config;

public final class ContentAreaRepository {
  public final Config config;

  public final Session session;

  public ContentAreaRepository(Session session, Config config) {
    this.session = session;
    this.config = config;
  }
}
