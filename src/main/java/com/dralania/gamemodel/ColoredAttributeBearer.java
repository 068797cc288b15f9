/*
 * Gives access to an object's Color value.
 */
package com.dralania.gamemodel;

public interface ColoredAttributeBearer {
    Color getColor();
}
