/* Stand-in for the GLES1 game engine (not served here): a move along a path's points at an even speed over the whole duration. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class PathModifier extends EntityModifier {
	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath) {
		super(pDuration);
		this.mPath = pPath;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pProgress) {
		final float[] xs = this.mPath.mXs, ys = this.mPath.mYs;
		float left = pProgress * this.mPath.getLength();
		for (int i = 1; i < xs.length; i++) {
			final float segment = (float) Math.hypot(xs[i] - xs[i - 1], ys[i] - ys[i - 1]);
			if (left <= segment || i == xs.length - 1) {
				final float part = segment == 0 ? 1 : Math.min(1, left / segment);
				pEntity.setPosition(lerp(xs[i - 1], xs[i], part), lerp(ys[i - 1], ys[i], part));
				return;
			}
			left -= segment;
		}
	}

	@Override
	public PathModifier deepCopy() {
		return new PathModifier(this.mDuration, this.mPath);
	}

	public static class Path {
		final float[] mXs, mYs;

		public Path(final float[] pXs, final float[] pYs) {
			this.mXs = pXs;
			this.mYs = pYs;
		}

		float getLength() {
			float length = 0;
			for (int i = 1; i < this.mXs.length; i++) {
				length += (float) Math.hypot(this.mXs[i] - this.mXs[i - 1], this.mYs[i] - this.mYs[i - 1]);
			}
			return length;
		}
	}
}
