/*
 * Plots forecast vote counts for parties as a line chart across the turns of one election cycle.
 * refreshData only stores the forecasts and the voter total. refresh then rebuilds every child:
 * vertical grid lines with year labels, horizontal lines at 10% steps, a coloured circle for each
 * party at each turn, a line joining it to that party's circle in the previous turn, and finally
 * the title. refresh reads the stored forecasts, so refreshData must be called before the first
 * refresh.
 */
package com.quavolia.politics.game.screens.game.components.graph;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.gamecore.screens.GameCoreScreenContent;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.Line;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.ForecastPoint;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.util.NameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Poll extends GameCoreGroup {

    private GameCoreActor back;
    private Label title;

    private Assets assets;
    private GameCoreScreenContent content;
    private Camera camera;
    private float POLL_WIDTH;
    private float POLL_HEIGHT;

    /**
     * Number of columns, taken from the game's turns per election.
     */
    private final int X_AXIS;
    /**
     * Eleven rows cover 0% to 100% in steps of 10.
     */
    private final int Y_AXIS = 11;
    private final int LINE_WIDTH = 4;

    /**
     * One map per turn, from a forecast point to its vote count. The linked map keeps insertion
     * order, which sets drawing order within a turn.
     */
    private List<LinkedHashMap<ForecastPoint, Integer>> forecasts;
    private int totalVoters;

    public Poll(Assets assets, GameCoreScreenContent content, int width, int height, Camera camera) {
        this.assets = assets;
        this.content = content;
        this.camera = camera;
        this.X_AXIS = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameStartPosition().getTurnsPerElection();

        // Must come before back is built, because back reads POLL_WIDTH and POLL_HEIGHT. Later
        // calls change only the spacing used by refresh, not back's size.
        setDimensions(width, height);

        back = new GameCoreActor(POLL_WIDTH, POLL_HEIGHT, assets.getSprite(TextureEnum.SQUARE));
        back.setPosition(0f, 0f);
        back.setColor(Color.BLACK);
        addActor(back);

        // Created once here but added to the group inside refresh.
        title = new Label("Vote Share %", assets.getSkin());
        title.setColor(0.8f, 0.8f, 0.8f, 1f);
    }

    public Poll(Assets assets, GameCoreScreenContent content, Camera camera) {
        // Defaults to the screen size less 160 px of width and 580 px of height.
        this(assets, content, PoliticsGame.getWidth() - 160, PoliticsGame.getHeight() - 580, camera);
    }

    public void setDimensions(float width, float height) {
        this.POLL_WIDTH = width;
        this.POLL_HEIGHT = height;
    }

    @Override
    public void refresh() {
        // clear contents
        clear();

        // draw static grid
        for (int i = 0; i < X_AXIS; i++) {
            // Divides by X_AXIS − 1, so the first column sits at the left edge and the last at the
            // right. For example, width 800 with 5 columns gives a step of 200.
            float x = back.getX() + i * (Float.valueOf(POLL_WIDTH) / (X_AXIS - 1));
            GameCoreActor line = new GameCoreActor(LINE_WIDTH, POLL_HEIGHT, assets.getSprite(TextureEnum.SQUARE));
            line.setPosition(x - LINE_WIDTH / 2, back.getY() - LINE_WIDTH / 2);
            line.setColor(1f, 1f, 1f, 0.3f);
            addActor(line);
            // Labels every second column with the year of the turn counted from the start of the
            // current cycle: the next election turn minus turnsPerElection plus i.
            if (i % 2 == 0) {
                int turnsPerElection = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
                Label date = new Label(NameUtils.getYear(PoliticsGame.getGameModel(), NameUtils.getNextElectionTurn(PoliticsGame.getGameModel()) - turnsPerElection + i) + "", assets.getSkin());
                date.setFontScale(0.6f);
                date.setSize(date.getPrefWidth(), date.getPrefHeight());
                date.setPosition(line.getX(), line.getY() - 23, Align.center);
                date.setColor(1f, 1f, 1f, 0.6f);
                addActor(date);
            }
        }
        for (int i = 0; i < Y_AXIS; i++) {
            float y = back.getY() + i * (Float.valueOf(POLL_HEIGHT) / (Y_AXIS - 1));
            GameCoreActor line = new GameCoreActor(POLL_WIDTH, LINE_WIDTH, assets.getSprite(TextureEnum.SQUARE));
            line.setPosition(back.getX() - LINE_WIDTH / 2, y - LINE_WIDTH / 2);
            line.setColor(1f, 1f, 1f, 0.3f);
            addActor(line);
            // True only for i of 0, 5 and 10, so labels appear at 0%, 50% and 100%.
            if ((i * 10) % 25 == 0) {
                Label percentage = new Label(i * 10 + "%", assets.getSkin());
                percentage.setFontScale(0.6f);
                percentage.setSize(percentage.getPrefWidth(), percentage.getPrefHeight());
                percentage.setPosition(line.getX() - 15, line.getY() + 6, Align.right);
                percentage.setColor(1f, 1f, 1f, 0.6f);
                addActor(percentage);
            }
        }

        // draw lines
        List<HashMap<Object, GameCoreActor>> decisionGraphNodeMapList = new ArrayList<>();
        for (int i = 0; i < X_AXIS; i++) {
            float x = back.getX() + i * (Float.valueOf(POLL_WIDTH) / (X_AXIS - 1));
            decisionGraphNodeMapList.add(new HashMap<>());

            // Columns past the available forecasts keep their grid line but get no points.
            if (i < forecasts.size()) {
                for (Map.Entry<ForecastPoint, Integer> entry : forecasts.get(i).entrySet()) {
                    GameCoreActor point = new GameCoreActor(40, 40, assets.getSprite(TextureEnum.CIRCLE));
                    // Height scales with vote share. For example, 300 of 1000 voters on a 500 px
                    // poll puts the circle's centre 150 px up.
                    point.setPosition(x - point.getWidth() / 2, back.getY() + (Float.valueOf(entry.getValue()) / totalVoters) * POLL_HEIGHT - point.getHeight() / 2);
                    com.dralania.gamemodel.Color color = entry.getKey().getParty().getColor();
                    point.setColor(color.getRed(), color.getGreen(), color.getBlue(), 1f);
                    addActor(point);

                    decisionGraphNodeMapList.get(i).put(entry.getKey().getParty(), point);
                    if (i > 0) {
                        GameCoreActor prevPoint = decisionGraphNodeMapList.get(i - 1).get(entry.getKey().getParty());
                        // A party absent from the previous turn gets a circle but no connecting
                        // line.
                        if (prevPoint != null) {
                            Line line = new Line(assets, prevPoint.getX() + (prevPoint.getWidth() / 2), prevPoint.getY() + (prevPoint.getHeight() / 2), point.getX() + (point.getWidth() / 2), point.getY() + (point.getHeight() / 2), i * (10), 10);
                            line.setColor(color.getRed(), color.getGreen(), color.getBlue(), 1f);
                            // Stacks each line by the party's position in the nation's party list.
                            line.setZIndex(PoliticsGame.getGameModel().getNation().getParties().indexOf(entry.getKey().getParty()));
                            addActor(line);
                        }
                    }
                }
            }
        }

        // draw title
        if (title != null) {
            // Removing and re-adding the title puts it after every line, so it draws on top.
            removeActor(title);
        }
        addActor(title);
        title.setSize(title.getPrefWidth(), title.getPrefHeight());
        title.setPosition(POLL_WIDTH / 2, POLL_HEIGHT - 35, Align.center);
    }

    public void refreshData(List<LinkedHashMap<ForecastPoint, Integer>> forecasts, int totalVoters) {
        this.totalVoters = totalVoters;
        this.forecasts = forecasts;
    }

    @Override
    public float getWidth() {
        return back.getWidth();
    }

    @Override
    public float getHeight() {
        return back.getHeight();
    }
}
