/*
 * A scene2d stage that also acts as a libGDX screen and as its own input processor, with
 * subclasses supplying the content they show. Rendering ignores the first frame; from then on each
 * frame claims input, zeroes the batch's render-call counter, clears the colour and depth buffers,
 * advances actors by the frame delta and draws them. Resizing refits the viewport, and disposal
 * releases the stage and detaches input.
 */
package com.quavolia.gamecore.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.profiling.GLProfiler;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class GameCoreScreen extends Stage implements Screen, InputProcessor {

	private boolean firstRender = true;
	private FPSLogger log = new FPSLogger();

	public GameCoreScreen(Viewport viewport) {
		super(viewport);
		GLProfiler.enable();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public void show() {
		// Need this or it doesnt catch the back key.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		// The first render call is skipped; rendering starts from the second
		// frame.
		if (firstRender) {
			firstRender = false;
		} else {
			// Done on every drawn frame rather than once in show(), so whichever screen is
			// currently rendering receives the input.
			Gdx.input.setInputProcessor(this);
			((SpriteBatch) getBatch()).totalRenderCalls = 0;
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
			super.act(delta);
			super.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera on the new world size.
		getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		super.dispose();
		// Clears the global processor so that no input reaches the disposed stage.
		Gdx.input.setInputProcessor(null);
	}

	public void refresh() {
	}

	public abstract GameCoreScreenContent getScreenContent();

	public void onBackNoPreviousScreen() {
	}

}
