/*
 * Keeps the app's local SQLite store. The helper creates six tables on first open and rebuilds all
 * of them when the version changes. It offers generic insert, update, delete and select calls that
 * take a table name and an id column from the caller. Selects return raw cursors, and list
 * builders for journeys, nearby highways, broadcast messages and item responses walk those cursors
 * to fill model lists. Each write call opens the writable database and closes it before returning,
 * while the select calls leave the database open and pass the cursor to the caller, who must close
 * it.
 */
package com.fendarix.rajmargyatra.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.fendarix.rajmargyatra.report.ItemResponse
import com.fendarix.rajmargyatra.trackJourney.JourneyModel

import java.util.ArrayList

/**
 * SQLiteOpenHelper opened with DATABASE_NAME, DATABASE_VERSION and no cursor factory. The
 * framework calls onCreate the first time the file is opened and onUpgrade when the stored version
 * is lower than DATABASE_VERSION.
 */
class SQLiteHelper(context: Context) : SQLiteOpenHelper(
    context, DATABASE_NAME,
    null, DATABASE_VERSION
) {
    /**
     * Runs once for a new database file and creates every table from the companion's CREATE
     * strings. The null-safe calls do nothing if no database is passed.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(CREATE_TBL_JOURNEY)
        db?.execSQL(CREATE_TBL_FASTAG)
        db?.execSQL(CREATE_TBL_NEARTEST_HIGHWAY)
        db?.execSQL(CREATE_TBL_ITEM_RESPONSE)
        db?.execSQL(CREATE_TBL_BOARDCAST)
        db?.execSQL(CREATE_TBL_RESOURCE)
    }

    /**
     * Drops all six tables, including tbl_bank built by CREATE_TBL_FASTAG, then calls onCreate.
     * Any version bump therefore throws away every stored row instead of migrating it. IF EXISTS
     * lets the drop run even for a table that was never created.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db!!.execSQL("DROP TABLE IF EXISTS $TBL_JOURNEY")
        db.execSQL("DROP TABLE IF EXISTS $TBL_BANK")
        db.execSQL("DROP TABLE IF EXISTS $TBL_NEAREST_HIGHWAY")
        db.execSQL("DROP TABLE IF EXISTS $TBL_ITEM_RESPONSE")
        db.execSQL("DROP TABLE IF EXISTS $TBL_BOARDCAST")
        db.execSQL("DROP TABLE IF EXISTS $TBL_RESOURCE")
        onCreate(db)
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails, so callers
     * can check the result for failure.
     */
    fun insertData(tableName: String, contentValues: ContentValues): Long {
        val db = this.writableDatabase
        val paramValue = db.insert(
            tableName, null,
            contentValues
        )
        // Closes the connection after each insert, so every call reopens the database through
        // writableDatabase.
        db.close()
        return paramValue
    }

    /**
     * Builds the where clause as text from the column name and the id. For example, IdName
     * "journey_id" and id 5 give journey_id = 5. Returns how many rows were removed, which is 0
     * when none match.
     */
    fun deleteData(tableName: String, id: Int, IdName: String): Int {
        val db = this.writableDatabase
        val paramValue = db.delete(tableName, "$IdName = $id", null)
        db.close()
        return paramValue
    }

    /**
     * Uses the same where clause as deleteData. Writes only the columns present in contentValues
     * and returns the number of rows changed.
     */
    fun updateData(tableName: String, id: Int, contentValues: ContentValues, IdName: String): Int {
        val db = this.writableDatabase
        val paramValue = db.update(tableName, contentValues, "$IdName = $id", null)
        db.close()
        return paramValue
    }

    /**
     * Returns a cursor over every row and column of tableName, or null if rawQuery throws. The
     * readable database stays open because the cursor still reads from it, and the caller must
     * close the cursor.
     */
    fun getAllData(tableName: String): Cursor? {
        val selectQuery = "SELECT * FROM $tableName"
        var paramValue: Cursor? = null
        val db = this.readableDatabase
        try {
            paramValue = db.rawQuery(selectQuery, null)
        } catch (e: Exception) {
            e.printStackTrace()
            db.execSQL(selectQuery)
        }
        return paramValue
    }

    /**
     * Appends condition as given after the table name, so it must carry its own keyword. For
     * example, "WHERE journey_id = 3" with tbl_journey gives SELECT * FROM tbl_journey WHERE
     * journey_id = 3.
     */
    fun selectData(tableName: String, condition: String): Cursor? {
        val selectQuery = "SELECT * FROM $tableName $condition"
        var dbPram: Cursor? = null
        val db = this.readableDatabase
        try {
            dbPram = db.rawQuery(selectQuery, null)
        } catch (e: Exception) {
            e.printStackTrace()
            db.execSQL(selectQuery)
        }
        return dbPram
    }

    /**
     * Reads the whole item table and filters in Kotlin rather than in SQL, keeping only rows whose
     * detail type equals detailType. The item_id key is not copied into the result. Rows keep
     * cursor order, and an empty table or no match gives an empty list.
     */
    fun getItemList(detailType: String): ArrayList<ItemResponse> {
        val cursor = getAllData(TBL_ITEM_RESPONSE)
        val itemList = ArrayList<ItemResponse>()
        // moveToFirst returns false for an empty result, which skips the do-while so the body
        // never reads a missing row.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Plain case-sensitive string equality, so a stored null type never matches a
                // non-null detailType.
                if (cursor.getString(cursor.getColumnIndexOrThrow(TBL_ITEM_DETAIL_TYPE)) == detailType) {
                    val item = ItemResponse()
                    item.detailId = cursor.getInt(cursor.getColumnIndexOrThrow(TBL_ITEM_DETAIL_ID))
                    item.detailType =
                        cursor.getString(cursor.getColumnIndexOrThrow(TBL_ITEM_DETAIL_TYPE))
                    item.detailName =
                        cursor.getString(cursor.getColumnIndexOrThrow(TBL_ITEM_DETAIL_NAME))
                    itemList.add(item)
                }
            } while (cursor.moveToNext())
        }
        // Closes the cursor after the loop so the query's resources are released before the list
        // is returned.
        cursor!!.close()
        return itemList
    }

    /**
     * Rebuilds the list on every access from all rows of tbl_journey, one JourneyModel per row in
     * cursor order. Nothing is cached, so each read runs a new query.
     */
    val journeyList: ArrayList<JourneyModel>
        get() {
            val cursor = getAllData(TBL_JOURNEY)
            val itemList = ArrayList<JourneyModel>()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Creates a new model for each row because the list holds references, and
                    // reusing one object would make every entry the same.
                    val item = JourneyModel()
                    item.id = cursor.getInt(cursor.getColumnIndexOrThrow(TBL_JOURNEY_ID))
                    item.name = cursor.getString(cursor.getColumnIndexOrThrow(TBL_JOURNEY_NAME))
                    item.startLocation =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_JOURNEY_START_LOCATION
                            )
                        )
                    item.stopLocation =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_JOURNEY_STOP_LOCATION
                            )
                        )
                    item.startTime =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_JOURNEY_START_TIME
                            )
                        )
                    item.stopTime =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_JOURNEY_STOP_TIME
                            )
                        )
                    // All of the journey's locations sit in one TEXT column. Whoever writes the
                    // row decides how they are packed.
                    item.arrayLocation =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_JOURNEY_ARRAY_LOCATION
                            )
                        )
                    // The completion flag is stored as text, not as a boolean, so callers compare
                    // it as a string.
                    item.isCompleted =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_JOURNEY_IS_COMPLETED
                            )
                        )
                    itemList.add(item)
                } while (cursor.moveToNext())
            }
            cursor!!.close()
            return itemList
        }
    /**
     * Same walk as journeyList, over tbl_nearest_highway. Each of the eight columns goes into a
     * field of HighwayModel.
     */
    val highwayList: ArrayList<HighwayModel>
        get() {
            val itemList = ArrayList<HighwayModel>()
            val cursor: Cursor? = getAllData(TBL_NEAREST_HIGHWAY)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val item = HighwayModel()
                    item.id = cursor.getInt(cursor.getColumnIndexOrThrow(TBL_NH_ID))
                    item.nhName = cursor.getString(cursor.getColumnIndexOrThrow(TBL_NH_NAME))
                    item.location = cursor.getString(cursor.getColumnIndexOrThrow(TBL_NH_LOCATION))
                    // Distance comes back as a string because the column is TEXT, so it needs
                    // converting before any numeric comparison.
                    item.nhDistance =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_NH_DISTANCE
                            )
                        )
                    // isInNhai is filled from the nh_is_in_route column; the field and column names
                    // differ.
                    item.isInNhai = cursor.getString(cursor.getColumnIndexOrThrow(TBL_NH_IS_IN_ROUTE))
                    item.timeStamp =
                        cursor.getString(cursor.getColumnIndexOrThrow(TBL_NH_TIMESTAMP))
                    item.shortName =
                        cursor.getString(cursor.getColumnIndexOrThrow(TBL_NH_SHORT_NAME))
                    item.isTraveled =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_NH_TRAVELED
                            )
                        )
                    itemList.add(item)
                } while (cursor.moveToNext())
            }
            cursor!!.close()
            return itemList
        }
    /**
     * Same pattern for tbl_boardcast: each row becomes a BoardcastMessageModel, with all seven
     * columns mapped, and the list is rebuilt on every access.
     */
    val boardcastList: ArrayList<BoardcastMessageModel>
        get() {
            val cursor = getAllData(TBL_BOARDCAST)
            val itemList = java.util.ArrayList<BoardcastMessageModel>()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val item = BoardcastMessageModel()
                    item.id =
                        cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                TBL_BOARDCAST_ID
                            )
                        )
                    item.title =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_BOARDCAST_TITLE
                            )
                        )
                    item.distance =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_BOARDCAST_DISTANCE
                            )
                        )
                    item.location =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_BOARDCAST_LOCATION
                            )
                        )
                    item.time =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_BOARDCAST_TIME
                            )
                        )
                    item.content =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_BOARDCAST_CONTENT
                            )
                        )
                    // The shown flag is also text, so marking a message as seen means an
                    // updateData call that writes a string into this column.
                    item.isShowen =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                TBL_BOARDCAST_IS_SHOWEN
                            )
                        )
                    itemList.add(item)
                } while (cursor.moveToNext())
            }
            cursor!!.close()
            return itemList
        }

    /**
     * Table and column names are public so callers can use them as ContentValues keys and pass id
     * column names to deleteData and updateData. The CREATE strings stay private to onCreate.
     */
    companion object {
        const val DATABASE_NAME = "rajmarg_yatra.db"
        /**
         * Raising this number makes onUpgrade drop and recreate every table on the next open.
         */
        const val DATABASE_VERSION = 1
        const val TBL_JOURNEY = "tbl_journey"
        const val TBL_JOURNEY_ID = "journey_id"
        const val TBL_JOURNEY_NAME = "journey_name"
        const val TBL_JOURNEY_START_LOCATION = "journey_start_location"
        const val TBL_JOURNEY_STOP_LOCATION = "journey_stop_location"
        const val TBL_JOURNEY_START_TIME = "journey_start_time"
        const val TBL_JOURNEY_STOP_TIME = "journey_stop_time"
        const val TBL_JOURNEY_ARRAY_LOCATION = "journey_array_location"
        const val TBL_JOURNEY_IS_COMPLETED = "journey_is_completed"

        /**
         * journey_id is INTEGER PRIMARY KEY without AUTOINCREMENT. SQLite assigns the rowid when
         * none is given but may reuse the id of a deleted last row, unlike the AUTOINCREMENT
         * tables below.
         */
        private const val CREATE_TBL_JOURNEY = "CREATE TABLE " + TBL_JOURNEY + " (" +
                TBL_JOURNEY_ID + " INTEGER PRIMARY KEY, " +
                TBL_JOURNEY_NAME + " TEXT, " +
                TBL_JOURNEY_START_LOCATION + " TEXT," +
                TBL_JOURNEY_STOP_LOCATION + " TEXT, " +
                TBL_JOURNEY_START_TIME + " TEXT," +
                TBL_JOURNEY_STOP_TIME + " TEXT," +
                TBL_JOURNEY_ARRAY_LOCATION + " TEXT," +
                TBL_JOURNEY_IS_COMPLETED + " TEXT)"


        // tbl_bank attributs
        const val TBL_BANK = "tbl_bank"
        const val TBL_BANK_ID = "bank_id"
        const val TBL_BANK_NAME = "bank_name"
        const val TBL_BANK_LOGIN_URL = "bank_login_url"
        const val TBL_BANK_BUY_URL = "bank_buy_url"
        /**
         * Creates tbl_bank despite the constant's name, and onUpgrade drops it through TBL_BANK.
         * No list builder here reads this table, so its rows are reached through getAllData or
         * selectData.
         */
        private const val CREATE_TBL_FASTAG = "CREATE TABLE " + TBL_BANK + " (" +
                TBL_BANK_ID + " INTEGER PRIMARY KEY, " +
                TBL_BANK_NAME + " TEXT, " +
                TBL_BANK_LOGIN_URL + " TEXT," + TBL_BANK_BUY_URL + " TEXT)"


        //highway
        // tbl_nearest_highway attributs
        const val TBL_NEAREST_HIGHWAY = "tbl_nearest_highway"
        const val TBL_NH_ID = "nh_id"
        const val TBL_NH_LOCATION = "nh_location"
        const val TBL_NH_DISTANCE = "nh_distance"
        const val TBL_NH_NAME = "nh_name"
        const val TBL_NH_IS_IN_ROUTE = "nh_is_in_route"
        const val TBL_NH_SHORT_NAME = "nh_short_name"
        const val TBL_NH_TRAVELED = "nh_is_traveled"
        const val TBL_NH_TIMESTAMP = "nh_timestamp"
        /**
         * AUTOINCREMENT stops ids from being reused after deletes, so an nh_id is never given to a
         * later row.
         */
        private const val CREATE_TBL_NEARTEST_HIGHWAY = "CREATE TABLE " + TBL_NEAREST_HIGHWAY + " (" +
                TBL_NH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                TBL_NH_LOCATION + " TEXT, " +
                TBL_NH_DISTANCE + " TEXT," +
                TBL_NH_NAME + " TEXT," +
                TBL_NH_IS_IN_ROUTE + " TEXT," +
                TBL_NH_SHORT_NAME + " TEXT," +
                TBL_NH_TRAVELED + " TEXT," +
                TBL_NH_TIMESTAMP + " TEXT)"


        // tbl_item_response attributs
        const val TBL_ITEM_RESPONSE = "tbl_item_response"
        const val TBL_ITEM_ID = "item_id"
        const val TBL_ITEM_DETAIL_ID = "item_detail_id"
        const val TBL_ITEM_DETAIL_TYPE = "item_detail_type"
        const val TBL_ITEM_DETAIL_NAME = "item_detail_name"
        /**
         * item_id is the table key, while item_detail_id holds a separate integer that getItemList
         * copies into detailId.
         */
        private const val CREATE_TBL_ITEM_RESPONSE = "CREATE TABLE " + TBL_ITEM_RESPONSE + " (" +
                TBL_ITEM_ID + " INTEGER PRIMARY KEY, " +
                TBL_ITEM_DETAIL_ID + " INTEGER, " +
                TBL_ITEM_DETAIL_TYPE + " TEXT," +
                TBL_ITEM_DETAIL_NAME + " TEXT)"


        // tbl_boardcast attributs
        const val TBL_BOARDCAST = "tbl_boardcast"
        const val TBL_BOARDCAST_ID = "tbl_boardcast_id"
        const val TBL_BOARDCAST_TITLE = "tbl_boardcast_title"
        const val TBL_BOARDCAST_DISTANCE = "tbl_boardcast_distance"
        const val TBL_BOARDCAST_LOCATION = "tbl_boardcast_location"
        const val TBL_BOARDCAST_TIME = "tbl_boardcast_time"
        const val TBL_BOARDCAST_IS_SHOWEN = "tbl_boardcast_is_showen"
        const val TBL_BOARDCAST_CONTENT = "tbl_boardcast_content"
        /**
         * Column order here differs from the constant order. This does not matter, because every
         * read looks columns up by name with getColumnIndexOrThrow.
         */
        private const val CREATE_TBL_BOARDCAST = "CREATE TABLE " + TBL_BOARDCAST + " (" +
                TBL_BOARDCAST_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                TBL_BOARDCAST_DISTANCE + " TEXT, " +
                TBL_BOARDCAST_TITLE + " TEXT, " +
                TBL_BOARDCAST_LOCATION + " TEXT," +
                TBL_BOARDCAST_TIME + " TEXT," +
                TBL_BOARDCAST_IS_SHOWEN + " TEXT," +
                TBL_BOARDCAST_CONTENT + " TEXT)"


        // tbl_resource attributs
        const val TBL_RESOURCE = "tbl_resource"
        const val TBL_RESOURCE_ID = "tbl_resource_id"
        const val TBL_RESOURCE_COMPLAINT_LEVEL = "tbl_resource_complaint_level"
        const val TBL_RESOURCE_COMPLAINT_ID = "tbl_resource_complaint_id"
        const val TBL_RESOURCE_PATH = "tbl_resource_path"
        const val TBL_RESOURCE_IS_DOWNLOADED = "tbl_resource_is_downloaded"
        /**
         * Resource rows store the complaint id and level as TEXT next to a file path and a
         * downloaded flag. No list builder here reads this table.
         */
        private const val CREATE_TBL_RESOURCE =
            "CREATE TABLE " + TBL_RESOURCE + " (" + TBL_RESOURCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TBL_RESOURCE_COMPLAINT_LEVEL + " TEXT, " + TBL_RESOURCE_COMPLAINT_ID + " TEXT, " + TBL_RESOURCE_PATH + " TEXT," + TBL_RESOURCE_IS_DOWNLOADED + " TEXT)"
    }
}
