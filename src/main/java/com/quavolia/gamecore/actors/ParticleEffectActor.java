/*
 * An actor that draws and updates a particle effect. Each frame it moves the effect to this
 * actor's origin, in either stage coordinates or those of a given ancestor actor. start, reset and
 * allowCompletion pass straight through to the effect.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParticleEffectActor extends Actor {

    ParticleEffect particleEffect;
    private Actor parentActor;
    /**
     * A reused scratch vector for the converted position, so no new vector is allocated each
     * frame.
     */
    Vector2 acc = new Vector2();
    private boolean localToStage;

    public ParticleEffectActor(ParticleEffect particleEffect, Actor parent) {
        this.particleEffect = particleEffect;
        this.parentActor = parent;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The effect draws with the batch as it is; parentAlpha and this actor's colour are not
        // applied.
        particleEffect.draw(batch);
    }
    
    public void setLocalToStage() {
        localToStage = true;
    }

    public void act(float delta) {
        super.act(delta);
        // Reset to the local origin each frame, because the conversions overwrite the vector in
        // place.
        acc.set(0, 0);
        if (localToStage) {
            localToStageCoordinates(acc);
        }else {            
            // parentActor must be an ancestor of this actor; the point then lands in that actor's
            // coordinate space.
            localToAscendantCoordinates(parentActor, acc);
        }
        particleEffect.setPosition(acc.x, acc.y);
        // The position is set before update, so new particles spawn where the actor is now.
        particleEffect.update(delta);
    }

    public void start() {
        particleEffect.start();
    }

    public void reset() {
        particleEffect.reset();
    }

    public ParticleEffect getParticleEffect() {
        return particleEffect;
    }
    
    public void allowCompletion() {
        particleEffect.allowCompletion();
    }
}
