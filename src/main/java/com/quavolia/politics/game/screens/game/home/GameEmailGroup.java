/*
 * Shows the user party's emails as a carousel of email cards whose button setup and header touch
 * are turned off. Cards are rebuilt only when the number of emails differs from the number of
 * cards. Every refresh then moves the carousel to the first unread card, or to the last card when
 * all are read.
 */
package com.quavolia.politics.game.screens.game.home;

import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.politicians.CarouselGroup;
import com.dralania.gamemodel.emails.Email;

import java.util.List;

public class GameEmailGroup extends CarouselGroup<EmailCard> {

    private GameScreen gameScreen;
    private PoliticsGame politicsGame;

    public GameEmailGroup(GameScreen gameScreen, PoliticsGame politicsGame) {
        super(gameScreen.getPoliticsGame().getAssets());
        this.gameScreen = gameScreen;
        this.politicsGame = politicsGame;

        setup();
    }

    @Override
    public void setup(){
        super.setup();
        removeAndCreateCards();
    }

    private void removeAndCreateCards(){
        clearBaseCards();

        for(Email email : getEmails()){
            // The anonymous subclass blanks the setupButtons and onHeaderTouchUp hooks inherited
            // from Card.
            EmailCard emailCard = new EmailCard(gameScreen, politicsGame, email){

                @Override
                protected void setupButtons(){
                    //Do nothing.
                }

                @Override
                protected void onHeaderTouchUp(){
                    //Do nothing.
                }

            };
            addBaseCard(emailCard);
        }
        removeAndAddCarousel(getCarousel().getCards());
    }

    private List<Email> getEmails() {
        return PoliticsGame.getGameModel().getNation().getUserParty().getEmails();
    }

    /**
     * Scans in carousel order and stops at the first unread card. With three cards where only the
     * second is unread, the target is the second; with none unread it is the third. An empty
     * carousel leaves the target unchanged.
     */
    private void selectFirstUnreadEmail(){
        if(getCarousel().getCards().size() > 0){
            EmailCard email = null;
            for(int i = 0; i < getCarousel().getCards().size() && email == null; i++){
                if(!getCarousel().getCards().get(i).getEmail().isRead()){
                    email = getCarousel().getCards().get(i);
                }
            }
            if(email == null){
                email = getCarousel().getCards().get(getCarousel().getCards().size() - 1);
            }
            getCarousel().setXTarget(email);
        }
    }

    @Override
    public void refresh(){
        // Only a change in count triggers a rebuild; otherwise the existing cards are kept as they
        // are.
        if(getEmails().size() != getCarousel().getCards().size()){
            removeAndCreateCards();
        }

        selectFirstUnreadEmail();
    }
}
