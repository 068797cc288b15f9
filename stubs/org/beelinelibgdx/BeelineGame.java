/*
 * Width and height are static, so the last game constructed sets them for every caller.
 * getViewport gives null until create() has run. A missing save file raises the checked exception,
 * while any other save or load failure becomes a GdxRuntimeException.
 */
package org.beelinelibgdx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.beelinelibgdx.actors.BeelineAssetManager;
import org.beelinelibgdx.exception.BeelineLoadFileNotFoundException;

/**
 * Stand-in for the outside beelinelibgdx library: a libGDX Game of a fixed virtual size, fitted
 * to the window, whose asset manager is loaded before the game's create() goes on. Objects are
 * saved with Java serialization as local files in the config's save game folder.
 */
public abstract class BeelineGame extends Game {

    private static int width;
    private static int height;
    private final BeelineAssetManager assetManager;
    private Viewport viewport;

    public BeelineGame(int width, int height, BeelineAssetManager assetManager) {
        BeelineGame.width = width;
        BeelineGame.height = height;
        this.assetManager = assetManager;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    @Override
    public void create() {
        viewport = new FitViewport(width, height);
        assetManager.load();
    }

    public Viewport getViewport() {
        return viewport;
    }

    public BeelineAssetManager getAssetManager() {
        return assetManager;
    }

    public void removeScreenIfNotNull() {
        if (getScreen() != null) {
            getScreen().dispose();
        }
    }

    private FileHandle getSaveFile(String name) {
        return Gdx.files.local(assetManager.getPreGameLaunchConfig().saveGameDirectoryPath + name);
    }

    public void saveGame(Object object, String name) {
        try (ObjectOutputStream out = new ObjectOutputStream(getSaveFile(name).write(false))) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new GdxRuntimeException("Cannot save " + name, e);
        }
    }

    public Object loadObject(String name) throws BeelineLoadFileNotFoundException {
        FileHandle file = getSaveFile(name);
        if (!file.exists()) {
            throw new BeelineLoadFileNotFoundException(file.path());
        }
        try (ObjectInputStream in = new ObjectInputStream(file.read())) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new GdxRuntimeException("Cannot load " + name, e);
        }
    }
}
