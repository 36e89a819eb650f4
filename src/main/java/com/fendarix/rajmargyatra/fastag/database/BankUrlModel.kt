/*
 * Plain mutable record for one bank row that SQLiteHelper stores.
 */
package com.fendarix.rajmargyatra.fastag.database

class BankUrlModel(
    var id: Int = 0,
    var name: String = "",
    var loginbankurl: String = "",
    var buyurl: String = ""
)
