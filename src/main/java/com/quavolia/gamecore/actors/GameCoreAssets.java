/*
 * Loads a game's texture atlas, music and sounds through one AssetManager, and stores the music
 * and sound on/off flags in the "game" preferences. A subclass implements load and can call
 * loadAssets with its path lists. loadAssets blocks until everything is loaded and then calls the
 * setup hook. Sprite and region lookups read the atlas from the manager, so they need loadAssets
 * to have run and dispose not to have run since.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.List;

public abstract class GameCoreAssets {

    private AssetManager manager;

    private Preferences preferences;

    private final String atlasPath;

    {
        // The path is fixed at construction, and subclasses can override getAtlasPath to use
        // another.
        atlasPath = "imgout" + 4096 + "/atlas.atlas";
    }

    public Boolean isLoaded() {
        // Progress reaches 1 once every queued asset is loaded. Since loadAssets blocks, it is
        // already complete when loadAssets returns.
        if (getManager().getProgress() >= 1.0f)
            return true;
        else
            return false;
    }

    public void dispose() {
        // Unloads all managed assets and nulls the reference, so later getManager calls return
        // null.
        getManager().dispose();
        manager = null;
    }

    public boolean getMusic() {
        // Both flags default to on when the key has never been saved.
        return getPreferences().getBoolean("music", true);
    }

    public boolean getSound() {
        return getPreferences().getBoolean("sound", true);
    }

    public void setMusic(boolean on) {
        getPreferences().putBoolean("music", on);
        // flush writes the change to storage immediately.
        getPreferences().flush();
    }

    public void setSound(boolean on) {
        getPreferences().putBoolean("sound", on);
        getPreferences().flush();
    }

    public Preferences getPreferences() {
        // Fetched lazily, so Gdx.app is needed only on first use.
        if (preferences == null)
            preferences = Gdx.app.getPreferences("game");
        return preferences;
    }

    public abstract void load();

    protected void loadAssets(List<String> musicPaths, List<String> soundPaths) {
        // Each call creates a new manager and replaces the stored reference.
        manager = new AssetManager();

        manager.load(getAtlasPath(), TextureAtlas.class);

        for (String musicPath : musicPaths) {
            manager.load(musicPath, Music.class);
        }
        for (String soundPath : soundPaths) {

            manager.load(soundPath, Sound.class);
        }

        // Blocks until every queued asset is loaded, so setup can read any of them.
        manager.finishLoading();
        setup();
    }

    protected void setup() {

    }

    protected AssetManager getManager() {
        return manager;
    }

    protected String getAtlasPath() {
        return atlasPath;
    }
    
    public Sprite getSprite(String name) {
        // createSprite builds a new Sprite on each call and returns null when no region has that
        // name.
        return getManager().get(getAtlasPath(), TextureAtlas.class).createSprite(name);
    }

    protected TextureAtlas.AtlasRegion getRegion(String name) {
        // findRegion returns the atlas's shared region, or null when the name is missing.
        return getManager().get(getAtlasPath(), TextureAtlas.class).findRegion(name);
    }
    
    public static boolean isColorDark(Color color) {
        // perceived luminance
        double y = (0.299 * color.r + 0.587 * color.g + 0.114 * color.b);
        // t is darkness, 1 minus luminance. Pure red gives y 0.299 and t 0.701, so it is dark;
        // white gives t 0, not dark; exactly 0.5 counts as dark.
        double t = 1d - y ;
        if(t < 0.5) {
            return false;
        } else {
            return true;
        }
    }

}
