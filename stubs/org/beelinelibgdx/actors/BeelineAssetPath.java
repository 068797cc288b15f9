package org.beelinelibgdx.actors;

/**
 * Stand-in for the outside beelinelibgdx library (not served by any registry here): the path of
 * an asset, without its extension.
 */
public interface BeelineAssetPath {

    String getAssetPath();
}
