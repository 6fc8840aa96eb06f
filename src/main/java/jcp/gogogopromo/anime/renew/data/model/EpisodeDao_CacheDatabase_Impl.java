/*
 * Stores and reads Episode rows in the episodes table of a Room database, implementing EpisodeDao.
 * Writes go through an insertion adapter or one of two reusable delete statements. Each write runs
 * between beginTransaction and endTransaction, so a failure before setTransactionSuccessful rolls
 * the change back. Row-reading queries map cursor columns back into the ten-argument Episode
 * constructor, turning the pack text column into a Pack through the shared PackConverter and NULL
 * text columns into null. Three methods return DataSource.Factory objects for paged lists, while
 * the others run their query immediately and close their cursor before returning.
 */
package jcp.gogogopromo.anime.renew.data.model;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jcp.gogogopromo.anime.renew.data.model.database.PackConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeDao_CacheDatabase_Impl implements EpisodeDao {
  // Database that every query and transaction runs against. The insertion adapter, both shared
  // statements and every paged data source capture this same instance.
  private final RoomDatabase __db;

  // Writes one or many Episode rows with the INSERT OR REPLACE statement below, filling its ten
  // placeholders through bind.
  private final EntityInsertionAdapter<Episode> __insertionAdapterOfEpisode;

  // Reusable DELETE statement. Callers must acquire it and hand it back with release when done,
  // which deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable single-parameter DELETE, acquired and released the same way by deleteByEpisode.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEpisode;

  // Converts between Pack and the text stored in the pack column: fromPack when binding a row,
  // toPack when reading one.
  private final PackConverter __packConverter = new PackConverter();

  public EpisodeDao_CacheDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous class supplies only its SQL and, for the adapter, the binding; compiling and
    // reusing the statements stays with the Room base classes.
    this.__insertionAdapterOfEpisode = new EntityInsertionAdapter<Episode>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key, such as an existing uri, is
        // deleted and rewritten rather than rejected.
        return "INSERT OR REPLACE INTO `episodes` (`uid`,`title`,`uri`,`pack`,`updated_at`,`created_at`,`watched_at`,`last_updated_at`,`indexInResponse_episode`,`indexInResponse_recent`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Episode value) {
        // Placeholders are numbered from 1 in the same order as the column list, so uid goes to 1
        // and indexInResponse_recent goes to 10. Reordering columns in createQuery requires
        // renumbering every bind call here.
        stmt.bindLong(1, value.getUid());
        // Each nullable text field is bound as SQL NULL when it is null, instead of being passed
        // to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUri());
        }
        // The Pack is stored as the string that fromPack returns, and a null result becomes a NULL
        // pack column.
        final String _tmp = __packConverter.fromPack(value.getPack());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdated_at());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated_at());
        }
        // The four numeric fields are bound without null checks, and bindLong widens the two int
        // indexes to long.
        stmt.bindLong(7, value.getWatched_at());
        stmt.bindLong(8, value.getLast_updated_at());
        stmt.bindLong(9, value.getIndexInResponse_episode());
        stmt.bindLong(10, value.getIndexInResponse_recent());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM episodes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM episodes WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Episode> episodes) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisode.insert(episodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Episode episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern for one row. A row that conflicts on a unique key replaces the
      // stored row instead of failing.
      __insertionAdapterOfEpisode.insert(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. The row count that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByEpisode(final int uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEpisode.acquire();
    int _argIndex = 1;
    // The uid is bound before the transaction opens. Every row whose uid equals the argument is
    // removed, and a uid with no rows changes nothing.
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEpisode.release(_stmt);
    }
  }

  @Override
  public List<Episode> getAll() {
    // The explicit aliased column list fixes the cursor order. That is why the reads below use
    // positions 0 to 9 instead of looking columns up by name.
    final String _sql = "SELECT `episodes`.`uid` AS `uid`, `episodes`.`title` AS `title`, `episodes`.`uri` AS `uri`, `episodes`.`pack` AS `pack`, `episodes`.`updated_at` AS `updated_at`, `episodes`.`created_at` AS `created_at`, `episodes`.`watched_at` AS `watched_at`, `episodes`.`last_updated_at` AS `last_updated_at`, `episodes`.`indexInResponse_episode` AS `indexInResponse_episode`, `episodes`.`indexInResponse_recent` AS `indexInResponse_recent` FROM episodes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Episode _item;
        final int _tmpUid;
        // The uid and the four numeric columns are read with no NULL check, unlike the text
        // columns.
        _tmpUid = _cursor.getInt(0);
        final String _tmpTitle;
        if (_cursor.isNull(1)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(1);
        }
        final String _tmpUri;
        if (_cursor.isNull(2)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(2);
        }
        final String _tmpPack;
        if (_cursor.isNull(3)) {
          _tmpPack = null;
        } else {
          _tmpPack = _cursor.getString(3);
        }
        final Pack _tmpPack_1;
        // toPack also receives null when the column is NULL, so that case depends on
        // PackConverter.
        _tmpPack_1 = __packConverter.toPack(_tmpPack);
        final String _tmpUpdated_at;
        if (_cursor.isNull(4)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(4);
        }
        final String _tmpCreated_at;
        if (_cursor.isNull(5)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(5);
        }
        final long _tmpWatched_at;
        _tmpWatched_at = _cursor.getLong(6);
        final long _tmpLast_updated_at;
        _tmpLast_updated_at = _cursor.getLong(7);
        final int _tmpIndexInResponse_episode;
        _tmpIndexInResponse_episode = _cursor.getInt(8);
        final int _tmpIndexInResponse_recent;
        _tmpIndexInResponse_recent = _cursor.getInt(9);
        // Arguments follow the table's column order. A change to Episode's constructor must keep
        // this order in step.
        _item = new Episode(_tmpUid,_tmpTitle,_tmpUri,_tmpPack_1,_tmpUpdated_at,_tmpCreated_at,_tmpWatched_at,_tmpLast_updated_at,_tmpIndexInResponse_episode,_tmpIndexInResponse_recent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement back to the RoomSQLiteQuery pool both
      // happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Episode> postsByEpisode(final int uid) {
    // SELECT * leaves column order to the table definition, so convertRows resolves each column by
    // name.
    final String _sql = "SELECT * FROM episodes WHERE uid = ? ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The statement is bound once here with this call's uid. Every data source the factory creates
    // shares it, and this method does not release it.
    _statement.bindLong(_argIndex, uid);
    return new DataSource.Factory<Integer, Episode>() {
      @Override
      public LimitOffsetDataSource<Episode> create() {
        // LimitOffsetDataSource pages through the query with LIMIT and OFFSET and watches the
        // episodes table. A write to that table invalidates the current source, so the factory is
        // asked for a new one.
        return new LimitOffsetDataSource<Episode>(__db, _statement, false, true, "episodes") {
          @Override
          protected List<Episode> convertRows(Cursor cursor) {
            // getColumnIndexOrThrow throws when a name is missing from the result, so renaming a
            // table column without updating these names fails at the first page load.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
            final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(cursor, "pack");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(cursor, "watched_at");
            final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated_at");
            final int _cursorIndexOfIndexInResponseEpisode = CursorUtil.getColumnIndexOrThrow(cursor, "indexInResponse_episode");
            final int _cursorIndexOfIndexInResponseRecent = CursorUtil.getColumnIndexOrThrow(cursor, "indexInResponse_recent");
            final List<Episode> _result = new ArrayList<Episode>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Episode _item;
              final int _tmpUid;
              _tmpUid = cursor.getInt(_cursorIndexOfUid);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpUri;
              if (cursor.isNull(_cursorIndexOfUri)) {
                _tmpUri = null;
              } else {
                _tmpUri = cursor.getString(_cursorIndexOfUri);
              }
              final String _tmpPack;
              if (cursor.isNull(_cursorIndexOfPack)) {
                _tmpPack = null;
              } else {
                _tmpPack = cursor.getString(_cursorIndexOfPack);
              }
              final Pack _tmpPack_1;
              _tmpPack_1 = __packConverter.toPack(_tmpPack);
              final String _tmpUpdated_at;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpCreated_at;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final long _tmpWatched_at;
              _tmpWatched_at = cursor.getLong(_cursorIndexOfWatchedAt);
              final long _tmpLast_updated_at;
              _tmpLast_updated_at = cursor.getLong(_cursorIndexOfLastUpdatedAt);
              final int _tmpIndexInResponse_episode;
              _tmpIndexInResponse_episode = cursor.getInt(_cursorIndexOfIndexInResponseEpisode);
              final int _tmpIndexInResponse_recent;
              _tmpIndexInResponse_recent = cursor.getInt(_cursorIndexOfIndexInResponseRecent);
              _item = new Episode(_tmpUid,_tmpTitle,_tmpUri,_tmpPack_1,_tmpUpdated_at,_tmpCreated_at,_tmpWatched_at,_tmpLast_updated_at,_tmpIndexInResponse_episode,_tmpIndexInResponse_recent);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public int getNextIndexInEpisode(final int uid) {
    // MAX plus one gives the next free position for this uid: stored indexes 0, 1 and 4 give 5.
    // With no matching rows MAX is NULL, so the single returned row holds NULL and the result
    // depends on how getInt reads a NULL value.
    final String _sql = "SELECT MAX(indexInResponse_episode) + 1 FROM episodes WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query without GROUP BY returns one row even on an empty table, so the 0
      // fallback only covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Episode> postsByRecent() {
    // created_at is a text column, so ordering compares strings. For example, "9" sorts before
    // "10" in this descending order, so the result follows time only if every stored value uses
    // the same sortable format.
    final String _sql = "SELECT `episodes`.`uid` AS `uid`, `episodes`.`title` AS `title`, `episodes`.`uri` AS `uri`, `episodes`.`pack` AS `pack`, `episodes`.`updated_at` AS `updated_at`, `episodes`.`created_at` AS `created_at`, `episodes`.`watched_at` AS `watched_at`, `episodes`.`last_updated_at` AS `last_updated_at`, `episodes`.`indexInResponse_episode` AS `indexInResponse_episode`, `episodes`.`indexInResponse_recent` AS `indexInResponse_recent` FROM episodes ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Episode>() {
      @Override
      public LimitOffsetDataSource<Episode> create() {
        // Uses the same paging and table watching as postsByEpisode. No argument is bound here, so
        // the shared statement carries no per-call state.
        return new LimitOffsetDataSource<Episode>(__db, _statement, false, true, "episodes") {
          @Override
          protected List<Episode> convertRows(Cursor cursor) {
            // Fixed positions work here because the aliased column list sets the cursor order,
            // unlike the SELECT * query in postsByEpisode.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfUri = 2;
            final int _cursorIndexOfPack = 3;
            final int _cursorIndexOfUpdatedAt = 4;
            final int _cursorIndexOfCreatedAt = 5;
            final int _cursorIndexOfWatchedAt = 6;
            final int _cursorIndexOfLastUpdatedAt = 7;
            final int _cursorIndexOfIndexInResponseEpisode = 8;
            final int _cursorIndexOfIndexInResponseRecent = 9;
            final List<Episode> _result = new ArrayList<Episode>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Episode _item;
              final int _tmpUid;
              _tmpUid = cursor.getInt(_cursorIndexOfUid);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpUri;
              if (cursor.isNull(_cursorIndexOfUri)) {
                _tmpUri = null;
              } else {
                _tmpUri = cursor.getString(_cursorIndexOfUri);
              }
              final String _tmpPack;
              if (cursor.isNull(_cursorIndexOfPack)) {
                _tmpPack = null;
              } else {
                _tmpPack = cursor.getString(_cursorIndexOfPack);
              }
              final Pack _tmpPack_1;
              _tmpPack_1 = __packConverter.toPack(_tmpPack);
              final String _tmpUpdated_at;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpCreated_at;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final long _tmpWatched_at;
              _tmpWatched_at = cursor.getLong(_cursorIndexOfWatchedAt);
              final long _tmpLast_updated_at;
              _tmpLast_updated_at = cursor.getLong(_cursorIndexOfLastUpdatedAt);
              final int _tmpIndexInResponse_episode;
              _tmpIndexInResponse_episode = cursor.getInt(_cursorIndexOfIndexInResponseEpisode);
              final int _tmpIndexInResponse_recent;
              _tmpIndexInResponse_recent = cursor.getInt(_cursorIndexOfIndexInResponseRecent);
              _item = new Episode(_tmpUid,_tmpTitle,_tmpUri,_tmpPack_1,_tmpUpdated_at,_tmpCreated_at,_tmpWatched_at,_tmpLast_updated_at,_tmpIndexInResponse_episode,_tmpIndexInResponse_recent);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<Episode> getRecent() {
    // Same ordering as postsByRecent, but loads every row into one list at once instead of paging.
    final String _sql = "SELECT `episodes`.`uid` AS `uid`, `episodes`.`title` AS `title`, `episodes`.`uri` AS `uri`, `episodes`.`pack` AS `pack`, `episodes`.`updated_at` AS `updated_at`, `episodes`.`created_at` AS `created_at`, `episodes`.`watched_at` AS `watched_at`, `episodes`.`last_updated_at` AS `last_updated_at`, `episodes`.`indexInResponse_episode` AS `indexInResponse_episode`, `episodes`.`indexInResponse_recent` AS `indexInResponse_recent` FROM episodes ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Episode _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(0);
        final String _tmpTitle;
        if (_cursor.isNull(1)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(1);
        }
        final String _tmpUri;
        if (_cursor.isNull(2)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(2);
        }
        final String _tmpPack;
        if (_cursor.isNull(3)) {
          _tmpPack = null;
        } else {
          _tmpPack = _cursor.getString(3);
        }
        final Pack _tmpPack_1;
        _tmpPack_1 = __packConverter.toPack(_tmpPack);
        final String _tmpUpdated_at;
        if (_cursor.isNull(4)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(4);
        }
        final String _tmpCreated_at;
        if (_cursor.isNull(5)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(5);
        }
        final long _tmpWatched_at;
        _tmpWatched_at = _cursor.getLong(6);
        final long _tmpLast_updated_at;
        _tmpLast_updated_at = _cursor.getLong(7);
        final int _tmpIndexInResponse_episode;
        _tmpIndexInResponse_episode = _cursor.getInt(8);
        final int _tmpIndexInResponse_recent;
        _tmpIndexInResponse_recent = _cursor.getInt(9);
        _item = new Episode(_tmpUid,_tmpTitle,_tmpUri,_tmpPack_1,_tmpUpdated_at,_tmpCreated_at,_tmpWatched_at,_tmpLast_updated_at,_tmpIndexInResponse_episode,_tmpIndexInResponse_recent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Episode postByRecent() {
    // Returns the row with the largest last_updated_at. When rows tie, SQLite decides which one
    // comes back, and an empty table yields null through the else branch below.
    final String _sql = "SELECT `episodes`.`uid` AS `uid`, `episodes`.`title` AS `title`, `episodes`.`uri` AS `uri`, `episodes`.`pack` AS `pack`, `episodes`.`updated_at` AS `updated_at`, `episodes`.`created_at` AS `created_at`, `episodes`.`watched_at` AS `watched_at`, `episodes`.`last_updated_at` AS `last_updated_at`, `episodes`.`indexInResponse_episode` AS `indexInResponse_episode`, `episodes`.`indexInResponse_recent` AS `indexInResponse_recent` FROM episodes ORDER BY last_updated_at DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Episode _result;
      // Only the first row is read. LIMIT 1 means there is at most one row to read.
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(0);
        final String _tmpTitle;
        if (_cursor.isNull(1)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(1);
        }
        final String _tmpUri;
        if (_cursor.isNull(2)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(2);
        }
        final String _tmpPack;
        if (_cursor.isNull(3)) {
          _tmpPack = null;
        } else {
          _tmpPack = _cursor.getString(3);
        }
        final Pack _tmpPack_1;
        _tmpPack_1 = __packConverter.toPack(_tmpPack);
        final String _tmpUpdated_at;
        if (_cursor.isNull(4)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(4);
        }
        final String _tmpCreated_at;
        if (_cursor.isNull(5)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(5);
        }
        final long _tmpWatched_at;
        _tmpWatched_at = _cursor.getLong(6);
        final long _tmpLast_updated_at;
        _tmpLast_updated_at = _cursor.getLong(7);
        final int _tmpIndexInResponse_episode;
        _tmpIndexInResponse_episode = _cursor.getInt(8);
        final int _tmpIndexInResponse_recent;
        _tmpIndexInResponse_recent = _cursor.getInt(9);
        _result = new Episode(_tmpUid,_tmpTitle,_tmpUri,_tmpPack_1,_tmpUpdated_at,_tmpCreated_at,_tmpWatched_at,_tmpLast_updated_at,_tmpIndexInResponse_episode,_tmpIndexInResponse_recent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNextIndexInRecent() {
    // Same MAX plus one as getNextIndexInEpisode but across the whole table, so indexes 2 and 7
    // anywhere in it give 8.
    final String _sql = "SELECT MAX(indexInResponse_recent) + 1 FROM episodes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRecentCount() {
    // COUNT(uri) skips rows whose uri is NULL: three rows with one NULL uri give 2, not 3.
    final String _sql = "SELECT COUNT(uri) FROM episodes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Episode> postsByHistory() {
    // Rows with watched_at equal to 0 are left out. The rest are ordered numerically by
    // watched_at, largest first, so a row with 5 comes before a row with 3.
    final String _sql = "SELECT `episodes`.`uid` AS `uid`, `episodes`.`title` AS `title`, `episodes`.`uri` AS `uri`, `episodes`.`pack` AS `pack`, `episodes`.`updated_at` AS `updated_at`, `episodes`.`created_at` AS `created_at`, `episodes`.`watched_at` AS `watched_at`, `episodes`.`last_updated_at` AS `last_updated_at`, `episodes`.`indexInResponse_episode` AS `indexInResponse_episode`, `episodes`.`indexInResponse_recent` AS `indexInResponse_recent` FROM episodes WHERE watched_at != 0 ORDER BY watched_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Episode>() {
      @Override
      public LimitOffsetDataSource<Episode> create() {
        // Same paging and table watching as the other factories; the statement is shared by every
        // source this factory creates.
        return new LimitOffsetDataSource<Episode>(__db, _statement, false, true, "episodes") {
          @Override
          protected List<Episode> convertRows(Cursor cursor) {
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfUri = 2;
            final int _cursorIndexOfPack = 3;
            final int _cursorIndexOfUpdatedAt = 4;
            final int _cursorIndexOfCreatedAt = 5;
            final int _cursorIndexOfWatchedAt = 6;
            final int _cursorIndexOfLastUpdatedAt = 7;
            final int _cursorIndexOfIndexInResponseEpisode = 8;
            final int _cursorIndexOfIndexInResponseRecent = 9;
            final List<Episode> _result = new ArrayList<Episode>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Episode _item;
              final int _tmpUid;
              _tmpUid = cursor.getInt(_cursorIndexOfUid);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpUri;
              if (cursor.isNull(_cursorIndexOfUri)) {
                _tmpUri = null;
              } else {
                _tmpUri = cursor.getString(_cursorIndexOfUri);
              }
              final String _tmpPack;
              if (cursor.isNull(_cursorIndexOfPack)) {
                _tmpPack = null;
              } else {
                _tmpPack = cursor.getString(_cursorIndexOfPack);
              }
              final Pack _tmpPack_1;
              _tmpPack_1 = __packConverter.toPack(_tmpPack);
              final String _tmpUpdated_at;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpCreated_at;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
              }
              final long _tmpWatched_at;
              _tmpWatched_at = cursor.getLong(_cursorIndexOfWatchedAt);
              final long _tmpLast_updated_at;
              _tmpLast_updated_at = cursor.getLong(_cursorIndexOfLastUpdatedAt);
              final int _tmpIndexInResponse_episode;
              _tmpIndexInResponse_episode = cursor.getInt(_cursorIndexOfIndexInResponseEpisode);
              final int _tmpIndexInResponse_recent;
              _tmpIndexInResponse_recent = cursor.getInt(_cursorIndexOfIndexInResponseRecent);
              _item = new Episode(_tmpUid,_tmpTitle,_tmpUri,_tmpPack_1,_tmpUpdated_at,_tmpCreated_at,_tmpWatched_at,_tmpLast_updated_at,_tmpIndexInResponse_episode,_tmpIndexInResponse_recent);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Boolean insertDataRawFormat(final SupportSQLiteQuery query) {
    // Runs whatever query the caller built and reads only the first column of the first row; any
    // further columns or rows are ignored.
    __db.assertNotSuspendingTransaction();
    Boolean _result = null;
    // No transaction is opened, and only the cursor is closed below; the query object stays with
    // the caller.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // When the query returns no row, the result stays null.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // A NULL value gives null. Otherwise any non-zero integer counts as true: 0 gives false
        // and 3 gives true.
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list; the PackConverter this class uses is constructed in its own field
  // instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
