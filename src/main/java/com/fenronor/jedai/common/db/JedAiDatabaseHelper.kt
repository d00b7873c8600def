/*
 * Describes a facade over an Android SQLiteDatabase. query returns a List of T built through a
 * Mapper that accepts a Cursor. execSQL, insert, delete and update cover writes, and transaction
 * takes a block that reports success as a Boolean.
 */
package com.fenronor.jedai.common.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.fenronor.jedai.common.mapper.Mapper

interface JedAiDatabaseHelper {

    val db: SQLiteDatabase?
    fun execSQL(sql: String, bindArgs : Array<Any>? = null): Boolean
    fun <T> query(tableName: String, columns: Array<String>, mapper: Mapper<in Cursor, T>) : List<T>
    fun insert(tableName: String, values: ContentValues) : Long
    fun delete(tableName: String, whereClause: String?, whereArgs: Array<String>?) : Int
    fun update(tableName: String, whereClause: String?, whereArgs: Array<String>?, values: ContentValues) : Int
    fun transaction(block: () -> Boolean) : Boolean
}
