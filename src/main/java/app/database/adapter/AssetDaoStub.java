/*
 * Empty DAO placeholder carrying only the DaoMarker tag, with no members.
 */
package app.database.adapter;

public final class AssetDaoStub implements DaoMarker {
}
