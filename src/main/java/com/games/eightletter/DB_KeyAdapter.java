/*
 * Wraps the SQLite database "Sound_DB", which has three tables: a sound setting, a click setting
 * and one score row per played word. Call open() before any other method and close() afterwards,
 * because db is null until open succeeds. The sound and click tables are used as single settings:
 * a value is inserted once, and later changes update the row whose key is 1. Score rows are
 * inserted with InsertScore, changed by matching the word text, and read back through several
 * query helpers.
 */
package com.games.eightletter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_KeyAdapter {

	public static final String KEY_SOUND = "s_val";
	private static final String KEY_WORD = "word";
	private static final String KEY_WORD_SHUFFLED = "word_shuffled";
	private static final String KEY_WORD_MADE = "word_made";
	private static final String KEY_NO_OF_WORD = "no_of_word";
	private static final String KEY_SCORE = "score";
	private static final String KEY_ID = "id";
	public static final String KEY_SNO = "sno";
	public static final String KEY_CSNO = "slno";
	public static final String KEY_CLICK = "click_val";

	
	public static final String DATABASE_TABLE = "Sound_Table";
	public static final String SCORE_TABLE = "Score_table";
	public static final String CLICK_TABLE = "click_table";

	private static final String DATABASE_CREATE = "create table Sound_Table(sno integer primary key autoincrement,s_val int);";

	private static final String CREATE_SCORE_TABLE = "CREATE TABLE Score_table(id INTEGER PRIMARY KEY AUTOINCREMENT,word TEXT,word_shuffled TEXT,word_made TEXT,score TEXT,no_of_word TEXT)";

	private static final String CLICK_TABLE_CREATE = "create table click_table(slno integer primary key autoincrement,click_val int);";

	public static final String DATABASE_NAME = "Sound_DB";
	public static final int DATABASE_VERSION = 1;
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
	private final Context context;

	public DB_KeyAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * If getWritableDatabase throws, the error is printed and db keeps its previous value, which
	 * is null on a first open, so later queries would then fail.
	 */
	public DB_KeyAdapter open() {
		try {
			db = DBHelper.getWritableDatabase();
		} catch (Exception e) {
			System.out.println("Error in DBKEYADAPTER:- " + e.toString());
		}
		return this;
	}

	public void close() {
		db.close();
	}

	public Cursor getSoundVal() {

		// Returns every row of the sound table; the caller decides which row to read.
		return db.query(DATABASE_TABLE, new String[] { KEY_SOUND }, null, null,
				null, null, null);
	}

	public Cursor getClickVal() {

		return db.query(CLICK_TABLE, new String[] { KEY_CLICK }, null, null,
				null, null, null);
	}

	public long InsertClickVal(String click_val) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_CLICK, click_val);
		return db.insert(CLICK_TABLE, null, initialValues);
	}

	public long InsertSoundVal(String s_val) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_SOUND, s_val);
		return db.insert(DATABASE_TABLE, null, initialValues);
	}

	public long modifyClickRow(String click_val) {// Modified Row
		ContentValues val = new ContentValues();
		val.put(KEY_CLICK, click_val);
		// Updates only the row with slno 1, the first key that autoincrement gives out in a new
		// table, and returns 0 if nothing has been inserted yet.
		return db.update(CLICK_TABLE, val, KEY_CSNO + "=1", null);

	}

	/**
	 * Writes the same column of the same table as InsertSoundVal.
	 */
	public long InsertDateCount(String s_val) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_SOUND, s_val);
		return db.insert(DATABASE_TABLE, null, initialValues);
	}

	public int modifyWordMadeRow(String word, String word_made, String score,
			String no_of_word) { // Modified Row
		// Matches every row holding this word, so duplicates are all updated; the return value is
		// the number of rows changed.
		String where = KEY_WORD + "=?";
		ContentValues val = new ContentValues();
		val.put(KEY_WORD_MADE, word_made);
		val.put(KEY_SCORE, score);
		val.put(KEY_NO_OF_WORD, no_of_word);
		return db.update(SCORE_TABLE, val, where, new String[] { word });

	}

	public Cursor getWordMade(String word) {
		String where = KEY_WORD + "=?";
		return db.query(SCORE_TABLE, new String[] { KEY_WORD_MADE }, where,
				new String[] { word }, null, null, null);

	}

	public Cursor getOldWord() {
		return db.query(SCORE_TABLE, new String[] { KEY_WORD,
				KEY_WORD_SHUFFLED, KEY_WORD_MADE, KEY_SCORE, KEY_NO_OF_WORD },
				null, null, null, null, null);
	}

	/**
	 * The id is joined straight into the where clause; as an int it can only add digits and a
	 * sign.
	 */
	public Cursor getClickedWord(int id) {
		return db.query(SCORE_TABLE, new String[] { KEY_WORD, KEY_WORD_MADE },
				KEY_ID + "=" + id, null, null, null, null);

	}

	public Cursor MatchWord() {
		return db.query(SCORE_TABLE,
				new String[] { KEY_ID, KEY_WORD, KEY_WORD_MADE }, null, null,
				null, null, null);
	}

	public Cursor MatchCsvDb(String word) {
		return db.query(SCORE_TABLE, new String[] { KEY_WORD }, null, null,
				null, null, null);
	}

	public Cursor GetWordMade() {
		return db.query(SCORE_TABLE, new String[] { KEY_WORD_MADE }, null,
				null, null, null, null);
	}

	/**
	 * db.insert reports failure by returning -1 rather than throwing, and that result is dropped
	 * here.
	 */
	public void InsertScore(String word, String word_shuffled,
			String word_made, String score, String no_of_word) {
		try {
			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_WORD, word);
			initialValues.put(KEY_WORD_SHUFFLED, word_shuffled);
			initialValues.put(KEY_WORD_MADE, word_made);
			initialValues.put(KEY_SCORE, score);
			initialValues.put(KEY_NO_OF_WORD, no_of_word);
			db.insert(SCORE_TABLE, null, initialValues);
		} catch (Exception e) {
			System.out.println("Error in Inserting....." + e.toString());

		}
	}

	public long modifyRow(String s_val) { // Modified Row
		ContentValues val = new ContentValues();
		val.put(KEY_SOUND, s_val);
		// Follows the same single-row pattern as modifyClickRow, keyed on sno 1.
		return db.update(DATABASE_TABLE, val, KEY_SNO + "=1", null);

	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// Raising DATABASE_VERSION makes onUpgrade run, and that drops all three tables, so
			// saved scores and settings are lost.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				// All three statements share one try block, so if one fails, the tables after it
				// are not created.
				db.execSQL(DATABASE_CREATE);
				System.out.println("Database Create");
				db.execSQL(CREATE_SCORE_TABLE);
				System.out.println("Score Table Create");
				db.execSQL(CLICK_TABLE_CREATE);
				System.out.println("Click Table Created");
				  
				
			} catch (SQLException e) {
				System.out.println("Error.............." + e);
			}

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			db.execSQL("DROP table if exists " + DATABASE_TABLE);
			db.execSQL("DROP table if exists " + SCORE_TABLE);
			db.execSQL("DROP table if exists " + CLICK_TABLE);

			// Rebuilds the empty tables after dropping them.
			onCreate(db);
		}
	}
}
