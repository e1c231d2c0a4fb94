/*
 * Writes Program entities into the programs table through Room: createQuery supplies an INSERT OR
 * REPLACE statement with thirteen positional placeholders, and bind fills them from one entity. If
 * a row conflicts with an existing one, the existing row is replaced. The id and playType values
 * pass through converters on the holder, and Booleans are stored as 1 or 0.
 */
package app.database.adapter

import com.ixdezo.android.domain.model.live.epg.Program
import androidx.sqlite.SQLiteStatement

class ProgramInsertAdapter(
    private val holder: LiveEpgDaoHolder
) : androidx.room.EntityInsertAdapter<Program>() {
    /**
     * The column order here sets the placeholder indices used in bind, so adding or moving a
     * column means renumbering bind to match.
     */
    public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `programs` (`id`,`asset_id`,`start_time`,`finish_time`,`duration`,`title`,`desc`,`selected`,`instantPlay`,`needStartOver`,`epg_id`,`is_first`,`play_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    public override fun bind(statement: SQLiteStatement, entity: Program) {
        val tmpUniqueIdTypeConverter: String =
            holder.uniqueIdTypeConverter.fromType(entity.id)
        statement.D(1, tmpUniqueIdTypeConverter)
        val assetId = entity.assetId
        // Nullable text takes the g branch at its own index; title and description follow the same
        // pattern.
        if (assetId == null) {
            statement.g(2)
        } else {
            statement.D(2, assetId)
        }
        statement.d(3, entity.start)
        statement.d(4, entity.finish)
        statement.d(5, entity.duration)
        val title = entity.title
        if (title == null) {
            statement.g(6)
        } else {
            statement.D(6, title)
        }
        val description = entity.description
        if (description == null) {
            statement.g(7)
        } else {
            statement.D(7, description)
        }
        // Booleans become 1 or 0 as a Long; for example, isSelected true gives 1L at position 8.
        val tmpIsSelected: Int = if (entity.isSelected) 1 else 0
        statement.d(8, tmpIsSelected.toLong())
        val tmpIsInstantPlay: Int = if (entity.isInstantPlay) 1 else 0
        statement.d(9, tmpIsInstantPlay.toLong())
        val tmpNeedStartOver: Int = if (entity.needStartOver) 1 else 0
        statement.d(10, tmpNeedStartOver.toLong())
        statement.D(11, entity.epgId)
        val tmpIsFirst: Int = if (entity.isFirst) 1 else 0
        statement.d(12, tmpIsFirst.toLong())
        // playType is converted by holder.playTypeConverter and fills the last placeholder, 13.
        val tmpPlayTypeConverter: String =
            holder.playTypeConverter.fromType(entity.playType)
        statement.D(13, tmpPlayTypeConverter)
    }
}
