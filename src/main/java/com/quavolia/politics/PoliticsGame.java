/*
 * Runs the game: it builds each screen and holds the one static GameModel that every screen is
 * given when it is built. create makes the game flavour, loads the name list and shows the home
 * screen; newGame or setGameModel replace the shared model, and the set*Screen methods then build
 * a new screen around it. Each switch disposes the current screen before a new one is set. The
 * analytics object is also kept in a static field, so actors can log events without holding a
 * reference to the game.
 */
package com.quavolia.politics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.quavolia.gamecore.GameCoreGame;
import com.quavolia.gamecore.common.Analytics;
import com.quavolia.gamecore.common.FacebookLinkProvider;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.HudButtons;
import com.quavolia.politics.game.screens.game.MainMenuHudButtons;
import com.quavolia.politics.game.screens.game.donations.GameDonationsGroup;
import com.quavolia.politics.game.screens.parliament.ParliamentScreen;
import com.quavolia.politics.menu.screeens.HomeScreen;
import com.quavolia.politics.menu.screeens.MenuHomeGroup;
import com.quavolia.politics.screens.LoadingOverlay;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.UICheats;
import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.CreateGameOptions;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.util.NameUtils;

import org.beelinelibgdx.BeelineGame;
import org.beelinelibgdx.actors.BeelineAssetManager;

public class PoliticsGame extends BeelineGame{

    /**
     * Static and shared by every screen; it stays null until newGame or setGameModel runs.
     */
    private static GameModel mGM;
    public static final int SPLASH_MINIMUM_MILLIS = 1 * 1000;
    private static Analytics analytics;
    private FacebookLinkProvider facebookLinkProvider;

    public PoliticsGame(String version, FacebookLinkProvider facebookLinkProvider, Analytics analytics) {
        // 2560 by 1440 is the virtual size the viewport works in, and the Assets passed here are
        // what getAssets later casts back.
        super(2560, 1440, new Assets());
        this.facebookLinkProvider = facebookLinkProvider;
        // Assigning the static field through the instance lets GameButton reach it through
        // getAnalytics().
        this.analytics = analytics;
        GameCoreGame.setAnalytics(analytics);
        // For version "1.2" the result is "v1.2 " followed by Constants.improvements.
        Constants.versionAndImprovements = "v" + version + " " +Constants.improvements;
    }

    @Override
    public void create() {
        super.create();

        try {
            // The flavour class in Constants.FLAVOUR must have a public no-argument constructor;
            // any reflection failure becomes an IllegalStateException and stops create.
            gameFlavour = Constants.FLAVOUR.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        // Runs of CR and LF count as one separator, so blank lines and Windows line endings give
        // no empty names in the middle of the list.
        NameUtils.setNames(Gdx.files.internal("data/uk.txt").readString().split("[\\r\\n]+"));
        setHomeScreen();
        // The home screen is set first, so the quick start replaces it at once with a game that
        // uses the first party of the start position and seed 0.
        if (UICheats.QUICK_START_NEW_GAME) {
            CreateGameOptions cgo = new CreateGameOptions(gameFlavour);
            cgo.setUserParty(cgo.getGameStartPosition().getParties().get(0));
            newGame(0, cgo);
        }
    }

    public void newGame(int seed, CreateGameOptions gameOptions) {
        mGM = new GameModel(seed, gameOptions);
        setGameScreen(true);
    }

    /**
     * Plays music and then builds the home screen with whatever model is shared, which is null
     * before any game exists.
     */
    public void setHomeScreen() {
        getAssets().playMusic();
        if (getScreen() != null) {
            getScreen().dispose();
        }
        HomeScreen homeScreen = new HomeScreen(this, getViewport(), mGM);
        setScreen(homeScreen);
        // The menu group needs the finished HomeScreen, so it can only be made and set as content
        // after setScreen.
        MenuHomeGroup mhg = new MenuHomeGroup(homeScreen, this);
        homeScreen.getScreenContent().setContent(mhg);
    }

    public void setDonationsScreen() {
        if (getScreen() != null) {
            getScreen().dispose();
        }
        GameScreen gameScreen = new GameScreen(this, getViewport(), mGM);
        setScreen(gameScreen);

        // The cast needs the HUD's current content to be MainMenuHudButtons, or a
        // ClassCastException is thrown.
        HudButtons currentContent = gameScreen.getGameScreenHud().getHudButtons().getCurrentContent();
        gameScreen.getScreenContent().setContent(new GameDonationsGroup(gameScreen, (MainMenuHudButtons) currentContent));
    }

    public void setGameScreen() {
        setGameScreen(false);
    }

    /**
     * With doLoading the switch is deferred behind a LoadingOverlay; without it, the old screen is
     * replaced at once. Both paths end by calling save() on the HUD's MainMenuHudButtons, so that
     * must be its current content.
     */
    public void setGameScreen(boolean doLoading) {
        getAssets().stopMusic();
        if (doLoading) {
            final RunnableAction runnableAction = new RunnableAction();
            runnableAction.setRunnable(new Runnable() {
                @Override
                public void run() {
                    removeScreenIfNotNull();
                    GameScreen gameScreen = new GameScreen(PoliticsGame.this, getViewport(), mGM);
                    setScreen(gameScreen);
                    ((MainMenuHudButtons) gameScreen.getGameScreenHud().getHudButtons().getCurrentContent()).save();
                }
            });
            // The deferred switch is scheduled only when the current screen is an AbstractScreen.
            if (getScreen() instanceof AbstractScreen) {
                AbstractScreen screen = (AbstractScreen) getScreen();
                LoadingOverlay actor = new LoadingOverlay(this);
                screen.addActor(actor);
                // The overlay stays on the old screen for 0.2 seconds of stage time before the
                // runnable removes that screen and builds the GameScreen.
                actor.addAction(Actions.sequence(Actions.delay(0.2f), runnableAction));
            }
        } else {
            removeScreenIfNotNull();
            GameScreen gameScreen = new GameScreen(PoliticsGame.this, getViewport(), mGM);
            setScreen(gameScreen);
            ((MainMenuHudButtons) gameScreen.getGameScreenHud().getHudButtons().getCurrentContent()).save();
        }
    }

    public void setParliamentScreen() {
        getScreen().dispose();
        setScreen(new ParliamentScreen(this, getViewport(), mGM));
    }

    public void setElectionScreen() {
        getScreen().dispose();
        setScreen(new ElectionScreen(this, getViewport(), mGM));
    }

    public static GameModel getGameModel() {
        return mGM;
    }

    /**
     * The model must not be null, because afterLoad is called on it straight away.
     */
    public static void setGameModel(GameModel gameModel) {
        mGM = gameModel;
        mGM.afterLoad();
    }

    public static Analytics getAnalytics() {
        return analytics;
    }

    private GameFlavour gameFlavour;

    /**
     * Returns null only if the asset manager is not an Assets; the constructor always passes one,
     * so callers here use the result directly.
     */
    public Assets getAssets() {
        BeelineAssetManager assetManager = super.getAssetManager();
        if (assetManager instanceof Assets) {
            return (Assets) assetManager;
        }
        return null;
    }

    public FacebookLinkProvider getFacebookLinkProvider() {
        return facebookLinkProvider;
    }

    public GameFlavour getGameFlavour() {
        return gameFlavour;
    }
}
