/*
 * Shared write contract: bulk insert returning a list, bulk update returning an int.
 */
package app.database.adapter;

import java.util.ArrayList;
import java.util.List;

public interface AssetWriteDao {
    List insert(List list);

    int updateAll(ArrayList arrayList);
}
