/*
 * Declares the Room database whose only data access object is FavoriteDao.
 */
package com.obveno.shayarikidiaryhindi.favorites;


import app.quotes.FavoriteDao;
import androidx.room.RoomDatabase;

public abstract class FavoriteDatabase extends RoomDatabase {

    public abstract FavoriteDao favoriteDao();

}
