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
		float left = pProgress * this.mPath.mLength;
		for (int i = 1; i < xs.length; i++) {
			final float segment = this.mPath.mSegmentLengths[i - 1];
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
		final float[] mXs, mYs, mSegmentLengths;
		float mLength;

		public Path(final float[] pXs, final float[] pYs) {
			this.mXs = pXs;
			this.mYs = pYs;
			this.mSegmentLengths = new float[pXs.length - 1];
			for (int i = 1; i < pXs.length; i++) {
				this.mSegmentLengths[i - 1] = (float) Math.hypot(pXs[i] - pXs[i - 1], pYs[i] - pYs[i - 1]);
				this.mLength += this.mSegmentLengths[i - 1];
			}
		}
	}
}
