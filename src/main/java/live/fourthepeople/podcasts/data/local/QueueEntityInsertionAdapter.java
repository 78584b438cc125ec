package live.fourthepeople.podcasts.data.local;

import unnamed.g33;
import unnamed.kq0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QueueEntityInsertionAdapter extends kq0<QueueEntity> {
  @Override
  public String createQuery() {
    // guid is the primary key, so inserting an already queued guid fails, as the DAO's ABORT says.
    return "INSERT OR ABORT INTO `queue` (`guid`,`position`,`addedAt`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final g33 statement, final QueueEntity entity) {
    // Bind indexes are 1-based and follow the column order in the query: guid, position, addedAt.
    statement.v(1, entity.getGuid());
    statement.c(2, entity.getPosition());
    statement.c(3, entity.getAddedAt());
  }
}
