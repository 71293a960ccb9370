/*
 * Stand-in for the GLES1 game engine (not served here): position, size, alpha and scale, children,
 * update handlers and modifiers. Lists bear changes from other threads. Nothing is drawn.
 */
package org.anddev.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.EntityModifier;

public class Entity {
	private float mX, mY;
	private final float mWidth, mHeight;
	private float mAlpha = 1, mScale = 1, mScaleCenterX, mScaleCenterY;
	private Entity mParent;
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<EntityModifier> mEntityModifiers = new CopyOnWriteArrayList<EntityModifier>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mScaleCenterX = pWidth / 2;
		this.mScaleCenterY = pHeight / 2;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public float getScale() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	public Entity getParent() {
		return this.mParent;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		this.attachChild(pEntity, this.mChildren.size());
	}

	public void attachChild(final Entity pEntity, final int pIndex) {
		this.mChildren.add(pIndex, pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(final Entity pEntity) {
		final boolean removed = this.mChildren.remove(pEntity);
		if (removed) {
			pEntity.mParent = null;
		}
		return removed;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/** Runs the update handlers, then the modifiers (dropping the finished ones), then the children. */
	public void onUpdate(final float pSecondsElapsed) {
		// Update handlers run before modifiers here, where AndEngine's Entity runs its modifiers
		// first, so a handler sees values from before this update's modifiers.
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final EntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** The box this entity covers in its parent, scaled about its scale centre: left, top, right, bottom. */
	public float[] getBox() {
		final float left = this.mX + this.mScaleCenterX * (1 - this.mScale);
		final float top = this.mY + this.mScaleCenterY * (1 - this.mScale);
		return new float[] { left, top, left + this.mWidth * this.mScale, top + this.mHeight * this.mScale };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] box = this.getBox();
		return pX >= box[0] && pX <= box[2] && pY >= box[1] && pY <= box[3];
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		// Uses only this entity's own box, as though its parent sat unscaled at the scene origin;
		// AndEngine converts through every parent's transformation.
		final float[] box = this.getBox();
		return new float[] { (pX - box[0]) / this.mScale, (pY - box[1]) / this.mScale };
	}

	public boolean collidesWith(final Entity pOther) {
		final float[] a = this.getBox();
		final float[] b = pOther.getBox();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}
}
