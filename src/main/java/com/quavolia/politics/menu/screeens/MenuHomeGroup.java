/*
 * Main menu panel with a background, forty coloured cards that tumble at random from the top of
 * the screen to the bottom, a version label, a pulsing follow button with captions, the logo, four
 * SaveGameButtons indexed 0 to 3, and two adverts that take turns sliding in from the left. The
 * constructor builds all of this and schedules the repeating advert and button actions. act()
 * drives the falling cards each frame using the shared Random and frame count.
 */
package com.quavolia.politics.menu.screeens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.gamecore.common.FacebookLinkProvider;
import com.quavolia.politics.Logo;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.background.GameBackground;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MenuHomeGroup extends GameCoreGroup {
	
	private Label version;
	/**
	 * Pool of falling card actors; a card is reused once its previous actions finish.
	 */
	private List<GameCoreActor> cards = new ArrayList<GameCoreActor>();
	private List<Advert> adverts = new ArrayList<Advert>();
	private Random random;
	/**
	 * Frames seen by act(); zero forces a launch attempt on the first frame.
	 */
	private int frames;
	/**
	 * Count of getAdvert calls; its remainder picks the next advert.
	 */
	private int counter;
	private List<SaveGameButton> saveGameButtons;
	private PoliticsGame politicsGame;
	private GameCoreActor facebook;
	private Logo logo;
 
	public MenuHomeGroup(HomeScreen homeScreen, PoliticsGame politicsGame) {
		setTransform(false);
		random = new Random();
		saveGameButtons = new ArrayList<SaveGameButton>();
		final int size = 40;
		this.politicsGame = politicsGame;
		final Assets assets = homeScreen.getPoliticsGame().getAssets();
		
		GameBackground gameBackground = new GameBackground(assets, homeScreen, null);
		addActor(gameBackground);
		
		for(int i = 0; i < size; i++){
			// 0 gives red, 1 blue and 2 yellow, each equally likely.
			int cardNumber = random.nextInt(3);
			TextureEnum cardEnum;
			switch(cardNumber){
			case 0:
				cardEnum = TextureEnum.LOGO_CARD_RED;
				break;
			case 1:
				cardEnum = TextureEnum.LOGO_CARD_BLUE;
				break;
			default:
				cardEnum = TextureEnum.LOGO_CARD_YELLOW;
				break;
			}
			GameCoreActor card = new GameCoreActor(assets.getSprite(cardEnum));
			// Centred origin so scaling and spins pivot on the card's middle.
			card.setOrigin(card.getWidth()/2, card.getHeight()/2);
			card.setScale(0.65f);
			card.setPosition(-500, -500);
			addActor(card);
			cards.add(card);
		}
		
		version = new Label(Constants.versionAndImprovements, assets.getSkin());
		version.setFontScale(0.8f);
		version.setSize(version.getPrefWidth(), version.getPrefHeight());
		version.setPosition(20, PoliticsGame.getHeight() - version.getHeight() + 20);
		addActor(version);
		
		facebook = new GameCoreActorButton(216, 216, politicsGame.getAssets().getSprite(TextureEnum.FACEBOOK)){

			@Override
			public void onTouch() {
				FacebookLinkProvider facebookLinkProvider = homeScreen.getPoliticsGame().getFacebookLinkProvider();
				// A missing provider makes the tap a no-op.
				if(facebookLinkProvider != null){
					facebookLinkProvider.openFacebookPage("fb://page/000000000000000", "https://www.facebook.com/ExampleGamePage");
				}
			}
			
		};
		facebook.setOrigin(facebook.getWidth()/2, facebook.getHeight()/2);
		facebook.setPosition(1875, 1075);
		
		// One pulse cycle grows to 1.1 in 0.39 s, spins a full turn in 0.39 s and shrinks to 0.9
		// in 0.39 s, about 1.17 s in all.
		final ScaleToAction bulge = Actions.scaleTo(1.1f,1.1f,0.39f);
		bulge.setInterpolation(Interpolation.fade);
		final ScaleToAction normal = Actions.scaleTo(0.9f,0.9f,0.39f);
		normal.setInterpolation(Interpolation.fade);
		final RotateByAction rotate = Actions.rotateBy(360, 0.39f);
		rotate.setInterpolation(Interpolation.fade);
		final SequenceAction bulgeNormalAction = Actions.sequence(bulge, rotate, normal);
		// The instant scale to 0.9 makes the loop start at its resting size; after 0.2 s the cycle
		// repeats endlessly, since -1 means repeat forever.
		facebook.addAction(Actions.sequence(Actions.scaleTo(normal.getX(), normal.getY())
				, Actions.delay(0.2f), Actions.repeat(-1, bulgeNormalAction)));
		addActor(facebook);
		
		Label facebookLabel = new Label("Follow on Facebook!", assets.getSkin());
		facebookLabel.setPosition(facebook.getX() + facebook.getWidth()/2, facebook.getY() - 40, Align.center);
		addActor(facebookLabel);
		Label facebookLabel2 = new Label("News, suggestions, discussion!", assets.getSkin());
		facebookLabel2.setFontScale(0.8f);
		facebookLabel2.setWidth(facebookLabel2.getPrefWidth());
		facebookLabel2.setPosition(facebook.getX() + facebook.getWidth()/2, facebook.getY() - 120, Align.center);
		addActor(facebookLabel2);
 		
		logo = new Logo(politicsGame.getAssets());
		logo.setPosition(PoliticsGame.getWidth()/2-logo.getWidth()/2, PoliticsGame.getHeight() - logo.getHeight() - 50);
		addActor(logo);
		
		for(int i = 0; i < 4; i++){
			SaveGameButton saveGameButton = new SaveGameButton(politicsGame.getAssets(), homeScreen, i);
			// Slots sit 50 px apart from x = 100; with buttons 300 wide they start at 100, 450,
			// 800 and 1150.
			saveGameButton.setPosition(100 + i * (saveGameButton.getWidth() + 50), 40);
			addActor(saveGameButton);
			saveGameButtons.add(saveGameButton);
		}
		
		adverts.add(new Advert(assets, assets.getSprite(TextureEnum.ADVERT_PP), "https://play.google.com/store/apps/details?id=com.example.appone"));
		adverts.add(new Advert(assets, assets.getSprite(TextureEnum.ADVERT_FLRM), "https://play.google.com/store/apps/details?id=com.example.apptwo"));
		for(Advert advert : adverts){
			// Each advert waits just off the left edge with its right side at x = 0, 75 px below
			// the top.
			advert.setPosition(- advert.getWidth(), PoliticsGame.getHeight() - advert.getHeight() - 75);
			addActor(advert);
		}
		
		RunnableAction runnableAction = new RunnableAction();
		runnableAction.setRunnable(new Runnable(){

			@Override
			public void run() {
				Advert advert = getAdvert();
				// In over 0.5 s, held 10 s, out over 0.5 s: 11 s in total, matching the 11 s delay
				// below so only one advert shows at a time.
				advert.addAction(Actions.sequence(Actions.moveTo(0, advert.getY(), 0.5f), Actions.delay(10), Actions.moveTo(- advert.getWidth(), advert.getY(), 0.5f)));
			}
			
		});
		// First advert after 2 s, then the next one every 11 s.
		addAction(Actions.sequence(Actions.delay(2), Actions.forever(Actions.sequence(runnableAction, Actions.delay(11)))));
		
		final PoliticsGameVariations.Variation ukVariation = new PoliticsGameVariations.Variation("UK Edition", "https://play.google.com/store/apps/details?id=com.example.appthree",
				TextureEnum.UK); 
		// The instance isn't stored; its constructor receives this group.
		new PoliticsGameVariations(
				assets, this, ukVariation); 
	}

	public Advert getAdvert() {
		// Round robin over the adverts: with two, counter 0, 1, 2 gives first, second, first.
		return adverts.get(counter++ % adverts.size());
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// After the first frame a launch is tried with a 1 in 20 chance per frame.
		if(frames == 0 || random.nextInt(20) == 0){
			GameCoreActor card = cards.get(random.nextInt(cards.size()));
			// Only idle cards start a fall; if the chosen card is still moving or spinning,
			// nothing launches this frame.
			if(card.getActions().size == 0){
				// Instant jump to a random x just above the top. It is added first so the fall
				// below starts from this spot.
				card.addAction(Actions.sequence(Actions.moveTo(random.nextInt(PoliticsGame.getWidth()), PoliticsGame.getHeight() + card.getHeight())));
				// Spin of 300 to 599 degrees either way over 5 s, alongside the fall; the card
				// counts as idle again only when this spin ends.
				card.addAction(Actions.rotateBy((random.nextInt(2) == 0 ? 1: - 1) * (300 + random.nextInt(300)), 5));
				// Fall to just below the bottom at a random x over 3 or 4 s.
				card.addAction(Actions.sequence(Actions.moveTo(random.nextInt(PoliticsGame.getWidth()), -card.getHeight(), 3 + random.nextInt(2))));
			}
		}
		
		frames++;
	}

	@Override
	public void refresh() {
		return;
	}

	public PoliticsGame getPoliticsGame() {
		return politicsGame;
	}
	
}
