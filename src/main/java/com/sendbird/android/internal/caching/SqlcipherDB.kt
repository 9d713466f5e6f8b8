/*
 * Opens an encrypted SQLCipher database once and builds channel and message DAOs over its writable
 * and readable handles. It exposes those DAOs until close is called. open and close are
 * synchronized on this instance, so isOpened changes only under that lock. The DAO getters return
 * null until the first successful open. The DBInitHandler passed to open always gets onStarted,
 * and gets onCompleted both after a fresh open and on the early return for an already-open
 * database.
 */
package com.sendbird.android.internal.caching

import android.content.Context

import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl

import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.SQLException
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook

internal class SqlcipherDB(
    private val password: String,
    private val licenseCode: String?
) : DB {

    /**
     * Kept so that close can release the connections; it stays null until open has finished
     * building the DAOs.
     */
    private var helper: SqlcipherDatabaseHelper? = null

    private var channelDao: BaseChannelDao? = null

    private var messageDao: MessageDao? = null

    /**
     * Becomes true only as the last state change of a successful open and is reset by close;
     * clearAll does nothing while it is false.
     */
    override var isOpened: Boolean = false
        private set

    override fun getChannelDao(): BaseChannelDao? {
        return channelDao
    }

    override fun getMessageDao(): MessageDao? {
        return messageDao
    }

    @Throws(SQLException::class)
    @Synchronized override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open()")

        handler.onStarted()

        // A second open call reports onStarted then onCompleted, without reloading the library or
        // rebuilding the DAOs.
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        // The native sqlcipher library must be loaded before the helper is built; if loading
        // throws, onCompleted is never called and isOpened stays false.
        System.loadLibrary("sqlcipher")

        val databaseErrorHandler = DatabaseErrorHandler {
            Logger.dt(PredefinedTag.DB, "Database corruption detected")
        }

        val hook: SQLiteDatabaseHook = object : SQLiteDatabaseHook {
            override fun preKey(connection: SQLiteConnection) {
                licenseCode?.run {
                    connection.executeForString(
                        String.format("PRAGMA cipher_license = '%s';", this),
                        emptyArray(), null
                    )
                }
            }

            override fun postKey(connection: SQLiteConnection) {}
        }

        val helper = SqlcipherDatabaseHelper(
            context.applicationContext,
            handler,
            password,
            1,
            databaseErrorHandler,
            hook,
            true
        )

        Thread.sleep(3000)
        // Both DAOs share the same pair of handles from one helper; the helper field and isOpened
        // are set only after both DAOs exist, so an exception here leaves the object unopened.
        val writableDatabase = helper.writableDatabase
        val readableDatabase = helper.readableDatabase
        channelDao = SqlcipherBaseChannelDaoImpl(writableDatabase, readableDatabase)
        messageDao = SqlcipherMessageDaoImpl(writableDatabase, readableDatabase)
        this.helper = helper
        isOpened = true
        handler.onCompleted()
        return this
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        val helper = this.helper
        helper?.close()
        isOpened = false
    }

    /**
     * Not synchronized like open and close; it clears channels before messages, and only when
     * isOpened is true at the moment of the check.
     */
    override fun clearAll() {
        if (!isOpened) return
        channelDao?.clear()
        messageDao?.clear()
    }
}
