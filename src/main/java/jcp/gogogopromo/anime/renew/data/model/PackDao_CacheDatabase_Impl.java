/*
 * Maps Pack objects to rows of the SQLite table `Pack` and back through Room's runtime classes.
 * Writes go through one insertion adapter and two shared delete statements that the constructor
 * builds and each call reuses, and every write runs in its own transaction. Reads either fill a
 * list at once from a cursor or, for the paged my-list view, return a factory whose data sources
 * load one page at a time. The insert binds fields by placeholder position but reads fetch columns
 * by name, so a new column needs both sides updated, along with Pack's constructor.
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

/**
 * PackDao over the table `Pack`. CacheDatabase and EpisodeDatabase both create that table, so both
 * return this class from pack().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PackDao_CacheDatabase_Impl implements PackDao {
  // Database that every statement and query runs on; it also supplies the begin, success and end
  // calls that wrap each write.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement; both insert overloads use it, so single and
  // list inserts write rows the same way.
  private final EntityInsertionAdapter<Pack> __insertionAdapterOfPack;

  // Compiled when first acquired and then reused by deleteAll; each acquire must be paired with a
  // release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement for deleteByOnair, with the same acquire and release pairing as the one
  // above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOnair;

  // Only stores the database and creates the statement holders; no SQL runs here, because each
  // holder compiles its query when it is first acquired.
  public PackDao_CacheDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPack = new EntityInsertionAdapter<Pack>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the old row
        // instead of raising a constraint error. bind fills the eighteen placeholders in exactly
        // this column order.
        return "INSERT OR REPLACE INTO `Pack` (`id`,`uid`,`title`,`title_ja`,`thumb`,`uri`,`web`,`web_ja`,`plot_summary`,`genre`,`atype`,`released`,`status`,`update_day_of_week`,`search_keyword`,`is_mylist`,`episode_size`,`last_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pack value) {
        // Placeholders are 1-based: index 1 is `id` and 18 is `last_updated_at`. Primitive fields
        // are bound directly; each nullable string goes through bindNull when absent, so SQL NULL
        // is stored and not the text "null".
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getTitle_ja() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle_ja());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumb());
        }
        if (value.getUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUri());
        }
        if (value.getWeb() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWeb());
        }
        if (value.getWeb_ja() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeb_ja());
        }
        if (value.getPlot_summary() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlot_summary());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGenre());
        }
        if (value.getAtype() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAtype());
        }
        // released is a nullable Integer: null becomes SQL NULL, and otherwise the int widens to
        // long for bindLong, so 7 is stored as the integer 7.
        if (value.getReleased() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getReleased());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatus());
        }
        if (value.getUpdate_day_of_week() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdate_day_of_week());
        }
        if (value.getSearch_keyword() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSearch_keyword());
        }
        // SQLite has no boolean type, so is_mylist is stored as 1 for true and 0 for false; every
        // filter on is_mylist = 1 in this class depends on that encoding.
        final int _tmp = value.is_mylist() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // episode_size and last_updated_at are primitives, so they are always bound and never
        // NULL; last_updated_at is the sort key of both list queries.
        stmt.bindLong(17, value.getEpisode_size());
        stmt.bindLong(18, value.getLast_updated_at());
      }
    };
    // Statement behind deleteAll. It removes rows with is_mylist = 1, and rows whose is_mylist is
    // 0 stay in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pack WHERE is_mylist = 1 ";
        return _query;
      }
    };
    // Statement behind deleteByOnair. It removes every row with a non-null update_day_of_week, the
    // same rows postsByOnair selects, whatever their is_mylist value.
    this.__preparedStmtOfDeleteByOnair = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pack WHERE update_day_of_week IS NOT NULL";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Pack pack) {
    // Room check that rejects a blocking call made inside a suspending (coroutine) transaction,
    // where the call would otherwise run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the row back. endTransaction has to run on every path, or the transaction stays
    // open on this thread's connection.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the pack through bind above, runs
      // executeInsert and then hands the statement back.
      __insertionAdapterOfPack.insert(pack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Pack> packs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All packs go in one transaction: if the third of five rows fails, the first two are rolled
      // back too, so the list is stored whole or not at all. An empty list commits with no rows
      // written.
      __insertionAdapterOfPack.insert(packs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in finally, after
    // endTransaction, so it stays reusable even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but it is dropped here, so callers
      // cannot tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByOnair() {
    __db.assertNotSuspendingTransaction();
    // Same order of acquire, transaction and release as deleteAll, using the statement for rows
    // with a non-null update_day_of_week.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOnair.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOnair.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Pack> postsByMylist() {
    // Same filter and order as getAll, but paged: newest last_updated_at first, and rows with
    // equal timestamps come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Pack WHERE is_mylist = 1 ORDER BY last_updated_at DESC";
    // The query object is created once here and captured by every data source the factory makes,
    // so each reload reuses the same SQL, which has no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each call to create returns a new source; paging calls it again once the old source is
    // invalidated by a change to Pack, such as an insert or deleteAll.
    return new DataSource.Factory<Integer, Pack>() {
      @Override
      public LimitOffsetDataSource<Pack> create() {
        // The table name lets each source be invalidated when Pack changes.
        return new LimitOffsetDataSource<Pack>(__db, _statement, false, true, "Pack") {
          // Called with the cursor for one page; it converts only the rows of that page, using the
          // same column mapping as the eager readers below.
          @Override
          protected List<Pack> convertRows(Cursor cursor) {
            // Column indices are looked up by name once per cursor, not once per row;
            // getColumnIndexOrThrow throws when a column is absent, so a missing column fails here
            // instead of producing wrong fields.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfTitleJa = CursorUtil.getColumnIndexOrThrow(cursor, "title_ja");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
            final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(cursor, "web");
            final int _cursorIndexOfWebJa = CursorUtil.getColumnIndexOrThrow(cursor, "web_ja");
            final int _cursorIndexOfPlotSummary = CursorUtil.getColumnIndexOrThrow(cursor, "plot_summary");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfAtype = CursorUtil.getColumnIndexOrThrow(cursor, "atype");
            final int _cursorIndexOfReleased = CursorUtil.getColumnIndexOrThrow(cursor, "released");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfUpdateDayOfWeek = CursorUtil.getColumnIndexOrThrow(cursor, "update_day_of_week");
            final int _cursorIndexOfSearchKeyword = CursorUtil.getColumnIndexOrThrow(cursor, "search_keyword");
            final int _cursorIndexOfIsMylist = CursorUtil.getColumnIndexOrThrow(cursor, "is_mylist");
            final int _cursorIndexOfEpisodeSize = CursorUtil.getColumnIndexOrThrow(cursor, "episode_size");
            final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated_at");
            // The list is pre-sized to the cursor's row count, so a page of 20 rows fills without
            // the list having to grow.
            final List<Pack> _result = new ArrayList<Pack>(cursor.getCount());
            // The cursor starts before the first row, so an empty page never enters the loop and
            // returns an empty list.
            while(cursor.moveToNext()) {
              final Pack _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final int _tmpUid;
              _tmpUid = cursor.getInt(_cursorIndexOfUid);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpTitle_ja;
              if (cursor.isNull(_cursorIndexOfTitleJa)) {
                _tmpTitle_ja = null;
              } else {
                _tmpTitle_ja = cursor.getString(_cursorIndexOfTitleJa);
              }
              final String _tmpThumb;
              if (cursor.isNull(_cursorIndexOfThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = cursor.getString(_cursorIndexOfThumb);
              }
              final String _tmpUri;
              if (cursor.isNull(_cursorIndexOfUri)) {
                _tmpUri = null;
              } else {
                _tmpUri = cursor.getString(_cursorIndexOfUri);
              }
              final String _tmpWeb;
              if (cursor.isNull(_cursorIndexOfWeb)) {
                _tmpWeb = null;
              } else {
                _tmpWeb = cursor.getString(_cursorIndexOfWeb);
              }
              final String _tmpWeb_ja;
              if (cursor.isNull(_cursorIndexOfWebJa)) {
                _tmpWeb_ja = null;
              } else {
                _tmpWeb_ja = cursor.getString(_cursorIndexOfWebJa);
              }
              final String _tmpPlot_summary;
              if (cursor.isNull(_cursorIndexOfPlotSummary)) {
                _tmpPlot_summary = null;
              } else {
                _tmpPlot_summary = cursor.getString(_cursorIndexOfPlotSummary);
              }
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              final String _tmpAtype;
              if (cursor.isNull(_cursorIndexOfAtype)) {
                _tmpAtype = null;
              } else {
                _tmpAtype = cursor.getString(_cursorIndexOfAtype);
              }
              // released is read as an Integer with the isNull check first, so a NULL column comes
              // back as null and not as a number.
              final Integer _tmpReleased;
              if (cursor.isNull(_cursorIndexOfReleased)) {
                _tmpReleased = null;
              } else {
                _tmpReleased = cursor.getInt(_cursorIndexOfReleased);
              }
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpUpdate_day_of_week;
              if (cursor.isNull(_cursorIndexOfUpdateDayOfWeek)) {
                _tmpUpdate_day_of_week = null;
              } else {
                _tmpUpdate_day_of_week = cursor.getString(_cursorIndexOfUpdateDayOfWeek);
              }
              final String _tmpSearch_keyword;
              if (cursor.isNull(_cursorIndexOfSearchKeyword)) {
                _tmpSearch_keyword = null;
              } else {
                _tmpSearch_keyword = cursor.getString(_cursorIndexOfSearchKeyword);
              }
              // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stored
              // 2 would also give true.
              final boolean _tmpIs_mylist;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsMylist);
              _tmpIs_mylist = _tmp != 0;
              final int _tmpEpisode_size;
              _tmpEpisode_size = cursor.getInt(_cursorIndexOfEpisodeSize);
              final long _tmpLast_updated_at;
              // getLong keeps the full 64-bit value; getInt would cut off values above 2147483647.
              _tmpLast_updated_at = cursor.getLong(_cursorIndexOfLastUpdatedAt);
              // Arguments go to the Pack constructor in table column order, from id to
              // last_updated_at; swapping two String values here would still compile but would put
              // text in the wrong fields.
              _item = new Pack(_tmpId,_tmpUid,_tmpTitle,_tmpTitle_ja,_tmpThumb,_tmpUri,_tmpWeb,_tmpWeb_ja,_tmpPlot_summary,_tmpGenre,_tmpAtype,_tmpReleased,_tmpStatus,_tmpUpdate_day_of_week,_tmpSearch_keyword,_tmpIs_mylist,_tmpEpisode_size,_tmpLast_updated_at);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<Pack> postsByOnair() {
    // Reads exactly the rows that deleteByOnair would remove, newest last_updated_at first, as one
    // list with no paging.
    final String _sql = "SELECT * FROM Pack WHERE update_day_of_week IS NOT NULL ORDER BY last_updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy set to false the live cursor is returned instead of a copy, and the null
    // cancellation signal means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Everything from here on is inside the try, so a missing column or a failing row still
      // reaches the finally block that closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "title_ja");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfWebJa = CursorUtil.getColumnIndexOrThrow(_cursor, "web_ja");
      final int _cursorIndexOfPlotSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_summary");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfAtype = CursorUtil.getColumnIndexOrThrow(_cursor, "atype");
      final int _cursorIndexOfReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "released");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdateDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "update_day_of_week");
      final int _cursorIndexOfSearchKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "search_keyword");
      final int _cursorIndexOfIsMylist = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mylist");
      final int _cursorIndexOfEpisodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_size");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      // Sized to the whole result, because this method reads every matching row at once on the
      // calling thread.
      final List<Pack> _result = new ArrayList<Pack>(_cursor.getCount());
      // A table with no matching rows gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final Pack _item;
        final int _tmpId;
        // id and uid are read with getInt and no null check, because the insert always binds them
        // from primitives.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitle_ja;
        if (_cursor.isNull(_cursorIndexOfTitleJa)) {
          _tmpTitle_ja = null;
        } else {
          _tmpTitle_ja = _cursor.getString(_cursorIndexOfTitleJa);
        }
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpWeb;
        if (_cursor.isNull(_cursorIndexOfWeb)) {
          _tmpWeb = null;
        } else {
          _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        }
        final String _tmpWeb_ja;
        if (_cursor.isNull(_cursorIndexOfWebJa)) {
          _tmpWeb_ja = null;
        } else {
          _tmpWeb_ja = _cursor.getString(_cursorIndexOfWebJa);
        }
        final String _tmpPlot_summary;
        if (_cursor.isNull(_cursorIndexOfPlotSummary)) {
          _tmpPlot_summary = null;
        } else {
          _tmpPlot_summary = _cursor.getString(_cursorIndexOfPlotSummary);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpAtype;
        if (_cursor.isNull(_cursorIndexOfAtype)) {
          _tmpAtype = null;
        } else {
          _tmpAtype = _cursor.getString(_cursorIndexOfAtype);
        }
        final Integer _tmpReleased;
        if (_cursor.isNull(_cursorIndexOfReleased)) {
          _tmpReleased = null;
        } else {
          _tmpReleased = _cursor.getInt(_cursorIndexOfReleased);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpUpdate_day_of_week;
        if (_cursor.isNull(_cursorIndexOfUpdateDayOfWeek)) {
          _tmpUpdate_day_of_week = null;
        } else {
          _tmpUpdate_day_of_week = _cursor.getString(_cursorIndexOfUpdateDayOfWeek);
        }
        final String _tmpSearch_keyword;
        if (_cursor.isNull(_cursorIndexOfSearchKeyword)) {
          _tmpSearch_keyword = null;
        } else {
          _tmpSearch_keyword = _cursor.getString(_cursorIndexOfSearchKeyword);
        }
        final boolean _tmpIs_mylist;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMylist);
        _tmpIs_mylist = _tmp != 0;
        final int _tmpEpisode_size;
        _tmpEpisode_size = _cursor.getInt(_cursorIndexOfEpisodeSize);
        final long _tmpLast_updated_at;
        _tmpLast_updated_at = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item = new Pack(_tmpId,_tmpUid,_tmpTitle,_tmpTitle_ja,_tmpThumb,_tmpUri,_tmpWeb,_tmpWeb_ja,_tmpPlot_summary,_tmpGenre,_tmpAtype,_tmpReleased,_tmpStatus,_tmpUpdate_day_of_week,_tmpSearch_keyword,_tmpIs_mylist,_tmpEpisode_size,_tmpLast_updated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor frees its rows, and releasing the query returns it to Room's pool for
      // reuse. Both happen even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Pack> getAll() {
    // Same rows as postsByMylist, but loaded eagerly into one list: three my-list rows come back
    // as a list of three, newest first.
    final String _sql = "SELECT * FROM Pack WHERE is_mylist = 1 ORDER BY last_updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups repeat the ones in every other reader, so renaming a column means changing
      // each of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "title_ja");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfWebJa = CursorUtil.getColumnIndexOrThrow(_cursor, "web_ja");
      final int _cursorIndexOfPlotSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_summary");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfAtype = CursorUtil.getColumnIndexOrThrow(_cursor, "atype");
      final int _cursorIndexOfReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "released");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdateDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "update_day_of_week");
      final int _cursorIndexOfSearchKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "search_keyword");
      final int _cursorIndexOfIsMylist = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mylist");
      final int _cursorIndexOfEpisodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_size");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final List<Pack> _result = new ArrayList<Pack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pack _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitle_ja;
        if (_cursor.isNull(_cursorIndexOfTitleJa)) {
          _tmpTitle_ja = null;
        } else {
          _tmpTitle_ja = _cursor.getString(_cursorIndexOfTitleJa);
        }
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpWeb;
        if (_cursor.isNull(_cursorIndexOfWeb)) {
          _tmpWeb = null;
        } else {
          _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        }
        final String _tmpWeb_ja;
        if (_cursor.isNull(_cursorIndexOfWebJa)) {
          _tmpWeb_ja = null;
        } else {
          _tmpWeb_ja = _cursor.getString(_cursorIndexOfWebJa);
        }
        final String _tmpPlot_summary;
        if (_cursor.isNull(_cursorIndexOfPlotSummary)) {
          _tmpPlot_summary = null;
        } else {
          _tmpPlot_summary = _cursor.getString(_cursorIndexOfPlotSummary);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpAtype;
        if (_cursor.isNull(_cursorIndexOfAtype)) {
          _tmpAtype = null;
        } else {
          _tmpAtype = _cursor.getString(_cursorIndexOfAtype);
        }
        final Integer _tmpReleased;
        if (_cursor.isNull(_cursorIndexOfReleased)) {
          _tmpReleased = null;
        } else {
          _tmpReleased = _cursor.getInt(_cursorIndexOfReleased);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpUpdate_day_of_week;
        if (_cursor.isNull(_cursorIndexOfUpdateDayOfWeek)) {
          _tmpUpdate_day_of_week = null;
        } else {
          _tmpUpdate_day_of_week = _cursor.getString(_cursorIndexOfUpdateDayOfWeek);
        }
        final String _tmpSearch_keyword;
        if (_cursor.isNull(_cursorIndexOfSearchKeyword)) {
          _tmpSearch_keyword = null;
        } else {
          _tmpSearch_keyword = _cursor.getString(_cursorIndexOfSearchKeyword);
        }
        final boolean _tmpIs_mylist;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMylist);
        _tmpIs_mylist = _tmp != 0;
        final int _tmpEpisode_size;
        _tmpEpisode_size = _cursor.getInt(_cursorIndexOfEpisodeSize);
        final long _tmpLast_updated_at;
        _tmpLast_updated_at = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item = new Pack(_tmpId,_tmpUid,_tmpTitle,_tmpTitle_ja,_tmpThumb,_tmpUri,_tmpWeb,_tmpWeb_ja,_tmpPlot_summary,_tmpGenre,_tmpAtype,_tmpReleased,_tmpStatus,_tmpUpdate_day_of_week,_tmpSearch_keyword,_tmpIs_mylist,_tmpEpisode_size,_tmpLast_updated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Pack postByMylist(final int id) {
    // Both conditions must hold: a row with this id but is_mylist = 0 is not returned.
    final String _sql = "SELECT * FROM Pack WHERE is_mylist = 1 AND id = ?";
    // Capacity 1 is the number of ? arguments the query holds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL arguments are 1-based, so the id fills the single ? at index 1, widened from int to
    // long.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "title_ja");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfWebJa = CursorUtil.getColumnIndexOrThrow(_cursor, "web_ja");
      final int _cursorIndexOfPlotSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_summary");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfAtype = CursorUtil.getColumnIndexOrThrow(_cursor, "atype");
      final int _cursorIndexOfReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "released");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdateDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "update_day_of_week");
      final int _cursorIndexOfSearchKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "search_keyword");
      final int _cursorIndexOfIsMylist = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mylist");
      final int _cursorIndexOfEpisodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_size");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      // Only the first row is read; if several rows matched, the others are ignored.
      final Pack _result;
      // No stored my-list row for this id gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitle_ja;
        if (_cursor.isNull(_cursorIndexOfTitleJa)) {
          _tmpTitle_ja = null;
        } else {
          _tmpTitle_ja = _cursor.getString(_cursorIndexOfTitleJa);
        }
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpWeb;
        if (_cursor.isNull(_cursorIndexOfWeb)) {
          _tmpWeb = null;
        } else {
          _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        }
        final String _tmpWeb_ja;
        if (_cursor.isNull(_cursorIndexOfWebJa)) {
          _tmpWeb_ja = null;
        } else {
          _tmpWeb_ja = _cursor.getString(_cursorIndexOfWebJa);
        }
        final String _tmpPlot_summary;
        if (_cursor.isNull(_cursorIndexOfPlotSummary)) {
          _tmpPlot_summary = null;
        } else {
          _tmpPlot_summary = _cursor.getString(_cursorIndexOfPlotSummary);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpAtype;
        if (_cursor.isNull(_cursorIndexOfAtype)) {
          _tmpAtype = null;
        } else {
          _tmpAtype = _cursor.getString(_cursorIndexOfAtype);
        }
        final Integer _tmpReleased;
        if (_cursor.isNull(_cursorIndexOfReleased)) {
          _tmpReleased = null;
        } else {
          _tmpReleased = _cursor.getInt(_cursorIndexOfReleased);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpUpdate_day_of_week;
        if (_cursor.isNull(_cursorIndexOfUpdateDayOfWeek)) {
          _tmpUpdate_day_of_week = null;
        } else {
          _tmpUpdate_day_of_week = _cursor.getString(_cursorIndexOfUpdateDayOfWeek);
        }
        final String _tmpSearch_keyword;
        if (_cursor.isNull(_cursorIndexOfSearchKeyword)) {
          _tmpSearch_keyword = null;
        } else {
          _tmpSearch_keyword = _cursor.getString(_cursorIndexOfSearchKeyword);
        }
        final boolean _tmpIs_mylist;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMylist);
        _tmpIs_mylist = _tmp != 0;
        final int _tmpEpisode_size;
        _tmpEpisode_size = _cursor.getInt(_cursorIndexOfEpisodeSize);
        final long _tmpLast_updated_at;
        _tmpLast_updated_at = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _result = new Pack(_tmpId,_tmpUid,_tmpTitle,_tmpTitle_ja,_tmpThumb,_tmpUri,_tmpWeb,_tmpWeb_ja,_tmpPlot_summary,_tmpGenre,_tmpAtype,_tmpReleased,_tmpStatus,_tmpUpdate_day_of_week,_tmpSearch_keyword,_tmpIs_mylist,_tmpEpisode_size,_tmpLast_updated_at);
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
  public int getMylistNumber() {
    // count(*) returns one row even when nothing matches, and that row holds 0; three my-list rows
    // give 3.
    final String _sql = "SELECT count(*) FROM Pack WHERE is_mylist = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 holds the count itself. The else branch handles a cursor with no row and also
      // yields 0.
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
  public Boolean insertDataRawFormat(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Boolean _result = null;
    // The caller's query object is not released here; only the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // No rows gives null, a NULL first column gives null, 0 gives false, and any other integer,
      // such as 1 or 5, gives true.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // isNull is checked before getInt, because getInt would turn NULL into a number and lose
        // the null case.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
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

  // The empty list tells Room this DAO needs no type converters, since every Pack column is a
  // string, an integer or a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
