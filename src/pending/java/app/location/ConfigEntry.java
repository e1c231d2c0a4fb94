/*
 * Immutable record of nine configuration fields: key, name, URL, title, an EntryType, logo URL,
 * description, category and an integer rank. All are stored as given.
 */
package app.location;

import app.installation.EntryType;

public final class ConfigEntry {
  public final String key;
  public final String name;
  public final String url;
  public final String title;
  public final EntryType type;
  public final String logoUrl;
  public final String description;
  public final String category;
  public final int rank;

  /**
   * No value is checked or defaulted, so null strings and any rank value are kept unchanged.
   */
  public ConfigEntry(String key, String name, String url, String title,
                     EntryType type, String logoUrl, String description, String category, int rank) {
    this.key = key;
    this.name = name;
    this.url = url;
    this.title = title;
    this.type = type;
    this.logoUrl = logoUrl;
    this.description = description;
    this.category = category;
    this.rank = rank;
  }

}
