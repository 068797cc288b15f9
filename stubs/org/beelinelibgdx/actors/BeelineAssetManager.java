/*
 * Every getter that reads the atlas or the skin needs load() to have run first, because the
 * AssetManager is only created there. The font is regenerated only when its .fnt file or page
 * image is missing, or when the .fnt is older than its source. The page image is written into the
 * sprite folder so that it gets packed into the atlas, where getSkin finds it under the FONT_PAGE
 * region name.
 */
package org.beelinelibgdx.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.tools.bmfont.BitmapFontWriter;
import com.badlogic.gdx.tools.texturepacker.TexturePacker;

import java.util.List;

/**
 * Stand-in for the outside beelinelibgdx library. Before the game loads, it generates the bitmap
 * font from the config's font file with FreeType (its page image goes into the sprite source
 * folder as actors/fonts/font.png), packs the sprite source folder into one texture atlas, then
 * loads the atlas, the sounds and the musics with libGDX's AssetManager.
 */
public abstract class BeelineAssetManager {

    public static class PreGameLaunchConfig {
        public String fontSourceFilePath;
        public String fontDataOutputFilePath;
        public String spriteSheetSourceDirectoryPath;
        public String spriteSheetOutputDirectoryPath;
        public String saveGameDirectoryPath;
    }

    private static final String FONT_PAGE = "actors/fonts/font";
    private static final int FONT_SIZE = 56;
    private static final int FONT_PAGE_SIZE = 1024;
    private static final String ATLAS = "atlas";

    private final PreGameLaunchConfig config;
    private AssetManager manager;
    private Preferences preferences;
    private Skin skin;

    public BeelineAssetManager(PreGameLaunchConfig config) {
        this.config = config;
    }

    protected abstract List<BeelineAssetPath> getSounds();

    protected abstract List<BeelineAssetPath> getMusics();

    public PreGameLaunchConfig getPreGameLaunchConfig() {
        return config;
    }

    /**
     * Generates what the config names where it is missing or older than its source, then loads
     * every asset before returning.
     */
    public void load() {
        // The font runs before packing so that a newly generated font page is already in the
        // folder the packer reads.
        generateFont();
        TexturePacker.Settings settings = new TexturePacker.Settings();
        settings.maxWidth = 2048;
        settings.maxHeight = 2048;
        TexturePacker.processIfModified(settings, config.spriteSheetSourceDirectoryPath,
                config.spriteSheetOutputDirectoryPath, ATLAS);

        manager = new AssetManager();
        manager.load(getAtlasPath(), TextureAtlas.class);
        for (BeelineAssetPath sound : getSounds()) {
            manager.load(sound.getAssetPath(), Sound.class);
        }
        for (BeelineAssetPath music : getMusics()) {
            manager.load(music.getAssetPath(), Music.class);
        }
        manager.finishLoading();
    }

    private void generateFont() {
        FileHandle source = Gdx.files.internal(config.fontSourceFilePath);
        FileHandle fnt = Gdx.files.local(config.fontDataOutputFilePath + ".fnt");
        FileHandle page = Gdx.files.local(config.spriteSheetSourceDirectoryPath + FONT_PAGE + ".png");
        if (fnt.exists() && page.exists() && fnt.lastModified() >= source.lastModified()) {
            return;
        }
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(source);
        PixmapPacker packer = new PixmapPacker(FONT_PAGE_SIZE, FONT_PAGE_SIZE, Pixmap.Format.RGBA8888, 2, false);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = FONT_SIZE;
        parameter.packer = packer;
        BitmapFont.BitmapFontData data = generator.generateData(parameter);
        BitmapFontWriter.writeFont(data, new String[] {page.name()}, fnt,
                new BitmapFontWriter.FontInfo(fnt.nameWithoutExtension(), FONT_SIZE), FONT_PAGE_SIZE, FONT_PAGE_SIZE);
        PixmapIO.writePNG(page, packer.getPages().first().getPixmap());
        packer.dispose();
        generator.dispose();
    }

    private String getAtlasPath() {
        return config.spriteSheetOutputDirectoryPath + ATLAS + ".atlas";
    }

    public AssetManager getManager() {
        return manager;
    }

    public TextureAtlas getTextureAtlas() {
        return manager.get(getAtlasPath(), TextureAtlas.class);
    }

    /**
     * A new sprite on each call, so callers may tint or resize it alone.
     */
    public Sprite createSprite(BeelineAssetPath path) {
        return getTextureAtlas().createSprite(path.getAssetPath());
    }

    /**
     * A button style whose background stretches the region as a nine-patch, a quarter of its
     * size kept at each edge, with the skin's font in white.
     */
    public TextButton.TextButtonStyle createNinePatchStyle(BeelineAssetPath path) {
        TextureRegion region = getTextureAtlas().findRegion(path.getAssetPath());
        int x = region.getRegionWidth() / 4;
        int y = region.getRegionHeight() / 4;
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = new NinePatchDrawable(new NinePatch(region, x, x, y, y));
        style.font = getSkin().getFont("default");
        style.fontColor = Color.WHITE;
        return style;
    }

    /**
     * One skin for the game, holding the generated font and the default label style in white.
     */
    public Skin getSkin() {
        if (skin == null) {
            BitmapFont font = new BitmapFont(Gdx.files.internal(config.fontDataOutputFilePath + ".fnt"),
                    getTextureAtlas().findRegion(FONT_PAGE));
            skin = new Skin();
            skin.add("default", font);
            skin.add("default", new Label.LabelStyle(font, Color.WHITE));
        }
        return skin;
    }

    public Preferences getPreferences() {
        if (preferences == null) {
            preferences = Gdx.app.getPreferences("game");
        }
        return preferences;
    }

    /**
     * Dark when the colour's perceived luminance is below one half.
     */
    public static boolean isColorDark(Color color) {
        // For example, pure red gives 0.299 and counts as dark, while pure green gives 0.587 and
        // counts as light.
        return 0.299f * color.r + 0.587f * color.g + 0.114f * color.b < 0.5f;
    }
}
