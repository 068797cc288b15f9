/*
 * Shows a horizontal carousel of cards, with optional filter and order drop-downs, and builds a
 * new carousel actor whenever the shown list changes. Subclasses fill the full card list through
 * clearBaseCards and addBaseCard and supply the drop-down entries through the two add…Items
 * methods. They override getFilterCondition and getSortScore to give those entries meaning. A
 * filter choice rebuilds the carousel from the full list, an order choice re-sorts whatever list
 * the carousel shows, and each non-placeholder choice is saved to preferences under the runtime
 * class's simple name. setFilterAndSearch must be called before setup, because only setup creates
 * the drop-downs.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.Carousel;
import com.quavolia.politics.util.Assets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class CarouselGroup<T extends Card> extends GameCoreGroup{


	/**
	 * Full unfiltered card list; filtering always starts from here, so a new filter replaces the
	 * previous one rather than stacking on it.
	 */
	private   ArrayList<T> baseCards;
	/**
	 * A new instance replaces this one on every rebuild, so fetch it through getCarousel each time
	 * rather than keeping a reference.
	 */
	private  Carousel<T> carousel;
	private   SelectBox<String> orderSelectBox;
	private SelectBox<String> filterSelectBox;
	private Assets assets;
	private boolean filterAndSearch = false;
	/**
	 * Set to 100 by the one-argument constructor.
	 */
	private int cardGap;

	public CarouselGroup(Assets assets, int gap){
		this.assets = assets;
		cardGap = gap;
	}
	
	
	public CarouselGroup(Assets assets){
		this(assets, 100);
		
	}

	public Carousel<T> getCarousel() {
		return carousel;
	}

	
	
	public void setFilterAndSearch(boolean filterAndSearch) {
		this.filterAndSearch = filterAndSearch;
	}

	public void setup()  {

		if (carousel==null)
			removeActor(carousel);
			
			baseCards = new ArrayList<T>();
		


			removeAndAddCarousel(baseCards);
			
			if (filterAndSearch) {
				filterSelectBox = new SelectBox(assets.getSelectBoxStyle(assets));
				filterSelectBox.setWidth(400);
				filterSelectBox.setHeight(100);
				// The filter box is 400 wide at x = W-820, and the order box sits 20 further right
				// at W-400, so the pair ends flush with the right edge; the bottom is at H-400,
				// with the top 300 below the screen top.
				filterSelectBox.setPosition(PoliticsGame.getWidth()-820, PoliticsGame.getHeight()-200-100-filterSelectBox.getHeight()-0);
				
				
				orderSelectBox = new SelectBox(assets.getSelectBoxStyle(assets));
				orderSelectBox.setWidth(filterSelectBox.getWidth());
				orderSelectBox.setHeight(filterSelectBox.getHeight());
				orderSelectBox.setPosition(filterSelectBox.getX()+filterSelectBox.getWidth()+20, filterSelectBox.getY());
				filterSelectBox.addListener(new ChangeListener() {
					
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						onFilterChanged(filterSelectBox);
						removeAndAddFilterAndSortBoxes();
					// Index 0 is the "Filter by..." placeholder, so it is never stored as a
					// preference.
					if (filterSelectBox.getSelectedIndex()>0) {
						PoliticsGame.getGameModel().getSavePreferences().savePref(CarouselGroup.this.getClass().getSimpleName()+".filter", filterSelectBox.getSelected());
						
					}
					}
				});
			
			
				
				orderSelectBox.addListener(new ChangeListener() {
					
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						onOrderChanged(orderSelectBox);
						removeAndAddFilterAndSortBoxes();
					if (orderSelectBox.getSelectedIndex()>0) {
						PoliticsGame.getGameModel().getSavePreferences().savePref(CarouselGroup.this.getClass().getSimpleName()+".order", orderSelectBox.getSelected());
						
					}
					}
				});
				
				
				
				
				// Removing and re-adding the boxes puts them after the carousel in the child
				// order, so they draw above it and are hit first by touches.
				removeAndAddFilterAndSortBoxes();
				
				
				
			}
			
			
			
			
		removeAndAddCarousel(baseCards);
			
		
	}
	
	
	
	protected void addFilterSelectBoxItems(String... str) {
		Array array = Array.with("Filter by...");
		array.addAll(str);
		
		filterSelectBox.setItems(array);
		// Restores the choice saved by the change listener; the key must match the one built there
		// from the class simple name.
		filterSelectBox.setSelected(PoliticsGame.getGameModel().getSavePreferences().getPref(getClass().getSimpleName()+".filter"));
		
		
	}
	
	protected void addOrderSelectBoxItems(String... str) {
		Array array = Array.with("Order by...");
		array.addAll(str);
		
		orderSelectBox.setItems(array);
		
		orderSelectBox.setSelected(PoliticsGame.getGameModel().getSavePreferences().getPref(getClass().getSimpleName()+".order"));
		
		
	}
	
	

	public List<T> getBaseCards() {
		return baseCards;
	}

	public void removeAndAddCarousel() {
		removeAndAddCarousel(baseCards);
	}
	public void removeAndAddCarousel(List<T> list) {

		if (carousel!=null)
			removeActor(carousel);
		
		this.carousel = new Carousel(assets, this, list);
		
		addActor(carousel);
	}

	public void removeAndAddFilterAndSortBoxes() {
		if (filterAndSearch ) {
			
			removeActor(orderSelectBox);

			
			removeActor(filterSelectBox);	
			
			addActor(orderSelectBox);
			
			
			addActor(filterSelectBox);
			
			
		}
	}

	protected void clearBaseCards() {
		baseCards.clear();
	}

	protected void addBaseCard(T card) {
		baseCards.add(card);
	}

	@Override
	public void refresh() {
		carousel.refresh();
	}

	public void addRemoveCarouselAndControls(List<T> list) {
		removeAndAddCarousel(list);
		removeAndAddFilterAndSortBoxes();
		
	}
	
	public void addRemoveCarouselAndControls() {
		addRemoveCarouselAndControls(carousel.getCards());
		
	}

	private void onOrderChanged(SelectBox<String> value){
		
		final String selected = value.getSelected();
		
		System.out.println(selected);
		
		// Collections.sort is stable, so shuffling first puts cards with equal scores in random
		// order; with the default score of 0 every card ties and the list is only shuffled.
		Collections.shuffle(carousel.getCards());
		// Ascending by score: cards scoring 2 come before cards scoring 5.
		Collections.sort(carousel.getCards(), new Comparator<T>() {


			@Override
			public int compare(T arg0, T arg1) {
				return Integer.compare(getSortScore(selected, arg0), getSortScore(selected, arg1));		
			}
			
		});	
		
		
		// The list was sorted in place, so the new carousel is built from that same list object.
		removeAndAddCarousel(carousel.getCards());
		
	}
	
	protected int getSortScore(String selected, T card) {
		
		// Hook: subclasses return lower numbers for cards that should come first.
		return 0;
	
	}




	private void onFilterChanged(SelectBox<String> value){
		
		final String selected = value.getSelected();
		
		System.out.println(selected);
		
		
		List<T> filterCards = new ArrayList<T>();
		
		
		// Starts from baseCards, not the carousel's current list, so any earlier filter or sort
		// order is dropped.
		for (T base : baseCards) {
			if (getFilterCondition(selected,base)) {
			
		    
		    filterCards.add(base);
			}
		}
		
		
		
		removeAndAddCarousel(filterCards);
		
	}





	protected boolean getFilterCondition(String selected, T base) {
		// Hook: by default every card is kept.
		return true;
		
	}

	@Override
	public boolean keyDown(int keycode) {
		// Two cards are needed to measure the spacing between neighbours, which sets the scroll
		// step.
		if (getCarousel().getCards().size()>1) {
		// scroll the carousel by one card width
		float xLeft = getCarousel().getCards().get(1).getX()-getCarousel().getCards().get(0).getX();
		// Any key other than RIGHT moves the target the opposite way.
		if (keycode==Keys.RIGHT)getCarousel().setXTargetFloat(xLeft);
		else getCarousel().setXTargetFloat(-xLeft);
		}
		return super.keyDown(keycode);
	}

	public float getCardGap() {
		return cardGap;
	}
	
}
