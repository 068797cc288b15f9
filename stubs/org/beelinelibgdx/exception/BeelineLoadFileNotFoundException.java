/*
 * The message gives the missing file's path.
 */
package org.beelinelibgdx.exception;

/**
 * Stand-in for the outside beelinelibgdx library: thrown when a saved object's file does not
 * exist.
 */
public class BeelineLoadFileNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public BeelineLoadFileNotFoundException(String path) {
        super("No saved file at " + path);
    }
}
