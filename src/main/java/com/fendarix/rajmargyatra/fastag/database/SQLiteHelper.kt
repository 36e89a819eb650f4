/*
 * Keeps bank rows in a local SQLite database holding one table keyed by integer id. Android calls
 * onCreate on first open to build the table, and onUpgrade when the version constant rises.
 * insertbank maps a BankUrlModel onto the columns and writes one row.
 */
package com.fendarix.rajmargyatra.fastag.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SQLiteHelper(context: Context) :

    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        private const val DATABASE_NAME = "Bank.db"
        private const val DATABASE_VERSION = 1


        private const val TBL_BANK = "tbl_bank"

        private const val ID = "id"
        private const val NAME = "bank_name"
        private const val LoginBankUrl = "loginbankurl"
        private const val BuyUrl = "buyurl"

    }

    override fun onCreate(db: SQLiteDatabase?) {
        val CREATE_BANK_TABLE: String = ("CREATE TABLE "
                + TBL_BANK + " (" + ID + " INTEGER PRIMARY KEY, "
                + NAME + " TEXT, "
                + LoginBankUrl + " TEXT,"
                + BuyUrl + " TEXT"
                + ")")
        db?.execSQL(CREATE_BANK_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Upgrading discards every stored bank row, then recreates the empty table.
        db!!.execSQL("DROP TABLE IF EXISTS $TBL_BANK")
        onCreate(db)
    }


    fun insertbank(bank: BankUrlModel): Long {
        val db = this.writableDatabase
        val values = ContentValues()
        // The model's id becomes the primary key, so a repeated id makes insert return -1.
        values.put(ID, bank.id)
        values.put(NAME, bank.name)
        values.put(LoginBankUrl, bank.loginbankurl)
        values.put(BuyUrl, bank.buyurl)
        val success = db.insert(TBL_BANK, null, values)
        // The handle is closed after each insert, so later calls reopen it.
        db.close()
        return success
    }
}
