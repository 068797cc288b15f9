/*
 * Checks the text a PoliticianIcon puts on its change label while it is being built, using the
 * politician's vote forecast for turn 2 and turn 1. Setup mocks the game model, PartyUtils, the
 * asset sprites and a county of 100 voters, and makes every new Label and CardAttribute2 a mock.
 * Each test stubs the two forecast vote counts, builds an icon and checks the text set on the
 * shared label mock. A missing current vote gives "?", and any current vote gives its share of the
 * voters.
 */
package com.quavolia.politics.game.screens.game.seats;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.politicians.CardAttribute2;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Color;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.ForecastPoint;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.Voter;
import com.dralania.util.PartyUtils;

import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.BDDMockito;
import org.mockito.Matchers;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.powermock.api.mockito.PowerMockito;
import org.powermock.core.classloader.annotations.PrepareForTest;
import org.powermock.modules.junit4.PowerMockRunner;

/**
 * PowerMock is needed to stub the static PoliticsGame and PartyUtils calls. It also intercepts the
 * constructors PoliticianIcon calls, so that class is prepared too, and PersonFaceAndName, whose
 * name label it builds.
 */
@RunWith(PowerMockRunner.class)
@PrepareForTest({PoliticianIcon.class, PersonFaceAndName.class, PoliticsGame.class, PartyUtils.class})
public class TestPoliticianIcon {
		// Returns the same 100 by 100 sprite for every texture, so the icon's sizing never sees a
		// null sprite.
		@Mock
		private Assets assets;
		@Mock
		private Politician pol; 
		// Mocked in setup and linked both ways to the county: the county returns it for
		// ASSIGNABLE, and it returns the county as its holder.
		private SeatState seatState;

		
		
		// Built anew in each test after the vote stubs, because the label text is already set by
		// the time the constructor returns.
		private PoliticianIcon icon;
		@Mock
		private Party party;
		@Mock 
		private Label label;
		@Mock
		private CardAttribute2 ca2;
		@Mock
		private Sprite sprite;
	
		
		@Mock private Skin skin;
		@Mock private Object resource;
		@Mock private GameModel gameModel;
		@Mock
		private ForecastPoint currentForecastPoint;
		@Mock
		private ForecastPoint previousForecastPoint;
		// Mocked maps: get() returns only what a test stubs for the matching forecast point, and
		// null for any other key.
		@Mock
		private LinkedHashMap<ForecastPoint, Integer> previousForecastVote;
		@Mock
		private LinkedHashMap<ForecastPoint, Integer> currentForecastVote;
		@Mock
		private County county;
		
		// A real black color, so code that reads the party color gets a value and not null.
		private Color partyColor = new Color(0f,0f,0f);
		
		

		
		@Before
		public void setup() throws Exception{
			// Every Label the icon creates is this one mock, so getChangeText() returns it for
			// verification.
			PowerMockito.whenNew(Label.class).withAnyArguments().thenReturn(label);
			// Every CardAttribute2 the icon builds is this mock, so no real card UI is created.
			PowerMockito.whenNew(CardAttribute2.class).withAnyArguments().thenReturn(ca2);
			
			PowerMockito.mockStatic(PoliticsGame.class);
			BDDMockito.given(PoliticsGame.getGameModel()).willReturn(gameModel);
			// Turn 2 makes the turn-2 forecast the current one and the turn-1 forecast the
			// previous one.
			Mockito.when(gameModel.getTurn()).thenReturn(2);
			
			PowerMockito.mockStatic(PartyUtils.class);
			// These stubs match the exact map instances, so each forecast point is found only in
			// the map for its turn.
			BDDMockito.given(PartyUtils.findForecastPointForPolitician(pol, currentForecastVote)).willReturn(currentForecastPoint);
			BDDMockito.given(PartyUtils.findForecastPointForPolitician(pol, previousForecastVote)).willReturn(previousForecastPoint);
			
			Mockito.when(assets.getSprite(Matchers.any(TextureEnum.class))).thenReturn(sprite);
			Mockito.when(sprite.getHeight()).thenReturn(100F);
			Mockito.when(sprite.getWidth()).thenReturn(100F);
			Mockito.when(pol.getParty()).thenReturn(party);
			
			
			// Matches any nation, null included, so the unstubbed gameModel.getNation() still
			// reaches the county.
			Mockito.when(pol.getSeatStateHolder(Matchers.any(Nation.class))).thenReturn(county);
			
			seatState = Mockito.mock(SeatState.class);
			Mockito.when(county.getSeatState(SeatType.ASSIGNABLE)).thenReturn(seatState);
			// The percentage is of the seat's voters: a county has 100, so 20 votes read "20%".
			Mockito.when(seatState.getSeatStateHolder()).thenReturn(county);
			Mockito.when(county.getVoters()).thenReturn(Collections.nCopies(100, (Voter) null));
			// gameModel.getNation() is unstubbed and returns null, so these stubs match a null
			// nation.
			Mockito.when(seatState.getForecastVote(2, gameModel.getNation())).thenReturn(currentForecastVote);
			Mockito.when(seatState.getForecastVote(1, gameModel.getNation())).thenReturn(previousForecastVote);
			Mockito.when(party.getColor()).thenReturn(partyColor);
		}
		
		@Test
		public void testRefreshChangeTextPreviousVoteNull(){
			Mockito.when(previousForecastVote.get(previousForecastPoint)).thenReturn(null);
			Mockito.when(currentForecastVote.get(currentForecastPoint)).thenReturn(20);
			icon = new PoliticianIcon(assets, pol, seatState);
			Mockito.verify(icon.getChangeText()).setText("20%");
		};
		
		@Test
		public void testRefreshChangeTextCurrentVoteNull(){
			Mockito.when(previousForecastVote.get(previousForecastPoint)).thenReturn(20);
			Mockito.when(currentForecastVote.get(currentForecastPoint)).thenReturn(null);
			icon = new PoliticianIcon(assets, pol, seatState);
			Mockito.verify(icon.getChangeText()).setText("?");
		};
		
		@Test
		public void testRefreshChangeTextCurrentAndPreviousVoteNull(){
			Mockito.when(previousForecastVote.get(previousForecastPoint)).thenReturn(null);
			Mockito.when(currentForecastVote.get(currentForecastPoint)).thenReturn(null);
			icon = new PoliticianIcon(assets, pol, seatState);
			Mockito.verify(icon.getChangeText()).setText("?");
		};
		
		@Test 
		public void testRefreshChangeTextCurrentAndPreviousVoteNotNull(){
			Mockito.when(previousForecastVote.get(previousForecastPoint)).thenReturn(10);
			Mockito.when(currentForecastVote.get(currentForecastPoint)).thenReturn(20);
			icon = new PoliticianIcon(assets, pol, seatState);
			Mockito.verify(icon.getChangeText()).setText("20%");
		};
			
		
}
