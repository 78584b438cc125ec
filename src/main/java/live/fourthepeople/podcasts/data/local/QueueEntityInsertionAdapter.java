package live.fourthepeople.podcasts.data.local;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QueueEntityInsertionAdapter extends EntityInsertAdapter<QueueEntity> {
  @Override
  public String createQuery() {
    // guid is the primary key, so inserting an already queued guid fails, as the DAO's ABORT says.
    return "INSERT OR ABORT INTO `queue` (`guid`,`position`,`addedAt`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final QueueEntity entity) {
    // Bind indexes are 1-based and follow the column order in the query: guid, position, addedAt.
    statement.bindText(1, entity.getGuid());
    statement.bindLong(2, entity.getPosition());
    statement.bindLong(3, entity.getAddedAt());
  }
}
