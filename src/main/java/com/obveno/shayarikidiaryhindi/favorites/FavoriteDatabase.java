package com.obveno.shayarikidiaryhindi.favorites;

import b1.j_2;

import app.quotes.FavoriteDao;

/**
 * Abstract entry point. FavoriteDatabase_Impl supplies the concrete DAO.
 */
public abstract class FavoriteDatabase extends j_2 {

    /**
     * Returns the same instance on every call once it has been created.
     */
    public abstract FavoriteDao favoriteDao();

}
