/*
 * Supplies the asset manager base class with its launch config and the sound and music paths it
 * loads, then wraps the loaded assets for the rest of the UI. Sound playback is gated by the
 * "sound" preference, and music by UICheats.MUSIC plus the "music" preference. Fonts and the
 * select box style are built once on first request and cached in fields, while button, checkbox,
 * header and window styles are rebuilt on every call. Dialog helpers, colour conversions and
 * fraction-to-colour blends are also kept here.
 */
package com.quavolia.politics.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.google.common.collect.Lists;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.Help;
import com.quavolia.politics.game.actors.MyDialog;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.dralania.flavour.UKGameFlavour;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.util.exception.ValidationException;

import java.util.List;
import java.util.Random;

import org.beelinelibgdx.actors.BeelineAssetManager;
import org.beelinelibgdx.actors.BeelineAssetPath;

public class Assets extends BeelineAssetManager {

    public static final float FADED_COLOUR_FACTOR = 0.75f;

    public static Color WHITE = new Color(1f, 1f, 1f, 1f);
    public static Color DARK = new Color(0f, 0f, 0f, 0.8f);

    public final static Color GOLD_COLOUR = new Color(235f / 255, 174f / 255, 55f / 255, 1);
    public final static Color GOLD_LEADER_COLOUR = new Color(235f / 255, 174f / 255, 55f / 255, 0.5f);
    public final static Color BLUE_COLOUR = new Color(82f / 255, 139f / 255, 199f / 255, 1);

    public final static Color BASE_CARD_COLOR = new Color(0f, 0f, 0f, 0.85f);

    public final static Color GAME_BUTTON_COLOR = new Color(82f / 255, 139f / 255, 199f / 255, 1);

    public final static Color DARK_GREY_COLOUR = new Color(0.8f, 0.8f, 0.8f, 1);

    public static final Color ATT_BLUE_COLOUR = new Color(0f / 255, 150f / 255, 219f / 255, 1);
    public static final Color ATT_ORANGE_COLOUR = new Color(255f / 255, 139f / 255, 0f / 255, 1);
    public static final Color ATT_GREEN_COLOUR = new Color(0f / 255, 218f / 255, 62f / 255, 1);
    public static final Color ATT_RED_COLOUR = new Color(255f / 255, 26f / 255, 25f / 255, 1);

    /**
     * Holds the last sprite created for a font; each font getter overwrites it.
     */
    private Sprite sprite;

    private BitmapFont font;

    private Random random = new Random();

    private BitmapFont selectFont;

    private SelectBox.SelectBoxStyle selectBoxStyle;

    public Assets() {
        // getConfig is static because it runs before this object's fields are initialised, inside
        // the super call.
        super(getConfig());
    }

    private static PreGameLaunchConfig getConfig() {
        PreGameLaunchConfig config = new PreGameLaunchConfig();
        config.fontSourceFilePath = "LondrinaSolid-Regular.otf";
        config.fontDataOutputFilePath = "default";
        config.spriteSheetSourceDirectoryPath = "img/";
        config.spriteSheetOutputDirectoryPath = "imgout/";
        config.saveGameDirectoryPath = "savegames/";
        return config;
    }

    private static final String COIN = "sound/coin.mp3";
    private static final String GLASS1 = "sound/glass1.mp3";
    private static final String GLASS2 = "sound/glass2.mp3";
    private static final String CLICK = "sound/click.wav";
    private static final String PROTEST = "sound/protest.mp3";

    private static final String MUSIC = "sound/epically.mp3";


    @Override
    protected List<BeelineAssetPath> getSounds() {
        List<String> soundPaths = Lists.newArrayList(COIN, CLICK, GLASS1, GLASS2);
        List<BeelineAssetPath> paths = Lists.newArrayList();
        for (final String path : soundPaths) {
            // Each loop pass has its own final path, so every anonymous path returns its own string.
            paths.add(new BeelineAssetPath() {
                @Override
                public String getAssetPath() {
                    return path;
                }
            });
        }
        return paths;
    }

    @Override
    protected List<BeelineAssetPath> getMusics() {
        // PROTEST is listed with the music tracks, matching its Music lookup in playProtest and
        // pauseProtest.
        List<String> musicPaths = Lists.newArrayList(MUSIC, PROTEST);
        List<BeelineAssetPath> paths = Lists.newArrayList();
        for (final String path : musicPaths) {
            paths.add(new BeelineAssetPath() {
                @Override
                public String getAssetPath() {
                    return path;
                }
            });
        }
        return paths;
    }

    public void playRandomGlassSmash() {
        if (getPreferences().getBoolean("sound", true)) {
            // nextInt(2) returns 0 or 1, so each glass sound has an even chance and both are
            // played at half volume.
            String glass = random.nextInt(2) == 0 ? GLASS1 : GLASS2;
            getManager().get(glass, Sound.class).play(0.5f);
        }
    }

    public void playProtest() {
        // The preference defaults to true, so sound plays until the user turns it off.
        if (getPreferences().getBoolean("sound", true)) {
            getManager().get(PROTEST, Music.class).play();
        }
    }

    public void pauseProtest() {
        // Pausing skips the preference check, so a protest started before sound was turned off can
        // still be paused.
        getManager().get(PROTEST, Music.class).pause();
    }

    public void playMusic() {
        if (UICheats.MUSIC && getPreferences().getBoolean("music", true)) {
            Music music = getManager().get(MUSIC, Music.class);
            // Stopping first makes every call restart the track from the beginning at 30% volume
            // instead of resuming or overlapping.
            music.stop();
            music.setVolume(0.3f);
            music.play();
        }
    }

    public void stopMusic() {
        if (UICheats.MUSIC) {
            getManager().get(MUSIC, Music.class).stop();
        }
    }

    public void pauseMusic() {
        if (UICheats.MUSIC) {
            getManager().get(MUSIC, Music.class).pause();
        }
    }

    public void playClick() {
        if (getPreferences().getBoolean("sound", true)) {
            getManager().get(CLICK, Sound.class).play();
        }
    }

    public void playCoin() {
        if (getPreferences().getBoolean("sound", true)) {
            getManager().get(COIN, Sound.class).play(0.5f);
        }
    }

    /**
     * Plays the same coin sound as playCoin, but at full volume instead of half.
     */
    public void playPowerSound() {
        if (getPreferences().getBoolean("sound", true)) {
            getManager().get(COIN, Sound.class).play();
        }
    }

    public Sprite getSprite(TextureEnum texture) {
        // A new Sprite is created on each call, so callers can tint or resize it without affecting
        // other users of the same texture.
        return getTextureAtlas().createSprite(texture.getAssetPath());
    }

    public void showExceptionDialog(Assets assets, final Stage screen, final ValidationException ve) {
        String title = ve.getTitle();
        String body = ve.getBody();
        // Passes the exception's title and body straight into a single-button Ok dialog.
        showOkDialog(assets, screen, title, body);
    }

    public void showOkDialog(Assets assets, Stage stage, String title, String body) {
        MyDialog dialog = new MyDialog(title, getWindowStyle(assets)) {
            @Override
            public void result(Object object) {
                super.result(object);
                System.out.println("result " + object);
            }
        };
        dialog.addLabelText(assets, body);
        dialog.button("Ok", true);
        dialog.show(stage);
    }

    /**
     * The buttons return 1 (Ok, just closes), 2 (hides this hint) and 3 (hides this hint and, on a
     * GameScreen, presses the HUD hints button, then opens a second dialog telling the user how to
     * re-enable hints). The final parameters are captured by the anonymous dialog.
     */
    public void showHelpDialog(final Help help, final Assets assets, final Stage screen, String title, String body) {
        MyDialog dialog = new MyDialog(title, getWindowStyle(assets)) {
            @Override
            public void result(Object object) {
                super.result(object);
                System.out.println("result " + object);
                // Boxed Integer values are compared with equals, so 2 matches the value passed to
                // dialog.button below.
                if (object.equals(new Integer(2))) {
                    help.hide();
                } else if (object.equals(new Integer(3))) {
                    // The hints button is only reachable through GameScreen's HUD; on any other
                    // stage this step is skipped but the hint is still hidden.
                    if (screen != null && screen instanceof GameScreen) {
                        ((GameScreen) screen).getGameScreenHud().getControls().getHintsButton().onTouch();
                    }
                    help.hide();
                    // Assets.this is needed because the call is made from inside the anonymous
                    // dialog subclass.
                    Assets.this.showOkDialog(assets, screen, "Hints", "You can turn hints back on from the Main Menu");
                }
            }
        };
        dialog.addLabelText(assets, body);
        dialog.button("Ok", 1);
        dialog.button("Hide Hint", 2);
        dialog.button("Hide All\nHints", 3);
        dialog.show(screen);
    }

    public void showNoPoliticiansDialog(GameScreen screen) {
        final PoliticsGame game = screen.getPoliticsGame();
        final Assets assets = game.getAssets();
        MyDialog dialog = new MyDialog("No Politicians", getWindowStyle(assets)) {
            @Override
            public void result(Object object) {
                super.result(object);
                System.out.println("result " + object);
            }
        };
        dialog.addLabelText(assets, "You must hire a Politician for your party before you can contest a Seat.");
        dialog.button("Ok", true);
        dialog.show(screen);
    }

    public BitmapFont getFont(Assets assets) {
        // The font is built on the first call and reused after that, so every style from getFont
        // shares one BitmapFont instance.
        if (font == null) {
            sprite = assets.getSprite(TextureEnum.DEFAULT);
            font = new BitmapFont(Gdx.files.internal("default.fnt"), sprite);
        }
        return font;
    }

    public BitmapFont getSelectFont(Assets assets) {
        if (selectFont == null) {
            sprite = assets.getSprite(TextureEnum.DEFAULT);
            // A separate font instance is loaded so the ascent and padding changes below only
            // affect select boxes, not the shared font from getFont.
            selectFont = new BitmapFont(Gdx.files.internal("default.fnt"), sprite);
            BitmapFont.BitmapFontData data = selectFont.getData();
            data.ascent = 15;
            data.padLeft = 20;
        }
        return selectFont;
    }

    /**
     * Built once and cached. The same button-coloured sprite serves as both the closed box
     * background and the highlight for the selected list item, and both the box and its list use
     * the adjusted select font.
     */
    public SelectBox.SelectBoxStyle getSelectBoxStyle(Assets assets) {
        if (selectBoxStyle == null) {
            selectBoxStyle = new SelectBox.SelectBoxStyle();
            selectBoxStyle.fontColor = Color.WHITE;
            Sprite white = assets.getSprite(TextureEnum.HUD_BUTTON);
            white.setColor(GAME_BUTTON_COLOR);
            selectBoxStyle.background = new SpriteDrawable(white);
            selectBoxStyle.font = getSelectFont(assets);
            ScrollPane.ScrollPaneStyle sps = new ScrollPane.ScrollPaneStyle();
            Sprite knob = assets.getSprite(TextureEnum.SQUARE);
            sps.vScrollKnob = new SpriteDrawable(knob);
            sps.vScroll = new SpriteDrawable(assets.getSprite(TextureEnum.SQUARE));
            Sprite curved = assets.getSprite(TextureEnum.CURVED_SQUARE);
            curved.setColor(0, 0, 0, 1);
            sps.background = new SpriteDrawable(curved);
            selectBoxStyle.scrollStyle = sps;
            com.badlogic.gdx.scenes.scene2d.ui.List.ListStyle listStyle = new com.badlogic.gdx.scenes.scene2d.ui.List.ListStyle();
            listStyle.selection = new SpriteDrawable(white);
            listStyle.font = getSelectFont(assets);
            listStyle.fontColorSelected = Color.GOLD;
            listStyle.fontColorUnselected = Color.WHITE;
            selectBoxStyle.listStyle = listStyle;
        }
        return selectBoxStyle;
    }

    public TextButton.TextButtonStyle getButtonStyle(Assets assets) {
        // A new style is created on each call, so callers may change it freely. Up and down use
        // the button blue, and disabled uses the same sprite in mid grey.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = getFont(assets);
        Sprite down = assets.getSprite(TextureEnum.HUD_BUTTON_DOWN);
        down.setColor(GAME_BUTTON_COLOR);
        Sprite up = assets.getSprite(TextureEnum.HUD_BUTTON);
        up.setColor(GAME_BUTTON_COLOR);
        Sprite disable = assets.getSprite(TextureEnum.HUD_BUTTON);
        disable.setColor(0.5f, 0.5f, 0.5f, 1f);
        style.up = new SpriteDrawable(up);
        style.down = new SpriteDrawable(down);
        style.disabled = new SpriteDrawable(disable);
        style.fontColor = Color.WHITE;
        style.downFontColor = Color.WHITE;
        // The same 10-pixel vertical text offset in every state keeps the label from shifting when
        // the button is pressed or checked.
        style.unpressedOffsetY = 10;
        style.pressedOffsetY = 10;
        style.checkedOffsetY = 10;
        return style;
    }

    /**
     * Same layout as getButtonStyle, but gold with black text for help buttons.
     */
    public TextButton.TextButtonStyle getHelpButtonStyle(Assets assets) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = getFont(assets);
        Sprite down = assets.getSprite(TextureEnum.HUD_BUTTON_DOWN);
        down.setColor(Assets.GOLD_COLOUR);
        Sprite up = assets.getSprite(TextureEnum.HUD_BUTTON);
        up.setColor(Assets.GOLD_COLOUR);
        Sprite disable = assets.getSprite(TextureEnum.HUD_BUTTON);
        disable.setColor(0.5f, 0.5f, 0.5f, 1f);
        style.up = new SpriteDrawable(up);
        style.down = new SpriteDrawable(down);
        style.disabled = new SpriteDrawable(disable);
        style.fontColor = Color.BLACK;
        style.downFontColor = Color.BLACK;
        style.unpressedOffsetY = 10;
        style.pressedOffsetY = 10;
        style.checkedOffsetY = 10;
        return style;
    }

    public CheckBox.CheckBoxStyle getCheckBoxStyle(Assets assets) {
        CheckBox.CheckBoxStyle style = new CheckBox.CheckBoxStyle();
        style.font = getFont(assets);
        Sprite down = assets.getSprite(TextureEnum.HUD_BUTTON_DOWN);
        down.setColor(GAME_BUTTON_COLOR);
        Sprite up = assets.getSprite(TextureEnum.HUD_BUTTON);
        up.setColor(GAME_BUTTON_COLOR);
        Sprite disable = assets.getSprite(TextureEnum.HUD_BUTTON);
        disable.setColor(0.5f, 0.5f, 0.5f, 1f);
        Sprite tick = assets.getSprite(TextureEnum.TICK);
        // The tick and cross are set to 100 by 100 and drawn in black at 75% opacity over the blue
        // button background.
        tick.setSize(100, 100);
        tick.setColor(0, 0, 0, 0.75f);
        Sprite cross = assets.getSprite(TextureEnum.CROSS);
        cross.setSize(100, 100);
        cross.setColor(0, 0, 0, 0.75f);
        style.checkboxOn = new SpriteDrawable(tick);
        style.checkboxOff = new SpriteDrawable(cross);
        style.up = new SpriteDrawable(up);
        style.down = new SpriteDrawable(down);
        style.disabled = new SpriteDrawable(disable);
        style.fontColor = Color.WHITE;
        style.downFontColor = Color.WHITE;
        return style;
    }

    public TextButton getHeader(Assets assets, String text, int type) {
        Sprite up = null;
        if (type == 500) {
            up = assets.getSprite(TextureEnum.SQUARE);
        } else {
            up = assets.getSprite(TextureEnum.SQUARE);
        }
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = getFont(assets);
        // The same translucent sprite is used for the up and down states, so the header looks the
        // same when pressed.
        up.setAlpha(0.75f);
        style.up = new SpriteDrawable(up);
        style.down = new SpriteDrawable(up);
        style.fontColor = Color.WHITE;
        style.downFontColor = Color.WHITE;
        // The button holds this style object, so the offsets set after construction still take
        // effect.
        TextButton button = new TextButton(text, style);
        style.unpressedOffsetY = 10;
        style.pressedOffsetY = 10;
        style.checkedOffsetY = 10;
        return button;
    }

    /**
     * A new Skin is returned on each call, holding "default" window, label and button styles. The
     * dialogs here pass it to MyDialog. The window draws on black, and the stage behind it is
     * dimmed with a translucent grey square.
     */
    public Skin getWindowStyle(Assets assets) {
        Sprite squareSprite = assets.getSprite(TextureEnum.SQUARE);
        squareSprite.setColor(Color.BLACK);
        SpriteDrawable bg = new SpriteDrawable(squareSprite);
        Window.WindowStyle windowStyle = new Window.WindowStyle(getFont(assets), Color.WHITE, bg);
        Sprite whiteSquare = assets.getSprite(TextureEnum.SQUARE);
        whiteSquare.setColor(0.25f, 0.25f, 0.25f, 0.75f);
        windowStyle.stageBackground = new SpriteDrawable(whiteSquare);
        Label.LabelStyle labelStyle = new Label.LabelStyle(getFont(assets), Color.WHITE);
        Skin skin = new Skin();
        skin.add("default", windowStyle);
        skin.add("default", labelStyle);
        skin.add("default", getButtonStyle(assets));
        return skin;
    }

    public Label getScreenTitle(String label) {
        Label text = new Label(label, getSkin());
        text.setFontScale(1.5f);
        text.setSize(text.getPrefWidth(), text.getPrefHeight());
        // Centred horizontally and placed at y -100, and made untouchable so it never takes input
        // meant for the screen.
        text.setPosition(PoliticsGame.getWidth() / 2, -100f, Align.center);
        text.setTouchable(Touchable.disabled);
        return text;
    }

    public Label getTapToContinue() {
        // When Constants.TAP_HELP is false the label is empty but is still created and animated.
        Label text = new Label(Constants.TAP_HELP ? "(Tap screen to continue...)" : "", getSkin());
        text.setFontScale(1f);
        text.setSize(text.getPrefWidth(), text.getPrefHeight());
        text.setPosition(PoliticsGame.getWidth() / 2, -220f, Align.center);
        text.setTouchable(Touchable.disabled);
        // Starting fully transparent makes the first fadeIn visible. Each cycle then lasts 2
        // seconds, 1 to fade in and 1 to fade out, repeating forever.
        text.getColor().a = 0f;
        text.addAction(Actions.forever(Actions.sequence(Actions.fadeIn(1f), Actions.fadeOut(1f))));
        return text;
    }

    public static Color convertColor(com.dralania.gamemodel.Color color) {
        // The model colour carries no alpha, so the result is always fully opaque.
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), 1f);
    }

    public static com.dralania.gamemodel.Color convertColor(Color color) {
        // Alpha is dropped going to the model colour.
        return new com.dralania.gamemodel.Color(color.r, color.g, color.b);
    }

    /**
     * Indexes 1 to 3 choose a logo, and any other index falls to the default case. Each branch
     * picks the UK or US texture depending on whether Constants.FLAVOUR is UKGameFlavour.
     */
    public static Sprite getPartySprite(Assets assets, Party party) {
        switch (party.getIndex()) {
            case 1:
                return assets.getSprite(Constants.FLAVOUR.equals(UKGameFlavour.class) ? TextureEnum.CONSERVATIVE_LOGO : TextureEnum.REP_US_LOGO);
            case 2:
                return assets.getSprite(Constants.FLAVOUR.equals(UKGameFlavour.class) ? TextureEnum.LABOUR_LOGO : TextureEnum.DEM_US_LOGO);
            case 3:
                return assets.getSprite(Constants.FLAVOUR.equals(UKGameFlavour.class) ? TextureEnum.SCOTS_LOGO : TextureEnum.LIB_US_LOGO);
            default:
                return assets.getSprite(Constants.FLAVOUR.equals(UKGameFlavour.class) ? TextureEnum.LIBS_LOGO : TextureEnum.GREEN_US_LOGO);
        }
    }

    public static Color getOrangeBlueFractionColor(float fraction) {
        // Copying ATT_ORANGE_COLOUR first matters because lerp changes the colour it is called on,
        // and the shared constant must stay unchanged. A fraction of 0 gives orange, 1 gives blue,
        // and 0.5 gives the midpoint.
        return new Color(ATT_ORANGE_COLOUR).lerp(ATT_BLUE_COLOUR, fraction);
    }

    public static Color getFractionColor(float fraction) {
        // Red falls and green rises with the fraction while blue stays at 0.3. For example, 0
        // gives (0.9, 0, 0.3) and 1 gives (0, 0.9, 0.3).
        return new Color((1 - fraction) * 0.9f, fraction * 1.0f * 0.9f, 0.3f, 1);
    }

    public static Color getGreenColor() {
        // A fraction of 0.8 gives red 0.18, green 0.72 and blue 0.3.
        return getFractionColor(0.8f);
    }

    public static Color getRedColor() {
        // A fraction of -0.8 gives red 1.62 and green -0.72, which libGDX's Color constructor
        // clamps to red 1 and green 0, with blue 0.3.
        return getFractionColor(-0.8f);
    }

    public static Color getPopularityFractionColor(float fraction) {
        // Red stays at 0.9 and only green scales, so low fractions are red and high ones approach
        // orange-yellow.
        return new Color(0.9f, fraction * 1.0f * 0.9f, 0.3f, 1);
    }
}
