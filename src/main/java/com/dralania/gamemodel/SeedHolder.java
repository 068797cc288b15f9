/*
 * Exposes a single integer seed value through getSeed.
 */
package com.dralania.gamemodel;

interface SeedHolder {
    public int getSeed();
}
