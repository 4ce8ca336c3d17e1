/*
 * Room database with a single DAO for notification quotes.
 */
package com.obveno.shayarikidiaryhindi.notification.db;

import androidx.room.RoomDatabase;

import quotes.NotificationQuoteDao;

public abstract class NotificationDatabase extends RoomDatabase {
    public abstract NotificationQuoteDao quoteDao();
}
